package login;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.bean.login.LoginBean;
import com.melmevan.artexam.organ.bean.mine.UserInfoBean;

/**
 * The login and password-reset screens, as LoginPresenter and its callbacks report to them.
 */
public interface LoginView {
    void onCodeSent(CommonBean bean);

    void onFailure(String message);

    void onLoginSuccess(LoginBean bean);

    void onResetSuccess(CommonBean bean);

    void onUserInfo(UserInfoBean bean);
}
