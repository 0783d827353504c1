/*
 * Loads the candidate list for CandidateListAct and writes the result straight into that
 * activity's list, adapter and refresh layout. loadStudentList builds a listener, wraps it in a
 * StudentListForwarder together with the model, and sends the GET through
 * ToastUtils.getStudentList with StudentListBean as the target class. Success replaces the list;
 * failure toasts. Both paths stop a running pull-to-refresh. The model must stay a
 * CancelAccountModelImpl, because the load casts it back to that type.
 */
package exampresenter;

import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.CandidateListAct;

import app.exam.listener.StudentListForwarder;
import common.ToastUtils;
import contract.CandidateView;
import model.CancelAccountModelImpl;
import model.CandidateModel;

/**
 * 考生列表: the candidates of one exam whose name matches the keyword (all of them for "").
 */
public class CandidatePresenter {
    public CandidateView view;
    public CandidateModel model;

    public CandidatePresenter(CandidateView view) {
        this.view = view;
        this.model = new CancelAccountModelImpl();
    }

    /**
     * CandidatePresenterCallback calls this again after a sign-in with the activity's current
     * examId and keyword.
     */
    public void loadStudentList(String examId, String keyword) {
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                StudentListBean bean = (StudentListBean) responseObj;
                CandidateListAct act = (CandidateListAct) view;
                // The list is cleared first, so each load replaces the rows instead of appending;
                // null data leaves it empty.
                act.candidates.clear();
                if (bean.getData() != null) {
                    act.candidates.addAll(bean.getData());
                }
                act.adapter.notifyDataSetChanged();
                // finishRefresh is only called while a pull-to-refresh is running, so a load
                // started another way leaves the layout alone.
                if (act.refresh_layout.isRefreshing()) {
                    act.refresh_layout.finishRefresh();
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                ToastUtils.showToast(e.getErrorMsg().toString());
                CandidateListAct act = (CandidateListAct) view;
                if (act.refresh_layout.isRefreshing()) {
                    act.refresh_layout.finishRefresh();
                }
            }
        };
        // The cast holds only because the constructor assigned a CancelAccountModelImpl; another
        // CandidateModel would throw ClassCastException here.
        StudentListForwarder forwarder = new StudentListForwarder((CancelAccountModelImpl) model, listener);
        ToastUtils.getStudentList(examId, keyword, StudentListBean.class, forwarder);
    }
}
