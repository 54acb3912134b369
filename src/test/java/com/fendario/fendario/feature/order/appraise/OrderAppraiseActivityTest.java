/*
 * Exercises the order review screen on a status 4 order. The submit checks the star rating first
 * and the text length second, and a rating of 4 shows its label. After a photo is added,
 * confirmAndFailToUpload makes the submit fail twice: once through a failing storage credentials
 * path, and once by deleting the first photo's local file. No object is stored by either attempt.
 * Removing the broken photo lets the review go through, moving the order to status 5 with one
 * stored object.
 */
package com.fendario.fendario.feature.order.appraise;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.OrderTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Review an order: stars, at least 8 characters and a photo. */
public class OrderAppraiseActivityTest extends OrderTestCase {

    @Test
    public void reviewWithStarsTextAndAPhoto() throws Exception {
        long id = order(4);
        OrderAppraiseActivity appraise = launch(OrderAppraiseActivity.class, orderId(id));
        // Nothing is set yet, so the star check is the first to fail.
        click(appraise, R.id.tvConfirm);
        assertEquals("请选择星级评价", lastToast());
        appraise.srbOrderAppraise.setRating(4);
        assertEquals("很棒", appraise.tvOrderAppraise.getText().toString());
        // Padded short text is still refused by the length check.
        appraise.etOrderAppraise.setText("  很满意的车  ");
        click(appraise, R.id.tvConfirm);
        assertEquals("评价不得少于8个字", lastToast());

        waitUntil("the add tile", () -> appraise.rvOrderAppraise.getChildCount() == 1);
        click(appraise.rvOrderAppraise.getChildAt(0));
        pickImage(appraise);
        waitUntil("the photo and the add tile", () -> appraise.rvOrderAppraise.getChildCount() == 2);
        appraise.etOrderAppraise.setText("车况很好，提车很顺利");
        // the upload fails: the progress closes
        backend.failPath("/v2/provider/oss/credentials");
        confirmAndFailToUpload(appraise);
        backend.passPath("/v2/provider/oss/credentials");
        // the first photo is gone before its upload: the second is neither uploaded nor sent
        click(appraise.rvOrderAppraise.getChildAt(1));
        pickImage(appraise);
        assertTrue(new File(appraise.appraiseList.get(0).localPath).delete());
        confirmAndFailToUpload(appraise);
        assertEquals(0, backend.storedObjects().size());
        // The first tile is the photo whose file was deleted; its delete button leaves the second
        // photo and the add tile.
        click(appraise.rvOrderAppraise.getChildAt(0).findViewById(R.id.ivOrderAppraiseDel));
        click(appraise, R.id.tvConfirm);
        waitUntil("the review", appraise::isFinishing);
        assertEquals("评价成功", lastToast());
        // Status 5 after a successful review.
        assertEquals(5, backend.orderStatus(id));
        // One object: the second photo, uploaded once.
        assertEquals(1, backend.storedObjects().size());
    }

    private void confirmAndFailToUpload(OrderAppraiseActivity appraise) {
        // Counted before the click, so an older toast cannot satisfy the wait.
        int toasts = ShadowToast.shownToastCount();
        click(appraise, R.id.tvConfirm);
        // Both must hold: a new toast has appeared and the progress dialog is no longer showing.
        waitUntil("the failed upload's toast, the progress closed", () -> ShadowToast.shownToastCount() > toasts
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络异常，稍后再试", lastToast());
    }
}
