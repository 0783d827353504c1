/*
 * Loads one page of exams, optionally filtered by name, into the my-exam activity's list.
 * loadExamPage builds a listener that writes rows into the activity's examList and adapter. It
 * wraps that listener with the model in a MyExamListForwarder and sends the request through
 * ToastUtils.requestList to the exam list URL.
 */
package exampresenter;

import android.text.TextUtils;

import api.ApiUrls;
import app.exam.listener.MyExamListForwarder;
import com.melmevan.artexam.organ.bean.main.exam.ExamListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.view.activity.exam.MyExamAct;
import common.ToastUtils;
import contract.ExamListView;
import contract.MyExamModel;

/**
 * 我的考试业务逻辑处理
 */
public class MyExamPresenter {

    public ExamListView view;
    public MyExamModel model;

    public MyExamPresenter(ExamListView view) {
        this.view = view;
        // The model is a ToastUtils, which loadExamPage casts back to when it builds the
        // forwarder.
        this.model = new ToastUtils();
    }

    /**
     * 加载考试页面数据
     */
    public void loadExamPage(String name, String pageNum, String pageSize) {
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                ExamListBean bean = (ExamListBean) responseObj;
                MyExamAct act = (MyExamAct) view;
                // An empty page only shows a toast and keeps the current list, even on page one.
                if (bean.getRows().size() > 0) {
                    // 第一页时先清空旧数据
                    if (act.pageNo == 1) {
                        // The clear is keyed on act.pageNo, not on the pageNum argument, so the
                        // activity must keep pageNo in step with the page it requests.
                        act.examList.clear();
                    }
                    // Later pages are appended to the existing list.
                    for (ExamListBean.RowBean row : bean.getRows()) {
                        act.examList.add(row);
                    }
                    act.adapter.setNewData(act.examList);
                    act.adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("\u65e0\u66f4\u591a\u6570\u636e");
                }
                // Both the pull-to-refresh and the load-more state are ended on success, whichever
                // of them started this request.
                if (act.refresh_layout.isRefreshing()) {
                    act.refresh_layout.finishRefresh();
                }
                if (act.refresh_layout.isLoading()) {
                    act.refresh_layout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(OkHttpException e) {
                // On failure neither the refresh nor the load-more state is ended.
                ToastUtils.showToast(e.getErrorMsg().toString());
            }
        };
        // The constructor always sets a ToastUtils, so this cast holds unless the field is
        // reassigned.
        ToastUtils toastUtils = (ToastUtils) model;
        MyExamListForwarder forwarder = new MyExamListForwarder(toastUtils, listener);
        RequestParams params = new RequestParams();
        // A null or empty name leaves the filter out, while pageNum and pageSize are always sent.
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ToastUtils.requestList(ApiUrls.examListUrl, params, forwarder, ExamListBean.class);
    }
}
