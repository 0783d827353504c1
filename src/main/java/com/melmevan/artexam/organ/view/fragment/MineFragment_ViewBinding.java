/*
 * Connects MineFragment's view fields to views in the inflated layout, sets up click handling, and
 * later undoes both. The constructor finds each id in source through ViewFinder and casts the view
 * to its field's type. For the seven clickable views it also keeps the view in a field here and
 * attaches a DebouncedClickListener that forwards to target.onViewClicked. unbind nulls the
 * fragment's fields, removes those listeners and drops the kept views. The ids, casts and
 * listeners must match the @BindView and @OnClick annotations in MineFragment.
 */
package com.melmevan.artexam.organ.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public MineFragment target;

    /**
     * Each clickable view is kept here so unbind can still clear its listener after the fragment's
     * own fields are nulled.
     */
    public View viewMineSet;
    public View viewMineInfo;
    public View viewOrganInfo;
    public View viewMessage;
    public View viewApplyRecord;
    public View viewApplyExam;
    public View viewEquipmentTest;

    /**
     * Each description string passed with an id names the field and, for clickable views, the
     * onViewClicked method that view serves.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // The title bar only gets its field; it has no click handling.
        target.rl_mine_title = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rl_mine_title, "field 'rl_mine_title'"), R.id.rl_mine_title, "field 'rl_mine_title'", RelativeLayout.class);
        // The local variable view is reused for each clickable view: it is found once, cast into
        // the fragment field, kept in a field here, then given its listener.
        View view = ViewFinder.findRequiredView(source, R.id.iv_mine_set, "field 'iv_mine_set' and method 'onViewClicked'");
        target.iv_mine_set = ViewFinder.castView(view, R.id.iv_mine_set, "field 'iv_mine_set'", ImageView.class);
        viewMineSet = view;
        // target can be used inside the anonymous listener because the constructor parameter is
        // final; the clicked view itself is passed on so onViewClicked can dispatch on its id.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.rl_mine_info, "field 'rl_mine_info' and method 'onViewClicked'");
        target.rl_mine_info = ViewFinder.castView(view, R.id.rl_mine_info, "field 'rl_mine_info'", RelativeLayout.class);
        viewMineInfo = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These display-only views are bound without listeners.
        target.iv_mine_head_portrait = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.iv_mine_head_portrait, "field 'iv_mine_head_portrait'"), R.id.iv_mine_head_portrait, "field 'iv_mine_head_portrait'", ImageView.class);
        target.tv_mine_name = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mine_name, "field 'tv_mine_name'"), R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
        target.tv_mine_num = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mine_num, "field 'tv_mine_num'"), R.id.tv_mine_num, "field 'tv_mine_num'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_mine_organ_info, "field 'tv_mine_organ_info' and method 'onViewClicked'");
        target.tv_mine_organ_info = ViewFinder.castView(view, R.id.tv_mine_organ_info, "field 'tv_mine_organ_info'", TextView.class);
        viewOrganInfo = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Divider fields are typed View, so the found view is assigned without a cast.
        target.view_line_organ_info = ViewFinder.findRequiredView(source, R.id.view_line_organ_info, "field 'view_line_organ_info'");
        view = ViewFinder.findRequiredView(source, R.id.tv_mine_apply_record, "field 'tv_mine_apply_record' and method 'onViewClicked'");
        target.tv_mine_apply_record = ViewFinder.castView(view, R.id.tv_mine_apply_record, "field 'tv_mine_apply_record'", TextView.class);
        viewApplyRecord = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view_line_apply_record = ViewFinder.findRequiredView(source, R.id.view_line_apply_record, "field 'view_line_apply_record'");
        view = ViewFinder.findRequiredView(source, R.id.tv_mine_apply_exam, "field 'tv_mine_apply_exam' and method 'onViewClicked'");
        target.tv_mine_apply_exam = ViewFinder.castView(view, R.id.tv_mine_apply_exam, "field 'tv_mine_apply_exam'", TextView.class);
        viewApplyExam = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view_line_apply_exam = ViewFinder.findRequiredView(source, R.id.view_line_apply_exam, "field 'view_line_apply_exam'");
        view = ViewFinder.findRequiredView(source, R.id.tv_mine_equipment_test, "field 'tv_mine_equipment_test' and method 'onViewClicked'");
        target.tv_mine_equipment_test = ViewFinder.castView(view, R.id.tv_mine_equipment_test, "field 'tv_mine_equipment_test'", TextView.class);
        viewEquipmentTest = view;
        // The equipment-test row gets a forwarding listener like the other clickable rows.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view_line_equipment_test = ViewFinder.findRequiredView(source, R.id.view_line_equipment_test, "field 'view_line_equipment_test'");
        view = ViewFinder.findRequiredView(source, R.id.tv_mine_message, "field 'tv_mine_message' and method 'onViewClicked'");
        target.tv_mine_message = ViewFinder.castView(view, R.id.tv_mine_message, "field 'tv_mine_message'", TextView.class);
        viewMessage = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Keeps a local reference so the fragment's fields can still be cleared after this.target
        // is nulled.
        MineFragment target = this.target;
        // A second unbind throws IllegalStateException, because the first one has already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fifteen view fields are nulled so the fragment holds no references to the detached
        // view hierarchy.
        target.rl_mine_title = null;
        target.iv_mine_set = null;
        target.rl_mine_info = null;
        target.iv_mine_head_portrait = null;
        target.tv_mine_name = null;
        target.tv_mine_num = null;
        target.tv_mine_organ_info = null;
        target.view_line_organ_info = null;
        target.tv_mine_apply_record = null;
        target.view_line_apply_record = null;
        target.tv_mine_apply_exam = null;
        target.view_line_apply_exam = null;
        target.tv_mine_equipment_test = null;
        target.view_line_equipment_test = null;
        target.tv_mine_message = null;

        // Removing the listeners breaks the path from each view back to the fragment, which the
        // anonymous listeners hold through the captured target.
        viewMineSet.setOnClickListener(null);
        viewMineSet = null;
        viewMineInfo.setOnClickListener(null);
        viewMineInfo = null;
        viewOrganInfo.setOnClickListener(null);
        viewOrganInfo = null;
        viewApplyRecord.setOnClickListener(null);
        viewApplyRecord = null;
        viewApplyExam.setOnClickListener(null);
        viewApplyExam = null;
        viewEquipmentTest.setOnClickListener(null);
        viewEquipmentTest = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
    }
}
