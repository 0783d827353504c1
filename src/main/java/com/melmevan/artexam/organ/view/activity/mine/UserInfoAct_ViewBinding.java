/*
 * Binds the views of a UserInfoAct screen to the activity's fields, wires three of them to forward
 * clicks, and undoes all of it in unbind. The constructor looks up each view by id under source,
 * casts it to the field's widget type and stores it on target. For the back arrow, the user-head
 * row and the finish icon, it also keeps the view in a field of its own and installs a
 * DebouncedClickListener whose onSingleClick calls target.onViewClicked. unbind can succeed only
 * once after construction: it nulls every target field, then removes the three listeners through
 * the kept views.
 */
package com.melmevan.artexam.organ.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melmevan.artexam.organ.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

/**
 * Implements the ButterKnife Unbinder contract, so the holder of this object calls unbind when the
 * activity's views are released.
 */
public class UserInfoAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already released, so a
   * second unbind throws.
   */
  public UserInfoAct target;

  /**
   * Kept only so unbind can detach the back arrow's listener, because target.iv_title_bar_back is
   * nulled before that happens.
   */
  public View titleBarBackView;

  /**
   * Same role as titleBarBackView, for the user-head row.
   */
  public View userHeadView;

  /**
   * Same role as titleBarBackView, for the finish icon.
   */
  public View userInfoFinishView;

  /**
   * target is dereferenced directly, so it cannot be null. The anonymous listeners capture it,
   * which is why it is final, and clicks keep reaching it until unbind removes them.
   */
  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same looked-up instance is cast into the field,
    // remembered for unbind and given a listener.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_title_bar_back, "field 'iv_title_bar_back' and method 'onViewClicked'");
    target.iv_title_bar_back = ViewFinder.castView(view, R.id.iv_title_bar_back, "field 'iv_title_bar_back'", ImageView.class);
    titleBarBackView = view;
    // Every listener passes the clicked view itself to onViewClicked, so the activity tells the
    // three sources apart by the view's id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click method are found and cast in a single expression, and no reference to
    // them is kept in this object.
    target.tv_title_bar_txt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'"), R.id.tv_title_bar_txt, "field 'tv_title_bar_txt'", TextView.class);
    // The user-head row is bound as a RelativeLayout, and the whole row is the click source rather
    // than the image inside it.
    view = ViewFinder.findRequiredView(source, R.id.layout_user_head, "field 'layout_user_head' and method 'onViewClicked'");
    target.layout_user_head = ViewFinder.castView(view, R.id.layout_user_head, "field 'layout_user_head'", RelativeLayout.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast type given for each id must match the widget in the layout. For example,
    // iv_user_head is taken as an ImageView and tv_user_name as a TextView.
    target.iv_user_head = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head'"), R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.tv_user_name = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'"), R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'"), R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_card_title = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_card_title, "field 'tv_card_title'"), R.id.tv_card_title, "field 'tv_card_title'", TextView.class);
    target.tv_user_card = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_card, "field 'tv_user_card'"), R.id.tv_user_card, "field 'tv_user_card'", TextView.class);
    target.layout_user_role_type = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_user_role_type, "field 'layout_user_role_type'"), R.id.layout_user_role_type, "field 'layout_user_role_type'", RelativeLayout.class);
    target.tv_user_role_type = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_role_type, "field 'tv_user_role_type'"), R.id.tv_user_role_type, "field 'tv_user_role_type'", TextView.class);
    target.layout_user_account_role = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_user_account_role, "field 'layout_user_account_role'"), R.id.layout_user_account_role, "field 'layout_user_account_role'", RelativeLayout.class);
    target.tv_user_account_role = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_account_role, "field 'tv_user_account_role'"), R.id.tv_user_account_role, "field 'tv_user_account_role'", TextView.class);
    target.layout_user_affiliated = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_user_affiliated, "field 'layout_user_affiliated'"), R.id.layout_user_affiliated, "field 'layout_user_affiliated'", RelativeLayout.class);
    target.tv_user_affiliated = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user_affiliated, "field 'tv_user_affiliated'"), R.id.tv_user_affiliated, "field 'tv_user_affiliated'", TextView.class);
    // The finish icon is the third and last clickable view. Like the others, it is stored twice:
    // as target.iv_user_info_finish and as userInfoFinishView.
    view = ViewFinder.findRequiredView(source, R.id.iv_user_info_finish, "field 'iv_user_info_finish' and method 'onViewClicked'");
    target.iv_user_info_finish = ViewFinder.castView(view, R.id.iv_user_info_finish, "field 'iv_user_info_finish'", ImageView.class);
    userInfoFinishView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The teacher rows are bound the same way for every user, and no role check is made here.
    target.layout_teacher_level = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_teacher_level, "field 'layout_teacher_level'"), R.id.layout_teacher_level, "field 'layout_teacher_level'", RelativeLayout.class);
    target.tv_teacher_level = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_teacher_level, "field 'tv_teacher_level'"), R.id.tv_teacher_level, "field 'tv_teacher_level'", TextView.class);
    target.layout_teacher_invigilator_major = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_teacher_invigilator_major, "field 'layout_teacher_invigilator_major'"), R.id.layout_teacher_invigilator_major, "field 'layout_teacher_invigilator_major'", RelativeLayout.class);
    target.tv_teacher_invigilator_major = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_teacher_invigilator_major, "field 'tv_teacher_invigilator_major'"), R.id.tv_teacher_invigilator_major, "field 'tv_teacher_invigilator_major'", TextView.class);
    target.layout_teacher_gender = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_teacher_gender, "field 'layout_teacher_gender'"), R.id.layout_teacher_gender, "field 'layout_teacher_gender'", RelativeLayout.class);
    // Both gender icons are bound, and nothing in this class chooses which one is shown.
    target.iv_info_man = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.iv_info_man, "field 'iv_info_man'"), R.id.iv_info_man, "field 'iv_info_man'", ImageView.class);
    target.iv_info_women = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.iv_info_women, "field 'iv_info_women'"), R.id.iv_info_women, "field 'iv_info_women'", ImageView.class);
    target.layout_teacher_personal_profile = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_teacher_personal_profile, "field 'layout_teacher_personal_profile'"), R.id.layout_teacher_personal_profile, "field 'layout_teacher_personal_profile'", RelativeLayout.class);
    target.tv_teacher_personal_profile = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_teacher_personal_profile, "field 'tv_teacher_personal_profile'"), R.id.tv_teacher_personal_profile, "field 'tv_teacher_personal_profile'", TextView.class);
    target.layout_teacher_birthday = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_teacher_birthday, "field 'layout_teacher_birthday'"), R.id.layout_teacher_birthday, "field 'layout_teacher_birthday'", RelativeLayout.class);
    target.tv_teacher_birthday = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_teacher_birthday, "field 'tv_teacher_birthday'"), R.id.tv_teacher_birthday, "field 'tv_teacher_birthday'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared first while the local still gives access to the
    // target's fields below.
    UserInfoAct target = this.target;
    // A repeated call stops here with an exception, because the first call already nulled the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the target stop holding references to its views after unbind.
    target.iv_title_bar_back = null;
    target.tv_title_bar_txt = null;
    target.layout_user_head = null;
    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_card_title = null;
    target.tv_user_card = null;
    target.layout_user_role_type = null;
    target.tv_user_role_type = null;
    target.layout_user_account_role = null;
    target.tv_user_account_role = null;
    target.layout_user_affiliated = null;
    target.tv_user_affiliated = null;
    target.iv_user_info_finish = null;
    target.layout_teacher_level = null;
    target.tv_teacher_level = null;
    target.layout_teacher_invigilator_major = null;
    target.tv_teacher_invigilator_major = null;
    target.layout_teacher_gender = null;
    target.iv_info_man = null;
    target.iv_info_women = null;
    target.layout_teacher_personal_profile = null;
    target.tv_teacher_personal_profile = null;
    target.layout_teacher_birthday = null;
    target.tv_teacher_birthday = null;

    // Listeners are removed through the kept views because the target's fields are already null at
    // this point. Removing them also drops each listener's captured reference to target.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    userInfoFinishView.setOnClickListener(null);
    userInfoFinishView = null;
  }
}
