/*
 * Connects UploadPicAct's layout to its seven view fields and routes clicks on four of them (back,
 * top slot, bottom slot, save) to target.onViewClicked, which tells them apart by view id. Each
 * clickable view is also stored in its own field here so unbind() can remove its listener later.
 * Construction must happen after the layout exists and before the activity reads any bound field.
 * unbind() clears everything and may run only once.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class UploadPicAct_ViewBinding implements Unbinder {
   /**
    * Null after unbind(); that null is what makes a second unbind() throw.
    */
   public UploadPicAct target;
   public View titleBarBackView;
   public View uploadTopView;
   public View uploadBottomView;
   public View uploadSaveView;

   public UploadPicAct_ViewBinding(final UploadPicAct target, View source) {
      this.target = target;
      // For each of the four clickable views, the lookup result is kept in view, cast into the
      // activity field, saved for unbind() and given a listener, in that order. The local view is
      // reused for each one.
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
      view = ViewFinder.findRequiredView(source, R.id.rl_upload_top, "field 'rl_upload_top' and method 'onViewClicked'");
      target.rl_upload_top = ViewFinder.findRequiredViewAsType(view, R.id.rl_upload_top, "field 'rl_upload_top'", RelativeLayout.class);
      this.uploadTopView = view;
      view.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onSingleClick(View v) {
            target.onViewClicked(v);
         }
      });
      // The picture views get no listener; only the slot containers rl_upload_top and
      // rl_upload_bottom react to taps.
      target.iv_top_pic = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.iv_top_pic, "field 'iv_top_pic'"), R.id.iv_top_pic, "field 'iv_top_pic'", ImageView.class);
      view = ViewFinder.findRequiredView(source, R.id.rl_upload_bottom, "field 'rl_upload_bottom' and method 'onViewClicked'");
      target.rl_upload_bottom = ViewFinder.findRequiredViewAsType(view, R.id.rl_upload_bottom, "field 'rl_upload_bottom'", RelativeLayout.class);
      this.uploadBottomView = view;
      view.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onSingleClick(View v) {
            target.onViewClicked(v);
         }
      });
      target.iv_bottom_pic = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.iv_bottom_pic, "field 'iv_bottom_pic'"), R.id.iv_bottom_pic, "field 'iv_bottom_pic'", ImageView.class);
      view = ViewFinder.findRequiredView(source, R.id.iv_upload_save, "field 'iv_upload_save' and method 'onViewClicked'");
      target.iv_upload_save = ViewFinder.findRequiredViewAsType(view, R.id.iv_upload_save, "field 'iv_upload_save'", ImageView.class);
      this.uploadSaveView = view;
      // Save taps reach onViewClicked like the others; that method, not this binding, decides
      // whether the upload goes ahead.
      view.setOnClickListener(new DebouncedClickListener() {
         @Override
         public void onSingleClick(View v) {
            target.onViewClicked(v);
         }
      });
   }

   @Override
   public void unbind() {
      UploadPicAct target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Activity fields are nulled before listeners are removed. The listeners are detached
         // through the View references saved in this binding, not the activity fields, so this
         // order is harmless.
         this.target = null;
         target.iv_title_bar_back = null;
         target.tv_title_bar_txt = null;
         target.rl_upload_top = null;
         target.iv_top_pic = null;
         target.rl_upload_bottom = null;
         target.iv_bottom_pic = null;
         target.iv_upload_save = null;
         this.titleBarBackView.setOnClickListener(null);
         this.titleBarBackView = null;
         this.uploadTopView.setOnClickListener(null);
         this.uploadTopView = null;
         this.uploadBottomView.setOnClickListener(null);
         this.uploadBottomView = null;
         this.uploadSaveView.setOnClickListener(null);
         this.uploadSaveView = null;
      }
   }
}
