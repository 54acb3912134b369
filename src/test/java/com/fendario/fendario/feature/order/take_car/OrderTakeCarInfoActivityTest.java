/*
 * Opens pick-up info from the row of a status 3 order and checks the dealer contact and address
 * lines. The contact button then starts a dial intent for the shown number, and navigation starts
 * a view intent to a map page.
 */
package com.fendario.fendario.feature.order.take_car;

import android.content.Intent;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.OrderTestCase;
import com.fendario.host.Host;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pick-up info: dealer, call, navigate. */
public class OrderTakeCarInfoActivityTest extends OrderTestCase {

    @Test
    public void pickUpInfoShowsTheDealerCallsAndNavigates() throws Exception {
        order(3);
        click(row(list()).findViewById(R.id.tvItemOrderTakeCarInfo));
        OrderTakeCarInfoActivity info = follow(OrderTakeCarInfoActivity.class);
        assertTrue(texts(info).containsAll(asList("王经理    01088886666", "分期购车城东交付中心", "北京市朝阳区东三环中路8号")));

        click(info, R.id.tvOrderContact);
        Intent intent = Host.nextStartedActivity();
        // Action and data are joined so that one assertion checks both.
        assertEquals(Intent.ACTION_DIAL + " tel:01088886666", intent.getAction() + " " + intent.getDataString());
        click(info, R.id.tvOrderNavigation);
        intent = Host.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the end of the path is checked, not the host.
        assertTrue(intent.getDataString().endsWith("/web/map.html"));
    }
}
