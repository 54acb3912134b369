/*
 * Cancels pending orders and checks that the chosen reason reaches the backend. From the list,
 * item 2 is picked in the reason dialog. The cancel screen's order number and colour are checked,
 * the screen is closed, and the order is at status 7. From the detail, the dialog is confirmed
 * without a pick, and the detail then shows the first reason.
 */
package com.fendario.fendario.feature.order.cancel;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.OrderTestCase;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cancel an order with a reason, and without picking one. */
public class OrderCancelActivityTest extends OrderTestCase {

    @Test
    public void cancelFromTheListWithAReason() throws Exception {
        long id = order(0);
        click(row(list()).findViewById(R.id.tvItemOrderCancel));
        // Item 2 of the reason dialog; the detail later shows that reason's text.
        confirmDialog(2);
        OrderCancelActivity cancel = follow(OrderCancelActivity.class);
        assertTrue(texts(cancel).containsAll(asList("订单编号：" + id, "极地白")));
        click(cancel, R.id.ivOrderClose);
        assertTrue(cancel.isFinishing());
        // Status 7 is the closed state that the detail test heads with its closed text.
        assertEquals(7, backend.orderStatus(id));
        detail(id, "我不想买了");
    }

    @Test
    public void cancelFromTheDetailWithoutPickingSendsTheFirstReason() throws Exception {
        long id = order(0);
        click(detail(id, "等待您付款"), R.id.tvOrderCancel);
        confirmDialog(-1);
        follow(OrderCancelActivity.class);
        detail(id, "购车人信息有误");
    }
}
