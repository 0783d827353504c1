/*
 * Drives the live exam's student sequence. processStudent posts a JSON body to processStudentUrl.
 * On success it checks the activity's examEnded flag. If the flag is set, it posts the current
 * student's examId and studentId to advanceStudentUrl, and StudentAdvanceListener handles the
 * reply. If not, it stops the room and moves currentIndex to the next student, or shows the
 * finished dialog and resets. act.students and act.currentIndex are the shared state that both
 * paths read and change.
 */
package exampresenter;

import api.ApiUrls;
import app.exam.listener.CommonBeanForwarderD;
import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ExamLiveAct;
import common.ToastUtils;
import contract.ExamLiveModel;
import contract.ExamLiveView;
import model.CancelAccountModelImpl;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;

import java.util.List;

/**
 * 处理考试直播业务逻辑
 */
public class ExamLivePresenter {
    public ExamLiveView view;
    public ExamLiveModel model;
    
    public ExamLivePresenter(ExamLiveView view) {
        this.view = view;
        this.model = new CancelAccountModelImpl();
    }

    /**
     * param is a JSON string that is sent as the body unchanged.
     */
    public void processStudent(String param) {
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                CommonBean bean = (CommonBean) responseObj;
                ExamLiveAct act = (ExamLiveAct) view;
                // examEnded decides between sending the same student again and moving on to the
                // next one.
                if (act.examEnded) {
                    // 重新提交当前考生
                    List<StudentListBean.DataBean> students = act.students;
                    // If students is null or empty, nothing is sent and the index stays as it is.
                    if (students != null && students.size() > 0) {
                        RequestParams json = new RequestParams();
                        // currentIndex must be a valid index into students here; it is not
                        // checked.
                        String examId = act.students.get(act.currentIndex).getExamId();
                        json.params.put("examId", examId);
                        String studentId = act.students.get(act.currentIndex).getStudentId();
                        json.params.put("studentId", studentId);
                        // The follow-up listener is built on the activity's examPresenter, so its
                        // view is the one StudentAdvanceListener casts.
                        ExamLivePresenter livePresenter = act.examPresenter;
                        String body = json.toJson();
                        ExamLiveModel liveModel = livePresenter.model;
                        StudentAdvanceListener advanceListener = new StudentAdvanceListener(livePresenter);
                        CancelAccountModelImpl liveModelImpl = (CancelAccountModelImpl) liveModel;
                        CommonBeanForwarderD advanceForwarder = new CommonBeanForwarderD(liveModelImpl, advanceListener);
                        ToastUtils.requestJson(ApiUrls.advanceStudentUrl, body, advanceForwarder, CommonBean.class);
                    }
                } else {
                    // 切换到下一位考生，全部完成后重置
                    act.stopRoom();
                    // The pre-increment moves the index first. With three students, index 1
                    // becomes 2 and the third student is confirmed; index 2 becomes 3, which is
                    // not below 3, so the finished dialog is shown. students must not be null on
                    // this path.
                    if (++act.currentIndex < act.students.size()) {
                        act.showStudentConfirm(act.students.get(act.currentIndex));
                    } else {
                        act.showExamFinishedDialog();
                        // Resetting the index to 0 and emptying the list lets the next round start
                        // from the first student of a new list.
                        act.currentIndex = 0;
                        act.students.clear();
                    }
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                // A failure leaves currentIndex and students unchanged, so the same student is
                // still current.
                ToastUtils.showToast(e.getErrorMsg().toString());
            }
        };
        CancelAccountModelImpl modelImpl = (CancelAccountModelImpl) model;
        CommonBeanForwarderD forwarder = new CommonBeanForwarderD(modelImpl, listener);
        ToastUtils.requestJson(ApiUrls.processStudentUrl, param, forwarder, CommonBean.class);
    }
}
