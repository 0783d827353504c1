/*
 * Binds the views of StuWorksAct's layout onto its fields and wires the back button to
 * target.onViewClicked; unbind() reverses this. The constructor must run against the inflated
 * layout before the activity reads iv_title_bar_back, tv_title_bar_txt, tl_tab or vp. unbind() may
 * be called only once per binding.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;
import com.flyco.tablayout.SlidingTabLayout;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class StuWorksAct_ViewBinding implements Unbinder {
   public StuWorksAct target;
   /**
    * Kept so unbind() can detach the click listener from the back view after the target's fields
    * are nulled.
    */
   public View titleBarBackView;

   public StuWorksAct_ViewBinding(final StuWorksAct target, View source) {
      this.target = target;
      // The back view serves as both the bound field and the click source, so it is looked up once
      // and reused for both.
      View view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
      target.iv_title_bar_back = ViewFinder.findRequiredViewAsType(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
      this.titleBarBackView = view;
      view.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onSingleClick(View v) {
            target.onViewClicked(v);
         }
      });
      target.tv_title_bar_txt = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
      target.tl_tab = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tl_tab, "field 'tl_tab'"), R.id.tl_tab, "field 'tl_tab'", SlidingTabLayout.class);
      target.vp = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'", ViewPager.class);
   }

   @Override
   public void unbind() {
      StuWorksAct target = this.target;
      // A second unbind() finds target already null and throws instead of clearing twice.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.iv_title_bar_back = null;
         target.tv_title_bar_txt = null;
         target.tl_tab = null;
         target.vp = null;
         this.titleBarBackView.setOnClickListener(null);
         this.titleBarBackView = null;
      }
   }
}
