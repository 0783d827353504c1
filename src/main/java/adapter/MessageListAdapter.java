package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.MessageListBean;

import java.util.List;

/**
 * 消息列表 adapter: title, text and time of each message, a dot while it is unread, and the
 * button that copies its redeem code.
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {

    public MessageListAdapter(List<MessageListBean.DataBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_content, item.getContent());
        helper.setText(R.id.tv_message_time, item.getCreateTime());
        // Status 0 is unread.
        helper.setGone(R.id.view_message_unread, item.getStatus() != 0);
    }
}
