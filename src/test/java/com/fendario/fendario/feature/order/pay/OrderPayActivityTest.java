/*
 * Pays a pending order from its list row with the balance. The balance is first raised to 10000 so
 * that it covers the 9800 total. The pay screen shows both amounts, and ticking the balance leaves
 * 0 to pay. The result page gets the order id, and the order moves to status 1 with 200 left.
 */
package com.fendario.fendario.feature.order.pay;

import android.content.Intent;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.OrderTestCase;
import com.fendario.fendario.feature.order.result.OrderResultActivity;

import org.junit.Test;

import java.math.BigDecimal;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pay a pending order (status 0) from the list. */
public class OrderPayActivityTest extends OrderTestCase {

    /**
     * Checks the state and order id of the result page that was started next.
     */
    private void assertResult(int state, long id) {
        Intent result = started(OrderResultActivity.class);
        assertEquals(state, result.getIntExtra("state", 0));
        assertEquals(id, result.getLongExtra("orderId", 0));
    }

    @Test
    public void payFromTheListWithTheBalance() throws Exception {
        long id = order(0);
        // Raised above the 9800 total, since the seed balance of 1200 would not cover it.
        backend.setBalance(TEL, new BigDecimal("10000"));
        click(row(list()).findViewById(R.id.tvItemOrderPay));
        OrderPayActivity pay = follow(OrderPayActivity.class);
        assertTrue(texts(pay).containsAll(asList("订单编号：" + id, "￥10000元", "9800元")));

        tap(pay.findViewById(R.id.cbBuyCar));
        assertEquals("0元", text(pay, R.id.tvBuyCarPrice));
        click(pay, R.id.tvBuyCarNext);
        assertResult(OrderResultActivity.PAY_SUCCESS_WITH_ORDER_ID, id);
        assertEquals(1, backend.orderStatus(id));
        // 10000 - 9800 = 200; compareTo ignores scale.
        assertEquals(0, new BigDecimal("200").compareTo(backend.balance(TEL)));
    }
}
