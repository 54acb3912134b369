package com.fendario.fendario.feature.order.appraise;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.OrderTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J35 review an order: stars, at least 8 characters and a photo. */
public class OrderAppraiseActivityTest extends OrderTestCase {

    @Test
    public void reviewWithStarsTextAndAPhoto() throws Exception {
        long id = order(4);
        OrderAppraiseActivity appraise = launch(OrderAppraiseActivity.class, orderId(id));
        click(appraise, R.id.tvConfirm);
        assertEquals("请选择星级评价", lastToast());
        appraise.srbOrderAppraise.setRating(4);
        assertEquals("很棒", appraise.tvOrderAppraise.getText().toString());
        appraise.etOrderAppraise.setText("  很满意的车  ");
        click(appraise, R.id.tvConfirm);
        assertEquals("评价不得少于8个字", lastToast());

        waitUntil("the add tile", () -> appraise.rvOrderAppraise.getChildCount() == 1);
        click(appraise.rvOrderAppraise.getChildAt(0));
        pickImage(appraise);
        waitUntil("the photo and the add tile", () -> appraise.rvOrderAppraise.getChildCount() == 2);
        appraise.etOrderAppraise.setText("车况很好，提车很顺利");
        click(appraise, R.id.tvConfirm);
        waitUntil("the review", appraise::isFinishing);
        assertEquals("评价成功", lastToast());
        assertEquals(5, backend.orderStatus(id));
        assertEquals(1, backend.storedObjects().size());
    }
}
