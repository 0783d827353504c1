/*
 * Fetches pages of messages and writes each result straight into the message screen's public
 * fields: its data list, adapter, empty view and refresh layout. loadMessages builds a listener
 * that merges the page, wraps it in a MessageListForwarder with the model, and sends a GET with
 * pageNum and pageSize through ToastUtils.get.
 */
package message;

import android.view.View;

import com.melmevan.artexam.organ.bean.main.MessageListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.view.activity.MessageListAct;

import api.ApiUrls;
import app.exam.listener.MessageListForwarder;
import common.ToastUtils;
import contract.CancelAccountModel;
import model.CancelAccountModelImpl;

/**
 * 消息列表业务逻辑处理
 */
public class MessageListPresenter {
    public final MessageListAct view;
    public final CancelAccountModel model;

    public MessageListPresenter(MessageListAct view) {
        this.view = view;
        model = new CancelAccountModelImpl();
    }

    /**
     * Loads one page of messages. Page "1" replaces the list, later pages are appended; the empty
     * text shows while the list is empty.
     */
    public void loadMessages(String pageNum, String pageSize) {
        DisposeDataListener listener = new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                MessageListBean bean = (MessageListBean) responseObj;
                // The string "1" is the only page that clears existing rows; any other page
                // appends, so page 2 after a 10-row page 1 leaves 10 rows plus the new ones.
                if ("1".equals(pageNum)) {
                    view.dataList.clear();
                }
                // A null data list adds nothing, but the adapter, empty view and refresh states
                // are still updated below.
                if (bean.getData() != null) {
                    view.dataList.addAll(bean.getData());
                }
                view.adapter.notifyDataSetChanged();
                view.act_message_list_empty.setVisibility(view.dataList.isEmpty() ? View.VISIBLE : View.GONE);
                view.refreshLayout.finishRefresh();
                view.refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(OkHttpException e) {
                ToastUtils.showToast(e.getErrorMsg().toString());
                // Both refresh and load-more are finished, whichever started the request, so
                // neither indicator is left running after an error.
                view.refreshLayout.finishRefresh();
                view.refreshLayout.finishLoadMore();
            }
        };
        MessageListForwarder forwarder = new MessageListForwarder((CancelAccountModelImpl) model, listener);
        ToastUtils.get(ApiUrls.MESSAGE_LIST_URL, RequestParams.of("pageNum", pageNum, "pageSize", pageSize), forwarder, MessageListBean.class);
    }
}
