/*
 * Renders each installment plan row: the down payment formatted by NumberFormatUtil, the monthly
 * payment, the number of periods, and a checkbox that mirrors the item's isChecked flag.
 */
package com.fendario.fendario.feature.buy_car.step_1;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.fendario.fendario.utils.NumberFormatUtil;

public class PaymentAdapter extends BaseQuickAdapter<PreDetailEntity.InstallmentsBean, BaseViewHolder> {

    public PaymentAdapter() {
        super(R.layout.item_car_detail_pay_plan_radio_button, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreDetailEntity.InstallmentsBean item) {

        // The monthly payment is truncated by intValue, so 2999.99 is shown as "2999元". A month of
        // 36 is shown as "36期".
        helper.setText(R.id.tvItemPaymentDownPayment, NumberFormatUtil.UniConversiontString(item.downPayment))
                .setText(R.id.tvItemPaymentMonthPayment, item.monthPayment.intValue() + "元")
                .setText(R.id.tvItemPaymentPeriod, item.month + "期");

        // Both states are set explicitly because rows are recycled, and a reused row would
        // otherwise keep another plan's check.
        if (item.isChecked) {
            helper.setChecked(R.id.cbItemPayment, true);
        } else {
            helper.setChecked(R.id.cbItemPayment, false);
        }

    }
}
