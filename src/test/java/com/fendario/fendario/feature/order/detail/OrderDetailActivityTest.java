/*
 * Checks which bottom actions the order detail shows for each status, read through shown() over
 * ACTIONS, and deletes a closed order. A pending order offers cancel, change and pay. A paid order
 * with a price difference and a document request offers those two. One order then moves through
 * statuses 2, 3, 4, 5 and 7, and each is checked against its heading and expected labels. Deleting
 * at status 7 leaves the earlier order as the backend's latest.
 */
package com.fendario.fendario.feature.order.detail;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.order.OrderTestCase;

import org.junit.Test;

import java.math.BigDecimal;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Order detail, the actions of each status, and deleting a closed order. */
public class OrderDetailActivityTest extends OrderTestCase {

    /**
     * All detail action ids in a fixed order; shown() reports the visible labels in this order.
     */
    private static final int[] ACTIONS = {R.id.tvOrderDel, R.id.tvOrderCancel, R.id.tvOrderChangeInfo, R.id.tvOrderAdditional,
            R.id.tvOrderAddPrice, R.id.tvOrderContact, R.id.tvOrderNavigation, R.id.tvOrderAppraise, R.id.tvOrderPay,
            R.id.tvOrderInspect};

    @Test
    public void eachStatusShowsItsActionsAndAClosedOrderIsDeleted() throws Exception {
        long pending = order(0);
        OrderDetailActivity detail = detail(pending, "订单编号：" + pending);
        assertTrue(texts(detail).containsAll(asList("等待您付款", "张三    13800138000")));
        assertEquals(asList("取消订单", "修改信息", "去付款"), shown(detail.llOrderBottomContainer, ACTIONS));
        long first = order(1);
        backend.addPriceDifference(first, new BigDecimal("500"));
        backend.requestMoreDocuments(first, "请补充银行流水");
        detail = detail(first, "请补充银行流水");
        assertEquals(asList("补充资料", "补差价"), shown(detail.llOrderBottomContainer, ACTIONS));
        long id = order(2);
        // Both arrays are indexed by status; the entries for statuses outside the loop stay empty.
        String[] heads = {"", "", "廉购车正在帮您验车中", "等待您提车", "完成交易", "交易成功", "", "交易关闭"};
        String[][] expected = {{}, {}, {}, {"联系4S店", "导航", "确认提车"}, {"去评价"}, {}, {}, {"删除订单"}};
        for (int status : new int[]{2, 3, 4, 5, 7}) {
            backend.setOrderStatus(id, status);
            // Waiting for the heading also waits for the reload after the status change.
            detail = detail(id, heads[status]);
            assertEquals("status " + status, asList(expected[status]), shown(detail.llOrderBottomContainer, ACTIONS));
            if (status == 5) {
                // the ID card row's view bound again to the review-passed cell, as a recycled view is
                RecyclerView data = detail.rvOrderDetailPutData;
                RecyclerView.ViewHolder holder = data.getChildViewHolder(row(data, "身份证"));
                data.getAdapter().onBindViewHolder(holder, 1);
                TextView name = holder.itemView.findViewById(R.id.tvItemOrderData);
                assertEquals("审核通过", name.getText().toString());
            }
        }
        click(detail, R.id.tvOrderDel);
        waitUntil("the screen to close", detail::isFinishing);
        assertEquals("删除成功", lastToast());
        // After the delete, the backend's latest order is the one created before it.
        assertEquals(first, backend.lastOrderId());
    }
}
