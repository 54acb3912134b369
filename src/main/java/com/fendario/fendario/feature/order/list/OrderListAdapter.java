/*
 * Binds each OrderListEntity to one item_order row: the order id, product name and whole-yuan
 * total go into text views, Glide loads the top image, and the status field picks the state label
 * and which action buttons show. Each status branch first calls hideAllStatus, then re-shows only
 * the buttons that state needs and registers them with addOnClickListener, so taps reach whoever
 * listens for the adapter's child clicks. Rows are recycled, so every branch sets the label and
 * the button row's visibility itself instead of relying on an earlier bind.
 */
package com.fendario.fendario.feature.order.list;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

public class OrderListAdapter extends BaseQuickAdapter<OrderListEntity, BaseViewHolder> {

    public OrderListAdapter() {
        // Null data starts the adapter with no rows; items are supplied later through the
        // adapter's data methods.
        super(R.layout.item_order, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity item) {

        // %d needs an integral argument; orderId is a long, so it prints in full. The price uses
        // intValue(), which drops the fraction, so 1999.99 shows as 1999; totalPayAmount must be
        // non-null here.
        helper.setText(R.id.tvItemOrderId, String.format("订单编号：%d", item.orderId))
                .setText(R.id.tvItemOrderCarTitle, item.spuName)
                .setText(R.id.tvItemOrderPrice, String.format("￥%d元", item.totalPayAmount.intValue()));

        // Glide ties the load to this image view, so a recycled row's pending load for an older
        // item is replaced by this one.
        Glide.with(mContext).load(item.spuTopImg).into((ImageView) helper.getView(R.id.ivItemOrderCarPic));

        // Statuses other than 0-5 and 7 fall to the default case, which clears the state text and
        // hides the buttons, so nothing a recycled row showed last is kept.
        switch (item.status) {
            case 0:// 待付款
                helper.setText(R.id.tvItemOrderState, "待付款");
                // In this adapter library setGone(id, true) makes the view visible and false sets
                // it GONE; here the button row is shown.
                helper.setGone(R.id.llOrderStatus, true);
                hideAllStatus(helper);
                // setVisible(true) brings back a button that hideAllStatus has just set to GONE.
                helper.setVisible(R.id.tvItemOrderPay, true);
                helper.setVisible(R.id.tvItemOrderCancel, true);
                helper.setVisible(R.id.tvItemOrderChangeInfo, true);
                helper.addOnClickListener(R.id.tvItemOrderPay)
                        .addOnClickListener(R.id.tvItemOrderCancel)
                        .addOnClickListener(R.id.tvItemOrderChangeInfo);
                break;
            case 1:// 待审核
                helper.setText(R.id.tvItemOrderState, "待审核");
                // The button row starts hidden and is shown only if a flag below matches; with
                // addAmountStatus 1 and reviewStatus 2 both buttons appear, and with neither the
                // row stays gone.
                helper.setGone(R.id.llOrderStatus, false);
                hideAllStatus(helper);
                if (item.addAmountStatus == 1) {
                    helper.setGone(R.id.llOrderStatus, true);
                    helper.setVisible(R.id.tvItemOrderAddPrice, true);
                    helper.addOnClickListener(R.id.tvItemOrderAddPrice);
                }
                if (item.reviewStatus == 2) {
                    helper.setGone(R.id.llOrderStatus, true);
                    helper.setVisible(R.id.tvItemOrderAdditionalInfo, true);
                    helper.addOnClickListener(R.id.tvItemOrderAdditionalInfo);
                }
                break;
            case 2:// 待提车
                helper.setText(R.id.tvItemOrderState, "待提车");
                // Same label as status 3, but this state offers no actions, so the row stays
                // hidden.
                helper.setGone(R.id.llOrderStatus, false);
                hideAllStatus(helper);
                break;
            // Shares the label of status 2 but adds the take-car info and inspection actions.
            case 3:// 待提车
                helper.setText(R.id.tvItemOrderState, "待提车");
                helper.setGone(R.id.llOrderStatus, true);
                hideAllStatus(helper);
                helper.setVisible(R.id.tvItemOrderTakeCarInfo, true);
                helper.setVisible(R.id.tvItemOrderInspectCar, true);
                helper.addOnClickListener(R.id.tvItemOrderTakeCarInfo)
                        .addOnClickListener(R.id.tvItemOrderInspectCar);
                break;
            case 4:// 待评价
                helper.setText(R.id.tvItemOrderState, "待评价");
                helper.setGone(R.id.llOrderStatus, true);
                hideAllStatus(helper);
                // Only the appraise action is offered for this state.
                helper.setVisible(R.id.tvItemOrderAppraise, true);
                helper.addOnClickListener(R.id.tvItemOrderAppraise);
                break;
            case 5:// 交易成功
                helper.setText(R.id.tvItemOrderState, "交易成功");
                hideAllStatus(helper);
                helper.setGone(R.id.llOrderStatus, false);
                break;
            case 7:// 交易关闭
                helper.setText(R.id.tvItemOrderState, "交易关闭");
                hideAllStatus(helper);
                helper.setGone(R.id.llOrderStatus, false);
                break;
            default:
                helper.setText(R.id.tvItemOrderState, "");
                hideAllStatus(helper);
                helper.setGone(R.id.llOrderStatus, false);
                break;
        }
    }

    /**
     * Sets every action button to GONE, so no button from a recycled row's earlier status survives
     * before a branch re-shows its own.
     */
    private void hideAllStatus(BaseViewHolder helper) {
        helper.setGone(R.id.tvItemOrderPay, false);
        helper.setGone(R.id.tvItemOrderCancel, false);
        helper.setGone(R.id.tvItemOrderChangeInfo, false);
        helper.setGone(R.id.tvItemOrderAddPrice, false);
        helper.setGone(R.id.tvItemOrderAdditionalInfo, false);
        helper.setGone(R.id.tvItemOrderTakeCarInfo, false);
        helper.setGone(R.id.tvItemOrderInspectCar, false);
        helper.setGone(R.id.tvItemOrderAppraise, false);
    }
}
