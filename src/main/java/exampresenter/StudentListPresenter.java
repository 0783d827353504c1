/*
 * Loads the students of one exam, filtered by a status value, and passes either the result or the
 * error text to the host view. loadStudents builds a callback and wraps it, together with the
 * CoreRequestContext model, in a ReviewStudentListForwarder. It issues the request through
 * ToastUtils.getWithParams, with status as the only parameter. Unlike the other presenters here,
 * it calls the host interface rather than casting the host to an activity.
 */
package exampresenter;

import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;

import java.util.Objects;

import contract.StudentListHost;
import contract.StudentListModel;
import util.CoreRequestContext;
import app.exam.listener.ReviewStudentListForwarder;
import common.ToastUtils;

public class StudentListPresenter {
    public StudentListHost view;
    public StudentListModel model;

    public StudentListPresenter(StudentListHost view) {
        this.view = view;
        model = new CoreRequestContext();
    }

    public void loadStudents(String examId, String status) {
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onFailure(OkHttpException e) {
                view.showMessage(e.getErrorMsg().toString());
            }

            @Override
            public void onSuccess(Object object) {
                StudentListBean bean = (StudentListBean) object;
                view.showStudents(bean);
            }
        };
        CoreRequestContext requestContext = (CoreRequestContext) model;
        Objects.requireNonNull(requestContext);
        ReviewStudentListForwarder forwarder = new ReviewStudentListForwarder(requestContext, listener);
        RequestParams params = RequestParams.of("status", status);
        // examId is put into the path as it is, e.g. examId 42 goes between exam/ and /student, so
        // it must already be a valid path segment.
        ToastUtils.getWithParams("https://api.example/platform/teacher/exam/" + examId + "/student", params, forwarder, StudentListBean.class);

    }
}
