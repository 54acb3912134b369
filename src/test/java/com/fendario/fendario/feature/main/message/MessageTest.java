package com.fendario.fendario.feature.main.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.login.LoginActivity;
import com.fendario.fendario.feature.main.MainActivity;
import com.fendario.fendario.feature.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTestCase {

    private static final String TEL = "13800000013";

    /**
     * Index 2 of the bottom navigation is the messages tab. The idle lets the tab's views be
     * created before they are read.
     */
    private MainActivity messagesTab() {
        MainActivity main = launch(MainActivity.class);
        main.bnve.setCurrentItem(2);
        idle();
        return main;
    }

    @Test
    public void messagesTabShowsTheLatestOfEachTypeAndOpeningOrdersOrNoticesMarksThemRead() {
        login(TEL);
        // Type 0 is the order type. The 7 is the order the message refers to, as 42 becomes
        // orderId below.
        backend.addMessage(TEL, 0, 7, "支付成功", "订单7首付已支付");
        MainActivity main = messagesTab();
        waitUntil("order row", () -> "订单7首付已支付".equals(text(main, R.id.tvMessageOrder)));
        // This notice comes from seeded data; the test adds no notice.
        assertEquals("双十二购车节开启，指定车型首付立减2000元。", text(main, R.id.tvMessageNotice));
        // One unread order message before the row is opened.
        assertEquals(1, backend.unreadCount(TEL, 0));

        click(main, R.id.rvMessageOrder);
        Intent list = nextStarted();
        assertEquals(MessageListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("type", -1));
        assertEquals("订单通知", list.getStringExtra("title"));
        // Opening the list marks the messages read on the backend asynchronously, hence the wait.
        waitUntil("order messages read", () -> backend.unreadCount(TEL, 0) == 0);

        // the notice row's badge goes when its notices are opened
        View noticeDate = main.findViewById(R.id.tvMessageNoticeDate);
        assertTrue(badged(noticeDate));
        click(main, R.id.rvMessageNotice);
        assertEquals(2, nextStarted().getIntExtra("type", -1));
        waitUntil("notices read", () -> backend.unreadCount(TEL, 2) == 0);
        assertFalse(badged(noticeDate));
    }

    /** Whether a badge, a filled circle in the view's overlay, is drawn over the view. */
    private static boolean badged(View view) {
        // Sizes are floored at 1 because Bitmap.createBitmap rejects zero; a view that is not yet
        // laid out, at 0×0, gets a 1×1 bitmap.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // True if any circle was drawn; its colour and place are not checked.
        return shadowOf(canvas).hasDrawnCircle();
    }

    @Test
    public void loggedOutMessagesLeadToLogin() {
        MainActivity main = messagesTab();
        click(main, R.id.rvMessageSystem);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachMessageTypeOpensItsTarget() {
        login(TEL);
        // The body carries HTML tags; the assertion on tvMessageBody expects them rendered away,
        // leaving "订单42已提交".
        backend.addMessage(TEL, 0, 42, "订单已提交", "<b>订单42</b>已提交");
        Bundle orders = new Bundle();
        orders.putString("title", "订单通知");
        orders.putInt("type", 0);
        MessageListActivity orderList = launch(MessageListActivity.class, orders);
        RecyclerView rv = orderList.findViewById(R.id.rvList);
        waitUntil("order list", () -> rv.getChildCount() > 0);
        assertEquals("订单42已提交", ((TextView) rv.getChildAt(0).findViewById(R.id.tvMessageBody)).getText().toString());
        click(rv.getChildAt(0).findViewById(R.id.llMessageContainer));
        Intent order = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order id arrives as a long extra.
        assertEquals(42L, order.getLongExtra("orderId", 0));

        Bundle notices = new Bundle();
        notices.putString("title", "公告");
        notices.putInt("type", 2);
        MessageListActivity noticeList = launch(MessageListActivity.class, notices);
        RecyclerView rv2 = noticeList.findViewById(R.id.rvList);
        waitUntil("notice list", () -> rv2.getChildCount() > 0);
        click(rv2.getChildAt(0).findViewById(R.id.llMessageContainer));
        // Notices open a detail screen rather than an order.
        MessageDetailActivity detail = follow(MessageDetailActivity.class);
        waitUntil("notice body", () -> text(detail, R.id.tvMessageBody).contains("首付立减2000元"));
        assertTrue(texts(detail).contains("双十二购车节"));
    }

    @Test
    public void openedPushNoticeShowsItsOrderAndBackLeadsToTheMainScreen() {
        login(TEL);
        // Sent only to the app's own package. businessId is a string inside the extraMap JSON and
        // becomes order 42.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", "订单通知")
                .putExtra("extraMap", "{\"businessId\":\"42\"}"));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        detail.onBackPressed();
        // Back from an order opened this way starts MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
