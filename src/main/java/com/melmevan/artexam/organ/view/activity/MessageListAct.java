/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more, with pages fetched
 * through MessageListPresenter. The adapter and the activity share dataList. Tapping a row whose
 * status is 0 sends a PUT for that message's id, and the reply goes through ReadMessageForwarder.
 * Tapping a row's button copies its remarks to the clipboard when the type is 5. The title bar's
 * right icon opens a confirm dialog, and confirming sends a PUT to CLEAR_MESSAGES_URL through
 * ClearMessagesForwarder. Both PUTs parse their reply as CommonBean and pass it to a listener
 * built on the presenter.
 */
package com.melmevan.artexam.organ.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.MyApplication;
import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.bean.main.MessageListBean;
import com.melmevan.artexam.organ.okhttp.client.OkHttpClientUtils;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataHandle;
import com.melmevan.artexam.organ.okhttp.request.CommonRequest;
import com.melmevan.artexam.organ.okhttp.response.CommonJsonCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.exam.listener.ReadMessageForwarder;
import app.exam.listener.ClearMessagesForwarder;

import model.CancelAccountModelImpl;
import text.StringUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import util.AppUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import adapter.MessageListAdapter;
import com.lxj.xpopup.core.PopupInfo;
import contract.CancelAccountModel;
import contract.MessageListView;
import api.ApiUrls;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import message.ClearMessagesListener;
import message.MessageListPresenter;
import message.ReadMessageListener;
import common.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageListAct extends BaseActivity implements MessageListView {

    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.iv_title_bar_right)
    public ImageView iv_title_bar_right;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;

    @BindView(R.id.act_message_list_empty)
    public TextView act_message_list_empty;
    @BindView(R.id.act_message_list_content)
    public RecyclerView act_message_list_content;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public MessageListPresenter presenter;
    public MessageListAdapter adapter;
    /**
     * This same instance is given to the adapter, so the adapter reads its rows from this list. It
     * is final so the adapter never loses it.
     */
    public final List<MessageListBean.DataBean> dataList = new ArrayList<>();
    /**
     * One-based page number, sent to the presenter as a string. onRefresh resets it and onLoadMore
     * advances it.
     */
    public int pageIndex = 1;
    /**
     * Kept as a string because loadMessages takes both paging values as strings.
     */
    public String pageSize = "10";

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initData() {
        tv_title_bar_txt.setText("我的消息");

        // The right title icon is hidden by default in the layout only if nothing else sets it, so
        // it is shown here to expose the clear-all action.
        iv_title_bar_right.setImageResource(R.drawable.icon_nav_clean_dark);
        iv_title_bar_right.setVisibility(View.VISIBLE);

        presenter = new MessageListPresenter(this);

        adapter = new MessageListAdapter(dataList);
        act_message_list_content.setLayoutManager(new LinearLayoutManager(this));
        act_message_list_content.setAdapter(adapter);
        // The first page is requested with pageIndex 1 and pageSize "10" before the click
        // listeners are attached.
        presenter.loadMessages(String.valueOf(pageIndex), pageSize);

        // Unread message clicked: mark it as read on the server
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Rows with any status other than 0 do nothing when tapped.
                if (dataList.get(position).getStatus() == 0) {
                    // Stored before the request is sent, so it holds the row of the most recent
                    // read request.
                    clickedPosition = position;
                    MessageListPresenter messagePresenter = presenter;
                    String id = dataList.get(position).getId();
                    CancelAccountModel model = messagePresenter.model;
                    ReadMessageListener listener = new ReadMessageListener(messagePresenter);
                    // The cast needs the presenter's model to be a CancelAccountModelImpl, or it
                    // throws ClassCastException.
                    ReadMessageForwarder forwarder = new ReadMessageForwarder((CancelAccountModelImpl) model, listener);
                    // The base path is joined with "message/" and the row id. For example, id "42"
                    // gives a URL ending in "message/42".
                    String url = StringUtil.concat("https://service.example/platform/", "message/", id);
                    // The PUT carries no body argument. The reply is parsed as CommonBean and
                    // delivered to the forwarder, then to ReadMessageListener.
                    OkHttpClientUtils.getInstance()
                            .sendRequest(CommonRequest.createPutRequest(url),
                                    new CommonJsonCallback(new DisposeDataHandle(forwarder, CommonBean.class)));
                }
            }
        });

        // The button's id must be registered here, or the child-click listener below is never
        // called for it.
        adapter.addChildClickViewIds(R.id.item_message_btn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.item_message_btn) {
                    // Only type 5 rows copy text. Empty or null remarks return silently, while
                    // other types show a toast instead.
                    if (dataList.get(position).getTypeId() == 5) {
                        String remarks = dataList.get(position).getRemarks();
                        if (TextUtils.isEmpty(remarks)) {
                            return;
                        }
                        // Uses the application context's clipboard, and the remarks are trimmed
                        // before copying.
                        ClipboardManager cm = (ClipboardManager) MyApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(remarks.trim());
                        ToastUtils.showToast("复制兑换码成功");
                    } else {
                        ToastUtils.showToast("兑换码为空");
                    }
                }
            }
        });
    }

    /**
     * Stays -1 until the first unread row is tapped.
     */
    public int clickedPosition = -1;

    @OnClick({R.id.iv_title_bar_back, R.id.iv_title_bar_right})
    public void onViewClicked(View view) {
        // Applies a fast-click check on top of the DebouncedClickListener that the binding already
        // installs.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.iv_title_bar_right:
                // The popup options use a shadowed background and the light theme.
                PopupInfo options = new PopupInfo();
                options.hasShadowBg = true;
                options.isDarkTheme = Boolean.FALSE;
                OnConfirmListener confirmCallback = new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MessageListPresenter messagePresenter = presenter;
                        CancelAccountModel model = messagePresenter.model;
                        ClearMessagesListener listener = new ClearMessagesListener(messagePresenter);
                        ClearMessagesForwarder forwarder = new ClearMessagesForwarder((CancelAccountModelImpl) model, listener);
                        String url = ApiUrls.CLEAR_MESSAGES_URL;
                        // This PUT passes an empty string as its second argument. Its reply goes
                        // through ClearMessagesForwarder to ClearMessagesListener.
                        OkHttpClientUtils.getInstance()
                                .sendRequest(CommonRequest.createPutRequest(url, ""),
                                        new CommonJsonCallback(new DisposeDataHandle(forwarder, CommonBean.class)));
                    }
                };
                // Confirm dialog before clearing all unread messages
                ConfirmPopupView popupView = new ConfirmPopupView(this, 0);
                // No title, no hint and no cancel listener, so cancel only closes the dialog. Only
                // confirm runs confirmCallback.
                popupView.title = "";
                popupView.content = "清除全部未读记录";
                popupView.hint = null;
                popupView.cancelText = "取消";
                popupView.confirmText = "清除";
                popupView.cancelListener = null;
                popupView.confirmListener = confirmCallback;
                popupView.isHideCancel = false;
                popupView.popupInfo = options;
                popupView.show();
                break;

        }
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1.
                pageIndex = 1;
                presenter.loadMessages(String.valueOf(pageIndex), pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request. After pages 1 and 2 have loaded, the next load-more
                // asks for page 3.
                pageIndex++;
                presenter.loadMessages(String.valueOf(pageIndex), pageSize);
            }
        });
    }
}
