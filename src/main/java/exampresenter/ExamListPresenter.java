/*
 * Loads exam lists into an ExamFragment through two methods that differ only in URL and
 * parameters. Each builds an anonymous listener, wraps it with the CancelAccountModelImpl model in
 * an ExamListForwarder, and sends it through ToastUtils.requestList. The reply is an ExamListBean.
 * The success branch depends on the status string captured from the call: "3,4" refills the
 * fragment's examList, and "5" refills historyList with at most three rows. Both paths, success or
 * failure, end a running pull-to-refresh. The fragment's lists and adapters are shared state that
 * these callbacks overwrite.
 */
package exampresenter;

import android.text.TextUtils;
import android.view.View;

import api.ApiUrls;
import app.exam.listener.ExamListForwarder;
import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.view.fragment.ExamFragment;
import common.ToastUtils;
import contract.ExamFragmentView;
import contract.ExamListModel;
import model.CancelAccountModelImpl;

/**
 * 处理考试列表业务逻辑
 */
public class ExamListPresenter {
    public ExamFragmentView view;
    /**
     * The model is created as CancelAccountModelImpl, which both loaders cast it to before
     * sending.
     */
    public ExamListModel model;
    
    public ExamListPresenter(ExamFragmentView view) {
        this.view = view;
        this.model = new CancelAccountModelImpl();
    }

    /**
     * Loads the organisation's exams for ksStatus. Only "3,4" and "5" update the lists; any other
     * value, or a failed request, only ends the refresh.
     */
    public void loadExamList(String orgId, String ksStatus) {
        // The listener captures ksStatus, so the branch follows the status this request was sent
        // with, even if another load starts later.
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                ExamListBean bean = (ExamListBean) responseObj;
                // The view must be an ExamFragment for this cast to succeed.
                ExamFragment fragment = (ExamFragment) view;
                if ("3,4".equals(ksStatus)) {
                    // getRows() must not be null. examList is cleared only when rows arrive, so
                    // an empty result keeps the old rows and just hides the list.
                    if (bean.getRows().size() > 0) {
                        fragment.examList.clear();
                        for (ExamListBean.RowBean row : bean.getRows()) {
                            fragment.examList.add(row);
                        }
                        // The adapter gets the fragment's own examList object, so the list cleared
                        // above is the one it shows.
                        fragment.examAdapter.setNewData(fragment.examList);
                        fragment.examAdapter.notifyDataSetChanged();
                        fragment.rcv_begin.setVisibility(View.VISIBLE);
                        fragment.layout_no_data.setVisibility(View.GONE);
                    } else {
                        fragment.rcv_begin.setVisibility(View.GONE);
                        fragment.layout_no_data.setVisibility(View.VISIBLE);
                    }
                } else if ("5".equals(ksStatus)) {
                    if (bean.getRows().size() > 0) {
                        // historyList is cleared only when rows arrive; an empty reply keeps the
                        // old rows but hides the header and list.
                        fragment.historyList.clear();
                        // 历史记录最多取前三条
                        for (int i = 0; i < bean.getRows().size(); i++) {
                            fragment.historyList.add(bean.getRows().get(i));
                            if (i == 2) {
                                break;
                            }
                        }
                        fragment.historyAdapter.setNewData(fragment.historyList);
                        fragment.historyAdapter.notifyDataSetChanged();
                        fragment.tv_history_records.setVisibility(View.VISIBLE);
                        fragment.rcv_history_records.setVisibility(View.VISIBLE);
                    } else {
                        fragment.tv_history_records.setVisibility(View.GONE);
                        fragment.rcv_history_records.setVisibility(View.GONE);
                    }
                }
                // finishRefresh is called only while a refresh is running, so a load started in
                // code, not by a pull, leaves the refresh layout alone.
                if (fragment.refresh_layout.isRefreshing()) {
                    fragment.refresh_layout.finishRefresh();
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                // On failure, lists, adapters and visibility stay as they were; only the toast and
                // the end of the refresh happen.
                ToastUtils.showToast(e.getErrorMsg().toString());
                ExamFragment fragment = (ExamFragment) view;
                if (fragment.refresh_layout.isRefreshing()) {
                    fragment.refresh_layout.finishRefresh();
                }
            }
        };
        CancelAccountModelImpl modelImpl = (CancelAccountModelImpl) model;
        ExamListForwarder forwarder = new ExamListForwarder(modelImpl, listener);
        RequestParams params = RequestParams.of("orgId", orgId, "ksStatus", ksStatus);
        // The model-backed forwarder receives the parsed ExamListBean and passes it to the
        // listener above.
        ToastUtils.requestList(ApiUrls.orgExamListUrl, params, forwarder, ExamListBean.class);
    }
    
    /**
     * Same handling as loadExamList, keyed by status instead of ksStatus, but posts to examListUrl
     * without orgId. Only "3,4" and "5" change the lists.
     */
    public void loadExamListByStatus(String status, String psStatus) {
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                ExamListBean bean = (ExamListBean) responseObj;
                ExamFragment fragment = (ExamFragment) view;
                // status is both sent to the server and used here to pick which list to update.
                if ("3,4".equals(status)) {
                    // An empty result keeps the old examList rows and just hides the list.
                    if (bean.getRows().size() > 0) {
                        fragment.examList.clear();
                        for (ExamListBean.RowBean row : bean.getRows()) {
                            fragment.examList.add(row);
                        }
                        fragment.examAdapter.setNewData(fragment.examList);
                        fragment.examAdapter.notifyDataSetChanged();
                        fragment.rcv_begin.setVisibility(View.VISIBLE);
                        fragment.layout_no_data.setVisibility(View.GONE);
                    } else {
                        fragment.rcv_begin.setVisibility(View.GONE);
                        fragment.layout_no_data.setVisibility(View.VISIBLE);
                    }
                } else if ("5".equals(status)) {
                    if (bean.getRows().size() > 0) {
                        fragment.historyList.clear();
                        // 历史记录最多取前三条
                        for (int i = 0; i < bean.getRows().size(); i++) {
                            fragment.historyList.add(bean.getRows().get(i));
                            if (i == 2) {
                                break;
                            }
                        }
                        fragment.historyAdapter.setNewData(fragment.historyList);
                        fragment.historyAdapter.notifyDataSetChanged();
                        fragment.tv_history_records.setVisibility(View.VISIBLE);
                        fragment.rcv_history_records.setVisibility(View.VISIBLE);
                    } else {
                        fragment.tv_history_records.setVisibility(View.GONE);
                        fragment.rcv_history_records.setVisibility(View.GONE);
                    }
                }
                // Any status other than "3,4" or "5" reaches only this step.
                if (fragment.refresh_layout.isRefreshing()) {
                    fragment.refresh_layout.finishRefresh();
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                ToastUtils.showToast(e.getErrorMsg().toString());
                ExamFragment fragment = (ExamFragment) view;
                if (fragment.refresh_layout.isRefreshing()) {
                    fragment.refresh_layout.finishRefresh();
                }
            }
        };
        CancelAccountModelImpl modelImpl = (CancelAccountModelImpl) model;
        ExamListForwarder forwarder = new ExamListForwarder(modelImpl, listener);
        // status is always sent; psStatus is added only when TextUtils.isEmpty says it is neither
        // null nor "".
        RequestParams params = RequestParams.of("status", status);
        if (!TextUtils.isEmpty(psStatus)) {
            params.put("psStatus", psStatus);
        }
        ToastUtils.requestList(ApiUrls.examListUrl, params, forwarder, ExamListBean.class);
    }
}
