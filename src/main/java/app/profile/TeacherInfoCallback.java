/*
 * Fills the mine screen for a teacher once the teacher-info reply arrives. It keeps the bean on
 * the fragment and caches id, name and number under teaId, teaName and teaNum. It shows the phone
 * in the field OrgInfoCallback uses for the org number, then loads the photo as a round avatar.
 * Failure only toasts the error.
 */
package app.profile;

import android.text.TextUtils;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.mine.TeacherInfoBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.fragment.MineFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mmkv.MMKV;

import common.ToastUtils;

/**
 * 获取教师信息回调
 **/
public class TeacherInfoCallback implements DisposeDataListener {

    public final MineInfoPresenter presenter;

    public TeacherInfoCallback(MineInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        TeacherInfoBean teacherInfoBean = (TeacherInfoBean) responseObj;
        // presenter.view must be a MineFragment, or the cast throws.
        MineFragment mineFragment = (MineFragment) presenter.view;
        mineFragment.teacherInfo = teacherInfoBean;
        // CancelAccountCallback removes these three keys; ModifyPwdCallback does not.
        MMKV.defaultMMKV().encode("teaId", teacherInfoBean.getId());
        MMKV.defaultMMKV().encode("teaName", teacherInfoBean.getName());
        MMKV.defaultMMKV().encode("teaNum", teacherInfoBean.getNumber());
        // An empty or null phone leaves the field's current text in place.
        if (!TextUtils.isEmpty(teacherInfoBean.getPhone())) {
            mineFragment.tv_mine_num.setText(teacherInfoBean.getPhone());
        }
        // The teacher default icon covers loading, a null photo and a failed load.
        Glide.with(mineFragment.getContext()).load(teacherInfoBean.getPhoto())
                .error(R.drawable.icon_teacher_default).placeholder(R.drawable.icon_teacher_default)
                .fallback(R.drawable.icon_teacher_default).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mineFragment.iv_mine_head_portrait);
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        ToastUtils.showToast(okHttpException.getErrorMsg().toString());
    }
}
