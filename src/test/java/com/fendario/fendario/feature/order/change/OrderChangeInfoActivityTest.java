package com.fendario.fendario.feature.order.change;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.OrderTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J31 change the buyer info of a pending order. */
public class OrderChangeInfoActivityTest extends OrderTestCase {

    @Test
    public void changeTheBuyerInfo() throws Exception {
        long id = order(0);
        OrderChangeInfoActivity change = launch(OrderChangeInfoActivity.class, orderId(id));
        waitUntil("the buyer", () -> "张三".equals(change.etBuyCarName.getText().toString()));
        assertEquals("北京市 北京市 朝阳区", change.tvBuyCarArea.getText().toString());
        change.etBuyCarPhone.setText("1390013900");
        click(change, R.id.tvModifyData);
        assertEquals("请正确填写购车人手机号", lastToast());

        change.etBuyCarName.setText("李四");
        change.etBuyCarPhone.setText("13900139000");
        click(change, R.id.tvModifyData);
        waitUntil("the save", change::isFinishing);
        assertEquals("资料提交成功", lastToast());
        detail(id, "李四    13900139000");
    }
}
