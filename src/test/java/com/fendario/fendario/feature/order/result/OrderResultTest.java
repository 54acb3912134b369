/*
 * Launches the result page once per state with a given order id, and checks its title, its button
 * text and where the button leads. check() taps the button and expects the page to finish. It then
 * expects either no started activity, or the named class carrying the same order id. The cases
 * show that an id of 0 and a match success start nothing, while a take-car success opens the
 * review screen.
 */
package com.fendario.fendario.feature.order.result;

import android.content.Intent;
import android.os.Bundle;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.appraise.OrderAppraiseActivity;
import com.fendario.fendario.feature.order.detail.OrderDetailActivity;
import com.fendario.host.Host;

import org.junit.Test;

import static com.fendario.fendario.feature.order.result.OrderResultActivity.MATCH_SUCCESS;
import static com.fendario.fendario.feature.order.result.OrderResultActivity.PAY_FAIL;
import static com.fendario.fendario.feature.order.result.OrderResultActivity.PAY_SUCCESS_WITHOUT_ORDER_ID;
import static com.fendario.fendario.feature.order.result.OrderResultActivity.PAY_SUCCESS_WITH_ORDER_ID;
import static com.fendario.fendario.feature.order.result.OrderResultActivity.TAKE_CAR_SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The result page of each state and where its button leads.
 */
public class OrderResultTest extends AppTestCase {

    @Test
    public void eachStateShowsItsTextAndNextStep() {
        // With id 77 a pay success opens the order detail; with id 0 it only finishes.
        check(PAY_SUCCESS_WITH_ORDER_ID, 77, "下单成功", "返回查看订单", OrderDetailActivity.class.getName());
        check(PAY_SUCCESS_WITHOUT_ORDER_ID, 0, "下单成功", "返回查看订单", null);
        check(MATCH_SUCCESS, 77, "差价已补齐", "返回查看订单", null);
        check(PAY_FAIL, 77, "支付失败", "返回查看订单", OrderDetailActivity.class.getName());
        check(PAY_FAIL, 0, "支付失败", "返回查看订单", null);
        check(TAKE_CAR_SUCCESS, 77, "提车成功", "去评价", OrderAppraiseActivity.class.getName());
    }

    /**
     * A null next means the button only closes the page.
     */
    private void check(int state, long orderId, String title, String button, String next) {
        Bundle extras = new Bundle();
        extras.putInt("state", state);
        extras.putLong("orderId", orderId);
        OrderResultActivity result = launch(OrderResultActivity.class, extras);
        assertTrue(texts(result).contains(title));
        assertTrue(texts(result).contains(button));

        click(result, R.id.tvResultNext);
        assertTrue(result.isFinishing());
        if (next == null) {
            // Host.nextStartedActivity is null when nothing was started.
            assertNull(Host.nextStartedActivity());
        } else {
            Intent intent = nextStarted();
            assertEquals(next, intent.getComponent().getClassName());
            // The -1 default keeps a missing extra from passing, even when the expected id is 0.
            assertEquals(orderId, intent.getLongExtra("orderId", -1));
        }
    }
}
