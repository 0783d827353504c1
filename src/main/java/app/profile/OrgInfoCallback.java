/*
 * Fills the mine screen with organization data once the org-info reply arrives. It keeps the bean
 * on the fragment, shows the org number and caches it under orgNum. It then loads the org picture
 * as a round avatar. Failure only toasts the error.
 */
package app.profile;

import android.text.TextUtils;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.mine.OrgInfoBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.fragment.MineFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mmkv.MMKV;

import common.ToastUtils;

/**
 * 获取机构信息回调
 **/
public class OrgInfoCallback implements DisposeDataListener {

    public final MineInfoPresenter presenter;

    public OrgInfoCallback(MineInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        OrgInfoBean orgInfoBean = (OrgInfoBean) responseObj;
        // presenter.view must be a MineFragment, the same type MineInfoPresenter expects.
        MineFragment mineFragment = (MineFragment) presenter.view;
        mineFragment.orgInfo = orgInfoBean;
        // An empty or null number keeps whatever text the field already had.
        if (!TextUtils.isEmpty(orgInfoBean.getNumber())) {
            mineFragment.tv_mine_num.setText(orgInfoBean.getNumber());
        }
        // Stored even when empty, unlike the displayed text.
        MMKV.defaultMMKV().encode("orgNum", orgInfoBean.getNumber());
        // Glide shows the default avatar while loading, when the picture is null and when loading
        // fails; CircleCrop clips the image to a circle.
        Glide.with(mineFragment.getContext()).load(orgInfoBean.getPicture())
                .error(R.drawable.pic_default_avatar).placeholder(R.drawable.pic_default_avatar)
                .fallback(R.drawable.pic_default_avatar).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mineFragment.iv_mine_head_portrait);
    }

    @Override
    public void onFailure(OkHttpException okHttpException) {
        ToastUtils.showToast(okHttpException.getErrorMsg().toString());
    }
}
