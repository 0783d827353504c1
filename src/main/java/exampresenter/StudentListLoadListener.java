/*
 * Applies a student-list reply to an ExamLiveAct according to the activity's subjectType. Type 11
 * refills students with only the entries whose status is at most 1. Type 20 builds a new attach
 * popup over all returned data. A failure shows a toast and leaves both the list and the popup
 * unchanged.
 */
package exampresenter;

import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ExamLiveAct;
import com.melmevan.artexam.organ.widgets.CustomAttachStuListPopup;
import common.ToastUtils;

import java.util.List;

/**
 * 学生列表加载监听器
 */
public class StudentListLoadListener implements DisposeDataListener {
    public final ExamLivePresenter presenter;
    public StudentListLoadListener(ExamLivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        StudentListBean bean = (StudentListBean) responseObj;
        ExamLiveAct act = (ExamLiveAct) presenter.view;
        // The type is read when the response arrives, not when the request was sent. Changing
        // subjectType in between changes how this response is used. Other values are ignored.
        int subjectType = act.subjectType;
        // 11 时筛选状态不大于 1 的考生，20 时创建考生列表弹窗
        if (subjectType == 11) {
            List<StudentListBean.DataBean> data = bean.getData();
            // The list is cleared before the null check, so a null or empty reply leaves it empty
            // and shows the toast. With statuses 0, 1 and 2, two students are kept.
            act.students.clear();
            if (data != null && data.size() > 0) {
                for (StudentListBean.DataBean student : data) {
                    if (student.getStatus() <= 1) {
                        act.students.add(student);
                    }
                }
            } else {
                ToastUtils.showToast("\u8003\u751f\u5217\u8868\u83b7\u53d6\u5931\u8d25");
            }
        } else if (subjectType == 20) {
            // Each reply replaces any earlier popup, and the data is passed as received, without
            // filtering.
            act.stuListPopup = new CustomAttachStuListPopup(act.activity, bean.getData());
        }
    }

    @Override
    public void onFailure(OkHttpException e) {
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
