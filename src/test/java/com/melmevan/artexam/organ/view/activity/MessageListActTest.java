/*
 * Robolectric checks of MessageListAct against the test server's "messages" rows: paging ten at a
 * time, marking one message read by tapping it, copying a message's redeem code, and clearing all
 * unread marks. open() signs in as the organisation and waits for the three listed messages before
 * each test. row() idles the main looper so the RecyclerView has bound its rows before a view
 * holder is looked up. message() reads a row back from the server data to check what the activity
 * changed there.
 */
package com.melmevan.artexam.organ.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.TestSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import examserver.ExamServer;

/** The organisation's messages (m3 read, m2 a redeem code, m1 unread; newest first). */
@RunWith(RobolectricTestRunner.class)
public class MessageListActTest {
    private MessageListAct act;

    @Before
    public void open() throws Exception {
        TestSession.startOrganisation();
        act = Robolectric.buildActivity(MessageListAct.class).setup().get();
        TestSession.await(() -> act.dataList.size() == 3);
    }

    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return act.act_message_list_content.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JSONObject message(String id) {
        return TestSession.row("messages", "id", id);
    }

    @Test
    public void listsTenAPageAndLoadsTheNextOnScrollingDown() throws Exception {
        // Nine more messages for the same user make twelve. Newest first, page one holds the ten
        // newest, with x8 (the last added) at the top, and page two holds the remaining two,
        // ending with m1.
        for (int i = 0; i < 9; i++) {
            ExamServer.data.getJSONArray("messages").add(new JSONObject().fluentPut("id", "x" + i).fluentPut("userId", "u1").fluentPut("status", 1));
        }
        act.refreshLayout.autoRefresh();
        TestSession.await(() -> act.dataList.size() == 10);
        assertEquals("x8", act.dataList.get(0).getId());
        act.refreshLayout.autoLoadMore();
        TestSession.await(() -> act.dataList.size() == 12);
        assertEquals("m1", act.dataList.get(11).getId());
        assertEquals(2, act.pageIndex);
    }

    @Test
    public void tappingAnUnreadMessageMarksItRead() throws Exception {
        // Position 2 is m1, the oldest of the three, and its unread dot is shown.
        View unread = row(2);
        assertEquals(View.VISIBLE, unread.findViewById(R.id.view_message_unread).getVisibility());
        unread.performClick();
        TestSession.await(() -> act.dataList.get(2).getStatus() == 1);
        assertEquals(1, message("m1").getIntValue("status"));
        assertEquals(View.GONE, row(2).findViewById(R.id.view_message_unread).getVisibility());
        // Only the tapped message changes, so m2 keeps status 0.
        assertEquals(0, message("m2").getIntValue("status"));
    }

    @Test
    public void theRedeemCodeIsCopiedAndOtherMessagesHaveNone() {
        row(1).findViewById(R.id.item_message_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ART-2024-0001", clipboard.getText().toString());
        assertEquals("复制兑换码成功", ShadowToast.getTextOfLatestToast());
        // Row 2 has no redeem code, so its button only shows the empty-code toast.
        row(2).findViewById(R.id.item_message_btn).performClick();
        assertEquals("兑换码为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingMarksEveryMessageRead() throws Exception {
        act.iv_title_bar_right.performClick();
        assertEquals("清除全部未读记录", TestSession.popup().content.toString());
        TestSession.popup().tv_confirm.performClick();
        TestSession.await(() -> act.dataList.stream().allMatch(m -> m.getStatus() == 1));
        assertEquals(1, message("m2").getIntValue("status"));
        // m4 is not among the listed messages and keeps status 0 after the clear.
        assertEquals(0, message("m4").getIntValue("status"));
    }
}
