/*
 * Checks the order list. It shows an empty state before any order, then a row with order number,
 * pending label and price that opens the detail with its id. The same row's visible actions are
 * compared through ROW_ACTIONS as the order is paid, given a price difference and a document
 * request, and moved through later statuses. Confirming pick-up at status 3 starts the result page
 * and moves the order to status 4.
 */
package com.fendario.fendario.feature.order.list;

import android.content.Intent;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.OrderTestCase;
import com.fendario.fendario.feature.order.detail.OrderDetailActivity;
import com.fendario.fendario.feature.order.result.OrderResultActivity;

import org.junit.Test;

import java.math.BigDecimal;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Order list, confirming pick-up, and the actions of each status. */
public class OrderListActivityTest extends OrderTestCase {

    @Test
    public void listShowsTheOrdersAndARowOpensItsDetail() throws Exception {
        login(TEL);
        OrderListActivity empty = launch(OrderListActivity.class);
        // The user is logged in but has no orders yet.
        waitUntil("the empty state", () -> texts(empty).contains("暂无订单"));

        long id = order(0);
        OrderListActivity list = list();
        // 9800 is the total of the fixed order placed by OrderTestCase.
        assertTrue(texts(list).containsAll(asList("订单编号：" + id, "待付款", "￥9800元")));
        click(row(list));
        assertEquals(id, started(OrderDetailActivity.class).getLongExtra("orderId", 0));
    }

    @Test
    public void eachStatusShowsItsActions() throws Exception {
        long id = order(0);
        assertEquals(asList("取消订单", "修改信息", "去付款"), shown(row(list()), ROW_ACTIONS));
        backend.markTradePaid(id, 0);
        // Paid at status 0 with nothing requested: no row action is shown.
        assertEquals(asList(), shown(row(list()), ROW_ACTIONS));
        backend.addPriceDifference(id, new BigDecimal("500"));
        backend.requestMoreDocuments(id, "请补充银行流水");
        // Order follows ROW_ACTIONS, so add price comes before additional info.
        assertEquals(asList("补差价", "补充资料"), shown(row(list()), ROW_ACTIONS));
        // Indexed by status; the labels for statuses outside the loop stay empty.
        String[][] expected = {{}, {}, {}, {"提车信息", "确认提车"}, {"去评价"}, {}, {}, {}};
        for (int status : new int[]{2, 3, 4, 5, 7}) {
            backend.setOrderStatus(id, status);
            assertEquals("status " + status, asList(expected[status]), shown(row(list()), ROW_ACTIONS));
        }
    }

    @Test
    public void confirmPickUpLeadsToTheResultPage() throws Exception {
        long id = order(3);
        // The inspect-car button is the one that confirms pick-up.
        click(row(list()).findViewById(R.id.tvItemOrderInspectCar));
        confirmDialog(-1);
        Intent result = started(OrderResultActivity.class);
        assertEquals(OrderResultActivity.TAKE_CAR_SUCCESS, result.getIntExtra("state", 0));
        assertEquals(id, result.getLongExtra("orderId", 0));
        assertEquals(4, backend.orderStatus(id));
    }
}
