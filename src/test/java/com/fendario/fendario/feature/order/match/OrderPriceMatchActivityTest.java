package com.fendario.fendario.feature.order.match;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.OrderTestCase;
import com.fendario.fendario.feature.order.result.OrderResultActivity;

import org.junit.Test;

import java.math.BigDecimal;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** Pay a price difference. */
public class OrderPriceMatchActivityTest extends OrderTestCase {

    @Test
    public void payThePriceDifferenceWithTheBalance() throws Exception {
        long id = order(1);
        backend.addPriceDifference(id, new BigDecimal("500"));
        click(row(list()).findViewById(R.id.tvItemOrderAddPrice));
        // Pays a 500 price difference on a paid order from the list. With the seed balance of
        // 1200, ticking the balance leaves 0 to pay. The result page reports a match, the balance
        // drops to 700 and the row shows no action.
        OrderPriceMatchActivity match = follow(OrderPriceMatchActivity.class);
        assertEquals("￥500元", match.tvAddPrice.getText().toString());
        assertEquals("￥1200元", match.tvBuyCarBalance.getText().toString());

        tap(match.cbBuyCar);
        // 500 is fully covered by the 1200 balance, leaving 0 to pay.
        assertEquals("0元", match.tvBuyCarPrice.getText().toString());
        click(match, R.id.tvOrderAddPriceNext);
        assertEquals(OrderResultActivity.MATCH_SUCCESS, started(OrderResultActivity.class).getIntExtra("state", 0));
        // compareTo, not equals, so the BigDecimal scale does not matter: 1200 - 500 = 700.
        assertEquals(0, new BigDecimal("700").compareTo(backend.balance(TEL)));
        assertEquals(asList(), shown(row(list()), ROW_ACTIONS));
    }
}
