/*
 * Binds fourteen OrganInfoAct views by id from the source view and routes back-arrow clicks
 * through DebouncedClickListener to target.onViewClicked. Only the back arrow gets a listener, so
 * it alone is kept in backView for unbind. The constructor must run before initData writes to the
 * text views. unbind is allowed once; it nulls every bound field and detaches the listener.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class OrganInfoAct_ViewBinding implements Unbinder {
    public OrganInfoAct target;

    /**
     * The single clickable view, held so unbind can remove its listener.
     */
    public View backView;

    public OrganInfoAct_ViewBinding(final OrganInfoAct target, View source) {
        this.target = target;

        View view;
        // Found once and then used both for the field and for the click listener.
        view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
        target.iv_title_bar_back = ViewFinder.castView(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
        backView = view;
        // The anonymous listener captures the final target parameter, so it keeps calling the
        // activity until unbind sets the listener to null.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views from here on: each is found as required and cast to its declared type
        // in one expression, with no listener attached.
        target.tv_title_bar_txt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
        // iv_organ_pic is cast to ImageView because initData has Glide load the organisation
        // picture into it.
        target.iv_organ_pic = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.iv_organ_pic, "field 'iv_organ_pic'"), R.id.iv_organ_pic, "field 'iv_organ_pic'", ImageView.class);
        target.tv_name = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_contact_person = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_contact_person, "field 'tv_contact_person'"), R.id.tv_contact_person, "field 'tv_contact_person'", TextView.class);
        target.tv_mobile = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'"), R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_address = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_code = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_code, "field 'tv_code'"), R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_type = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_gradle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_gradle, "field 'tv_gradle'"), R.id.tv_gradle, "field 'tv_gradle'", TextView.class);
        target.tv_affiliated = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_affiliated, "field 'tv_affiliated'"), R.id.tv_affiliated, "field 'tv_affiliated'", TextView.class);
        target.tv_major = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_major, "field 'tv_major'"), R.id.tv_major, "field 'tv_major'", TextView.class);
        // tv_phone is bound separately from tv_mobile, although initData writes the same phone
        // number into both.
        target.tv_phone = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_intro = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'"), R.id.tv_intro, "field 'tv_intro'", TextView.class);
    }

    @Override
    public void unbind() {
        OrganInfoAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second call throw IllegalStateException rather than null
        // the fields twice.
        this.target = null;

        // Every field assigned in the constructor is nulled here; a view added to the constructor
        // needs its own line in this list.
        target.iv_title_bar_back = null;
        target.tv_title_bar_txt = null;
        target.iv_organ_pic = null;
        target.tv_name = null;
        target.tv_contact_person = null;
        target.tv_mobile = null;
        target.tv_address = null;
        target.tv_code = null;
        target.tv_type = null;
        target.tv_gradle = null;
        target.tv_affiliated = null;
        target.tv_major = null;
        target.tv_phone = null;
        target.tv_intro = null;

        // Detaching the listener drops the anonymous class's reference to the activity along with
        // it.
        backView.setOnClickListener(null);
        backView = null;
    }
}
