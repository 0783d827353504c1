/*
 * Loads the signed-in user's profile for the mine screen, then a second record chosen by user
 * type. The user-info reply is cached in the default MMKV store and its nick name is shown. An
 * organization user then triggers an org-info request keyed by orgId, and a teacher a teacher-info
 * request keyed by refId. These replies are handled by OrgInfoCallback and TeacherInfoCallback.
 * View and model are cast to concrete classes, so view must be a MineFragment and model a
 * CoreRequestContext.
 */
package app.profile;

import com.melmevan.artexam.organ.bean.mine.OrgInfoBean;
import com.melmevan.artexam.organ.bean.mine.TeacherInfoBean;
import com.melmevan.artexam.organ.bean.mine.UserInfoBean;
import com.melmevan.artexam.organ.okhttp.client.OkHttpClientUtils;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataHandle;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.CommonRequest;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.okhttp.response.CommonJsonCallback;
import com.melmevan.artexam.organ.view.fragment.MineFragment;
import com.tencent.mmkv.MMKV;

import api.ApiUrls;
import callback.OrgInfoResponseCallback;
import callback.TeacherInfoResponseCallback;
import callback.UserInfoResponseCallback;
import contract.MineModel;
import contract.MineView;
import util.CoreRequestContext;
import text.StringUtil;
import common.ToastUtils;

public class MineInfoPresenter {
    public MineView view;
    /**
     * Must stay a CoreRequestContext, since each request below casts it back to that class.
     */
    public MineModel model;

    public MineInfoPresenter(MineView view) {
        this.view = view;
        model = new CoreRequestContext();
    }

    /**
     * 获取用户信息，机构用户再取机构信息，教师用户再取教师信息
     */
    public void loadUserInfo() {
        // Runs after the user-info reply is parsed into a UserInfoBean; on failure it only toasts
        // the error, and no follow-up request is sent.
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                UserInfoBean userInfoBean = (UserInfoBean) responseObj;
                MineFragment mineView = (MineFragment) view;
                // CancelAccountCallback and LogoutListener later remove these keys.
                MMKV.defaultMMKV().encode("userId", userInfoBean.getUserId());
                MMKV.defaultMMKV().encode("refId", userInfoBean.getRefId());
                MMKV.defaultMMKV().encode("nick_name", userInfoBean.getNickName());
                MMKV.defaultMMKV().encode("phoneNumber", userInfoBean.getPhoneNumber());
                MMKV.defaultMMKV().encode("user_type", userInfoBean.getUserType());
                MMKV.defaultMMKV().encode("orgId", userInfoBean.getOrgId());
                mineView.tv_mine_name.setText(userInfoBean.getNickName());
                // Constant-first equals keeps a null user type from throwing. The match is exact
                // and case-sensitive, and any other type gets no second request, so the number
                // field and avatar are left untouched.
                if ("BizOrganization".equals(userInfoBean.getUserType())) {
                    // The follow-up callback is built around the fragment's own presenter, whose
                    // view and model face the same casts.
                    MineInfoPresenter presenter = mineView.presenter;
                    String orgId = userInfoBean.getOrgId();
                    OrgInfoCallback orgInfoCallback = new OrgInfoCallback(presenter);
                    CoreRequestContext requestContext = (CoreRequestContext) presenter.model;
                    OrgInfoResponseCallback responseCallback =
                            new OrgInfoResponseCallback(requestContext, orgInfoCallback);
                    RequestParams params = RequestParams.of("orgId", orgId);
                    // The org request is built with CommonRequest and parsed into an OrgInfoBean
                    // by CommonJsonCallback, while the teacher branch goes through
                    // ToastUtils.getRequest.
                    OkHttpClientUtils.getInstance()
                            .sendRequest(CommonRequest.createGetPathRequest(ApiUrls.ORG_INFO_URL, params),
                                    new CommonJsonCallback(new DisposeDataHandle(responseCallback, OrgInfoBean.class)));
                } else if ("SysTeacher".equals(userInfoBean.getUserType())) {
                    MineInfoPresenter presenter = mineView.presenter;
                    String refId = userInfoBean.getRefId();
                    TeacherInfoCallback teacherInfoCallback = new TeacherInfoCallback(presenter);
                    CoreRequestContext requestContext = (CoreRequestContext) presenter.model;
                    TeacherInfoResponseCallback responseCallback =
                            new TeacherInfoResponseCallback(requestContext, teacherInfoCallback);
                    // The refId becomes the last path segment, so refId 42 asks for the info/42
                    // teacher record; no parameters are passed.
                    ToastUtils.getRequest(StringUtil.concat("https://api.example/platform/", "system/teacher/info/", refId),
                            null, responseCallback, TeacherInfoBean.class);
                }
            }

            @Override
            public void onFailure(OkHttpException okHttpException) {
                ToastUtils.showToast(okHttpException.getErrorMsg().toString());
            }
        };
        CoreRequestContext requestContext = (CoreRequestContext) model;
        UserInfoResponseCallback responseCallback = new UserInfoResponseCallback(requestContext, listener);
        // Starts the chain: the reply is parsed as a UserInfoBean and reaches the listener above
        // through UserInfoResponseCallback.
        ToastUtils.getRequest(ApiUrls.USER_INFO_URL, null, responseCallback, UserInfoBean.class);
    }
}
