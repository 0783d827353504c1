/*
 * Pages through the organization's exam records for ApplyRecordAct. loadRecords sends a GET of
 * orgId, pageNum and pageSize through ToastUtils.requestList, with an ExamListForwarder wrapping
 * the listener and model and ExamListBean as the target class. The listener reads act.page to
 * decide between replacing and appending the rows, so the activity must set page before calling.
 * Both success and failure end in finish, which stops whichever refresh or load-more indicator is
 * running. The model must stay a CancelAccountModelImpl for the cast in loadRecords.
 */
package exampresenter;

import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.view.activity.exam.ApplyRecordAct;

import api.ApiUrls;
import app.exam.listener.ExamListForwarder;
import common.ToastUtils;
import contract.ExamListModel;
import contract.PageView;
import model.CancelAccountModelImpl;

/**
 * 报名记录: the organization's exams of every status, one page at a time.
 */
public class ExamRecordPresenter {
    public PageView view;
    public ExamListModel model;

    public ExamRecordPresenter(PageView view) {
        this.view = view;
        this.model = new CancelAccountModelImpl();
    }

    /**
     * The page values are strings and go into the query unchanged; act.page is read only when the
     * answer arrives.
     */
    public void loadRecords(String orgId, String pageNum, String pageSize) {
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                ExamListBean bean = (ExamListBean) responseObj;
                ApplyRecordAct act = (ApplyRecordAct) view;
                // 第一页时先清空旧数据
                if (act.page == 1) {
                    // Example: page 1 with 10 rows shows exactly those 10; page 2 with 10 more
                    // shows 20.
                    act.rows.clear();
                }
                // Null rows and an empty list are treated alike.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    act.rows.addAll(bean.getRows());
                } else {
                    // An empty page appends nothing and only toasts; on page 1 the list has
                    // already been cleared, so the screen shows no rows.
                    ToastUtils.showToast("无更多数据");
                }
                act.adapter.notifyDataSetChanged();
                // Runs after notifyDataSetChanged, so the indicator stops with the new rows in
                // place.
                finish(act);
            }

            @Override
            public void onFailure(OkHttpException e) {
                ToastUtils.showToast(e.getErrorMsg().toString());
                finish((ApplyRecordAct) view);
            }
        };
        ExamListForwarder forwarder = new ExamListForwarder((CancelAccountModelImpl) model, listener);
        // Query keys go out in the order orgId, pageNum, pageSize.
        RequestParams params = RequestParams.of("orgId", orgId, "pageNum", pageNum);
        params.put("pageSize", pageSize);
        ToastUtils.requestList(ApiUrls.orgExamListUrl, params, forwarder, ExamListBean.class);
    }

    /**
     * Checks both states, because one helper serves both pull-to-refresh and load-more.
     */
    private void finish(ApplyRecordAct act) {
        if (act.refresh_layout.isRefreshing()) {
            act.refresh_layout.finishRefresh();
        }
        if (act.refresh_layout.isLoading()) {
            act.refresh_layout.finishLoadMore();
        }
    }
}
