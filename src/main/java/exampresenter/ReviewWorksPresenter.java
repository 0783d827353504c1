/*
 * Sends review data as a JSON body to the submit-review URL and closes the screen once the request
 * succeeds. submitReview builds a callback that toasts the error text on failure. On success it
 * posts an event with code 1118484 and finishes ReviewWorksAct, which it gets by casting the host.
 * The constructor creates the model as an ApiUrls, and submitReview casts it back when the request
 * is sent.
 */
package exampresenter;

import android.app.Activity;

import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ReviewWorksAct;

import java.util.Objects;

import api.ApiUrls;
import contract.ReviewWorksHost;
import contract.ReviewWorksModel;
import util.CoreRequestContext;
import event.EventMessage;
import app.exam.listener.CommonBeanForwarderX;
import common.ToastUtils;

public class ReviewWorksPresenter {
    public ReviewWorksHost view;
    public ReviewWorksModel model;

    public ReviewWorksPresenter(ReviewWorksHost view) {
        this.view = view;
        model = new ApiUrls();
    }

    public void submitReview(String json) {
        //提交
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onFailure(OkHttpException e) {
                ReviewWorksHost host = view;
                String message = e.getErrorMsg().toString();
                Objects.requireNonNull((ReviewWorksAct) host);
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(Object object) {
                CommonBean commonBean = (CommonBean) object;
                Activity activity = (ReviewWorksAct) view;
                Objects.requireNonNull(activity);
                // The event is posted before finish, so subscribers hear of the submission while
                // this screen closes.
                CoreRequestContext.postEvent(new EventMessage<>(1118484));
                activity.finish();
            }
        };
        ApiUrls apiUrls = (ApiUrls) model;
        Objects.requireNonNull(apiUrls);
        CommonBeanForwarderX forwarder = new CommonBeanForwarderX(apiUrls, listener);
        ToastUtils.postJson(ApiUrls.SUBMIT_REVIEW_URL, json, forwarder, CommonBean.class);
    }

}
