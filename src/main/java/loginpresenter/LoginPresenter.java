package loginpresenter;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;

import api.ApiUrls;
import app.exam.listener.CommonBeanForwarderD;
import common.ToastUtils;
import login.LoginModel;
import login.LoginView;
import model.CancelAccountModelImpl;

/**
 * Presenter of the login and password-reset screens: sends the SMS code; the screens send the
 * login and reset requests themselves with this presenter's model and callbacks.
 */
public class LoginPresenter {
    public final LoginView view;
    public final LoginModel model;

    public LoginPresenter(LoginView view) {
        this.view = view;
        model = new CancelAccountModelImpl();
    }

    /**
     * Asks the server to text a verification code to the phone, sent under "username" as in the
     * login and reset requests.
     */
    public void sendCode(String phone) {
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                view.onCodeSent((CommonBean) responseObj);
            }

            @Override
            public void onFailure(OkHttpException e) {
                view.onFailure(e.getErrorMsg().toString());
            }
        };
        CommonBeanForwarderD forwarder = new CommonBeanForwarderD((CancelAccountModelImpl) model, listener);
        ToastUtils.post(ApiUrls.SEND_CODE_URL, RequestParams.of("username", phone), forwarder, CommonBean.class);
    }
}
