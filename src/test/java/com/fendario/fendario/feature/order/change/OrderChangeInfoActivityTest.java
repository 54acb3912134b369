/*
 * Edits the buyer info of a pending order. First the loaded form refuses a ten-digit phone, then
 * saves a new name and phone that the detail shows. Then, with the review-data load failing, a
 * second form is filled from scratch. Both ID card sides are picked as images, and reading them
 * fills the name. The phone and a three-level area are then chosen, and the save goes to the same
 * order.
 */
package com.fendario.fendario.feature.order.change;

import android.support.v7.widget.RecyclerView;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.OrderTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

/** Change the buyer info of a pending order. */
public class OrderChangeInfoActivityTest extends OrderTestCase {

    @Test
    public void changeTheBuyerInfo() throws Exception {
        long id = order(0);
        OrderChangeInfoActivity change = launch(OrderChangeInfoActivity.class, orderId(id));
        waitUntil("the buyer", () -> "张三".equals(change.etBuyCarName.getText().toString()));
        assertEquals("北京市 北京市 朝阳区", change.tvBuyCarArea.getText().toString());
        // Ten digits, one short of eleven, so the phone check refuses it.
        change.etBuyCarPhone.setText("1390013900");
        click(change, R.id.tvModifyData);
        assertEquals("请正确填写购车人手机号", lastToast());

        change.etBuyCarName.setText("李四");
        change.etBuyCarPhone.setText("13900139000");
        click(change, R.id.tvModifyData);
        waitUntil("the save", change::isFinishing);
        assertEquals("资料提交成功", lastToast());
        detail(id, "李四    13900139000");

        // the load fails: the photos, phone and area typed anew are saved to this order
        backend.failPath("/v1/app/order/reviewData/" + id);
        OrderChangeInfoActivity retyped = launch(OrderChangeInfoActivity.class, orderId(id));
        for (int side : new int[]{R.id.rlBuyCarIdPeople, R.id.rlBuyCarIdEmblem}) {
            click(retyped, side);
            // Item 1 of the source dialog leads to an image picker request, which pickImage
            // answers.
            shadowOf(getLatestAlertDialog()).clickOnItem(1);
            pickImage(retyped);
        }
        // The name field is filled from the pictures, since the load failed.
        waitUntil("the OCR reading", () -> "张三".equals(retyped.etBuyCarName.getText().toString()));
        retyped.etBuyCarPhone.setText(TEL);
        click(retyped, R.id.tvBuyCarArea);
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.rvAreaList);
        // Province, city, then district, each tapped in its own level of the area list.
        for (String name : new String[]{"北京市", "北京城区", "东城区"}) {
            click(row(areas, name));
        }
        click(retyped, R.id.tvModifyData);
        waitUntil("the save", retyped::isFinishing);
        detail(id, "张三    13800138000");
    }
}
