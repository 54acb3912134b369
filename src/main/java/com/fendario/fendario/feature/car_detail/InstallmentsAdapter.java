/*
 * Turns each installment plan of a car into one list row that shows the down payment, the monthly
 * payment and the number of periods.
 */
package com.fendario.fendario.feature.car_detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;
import com.fendario.fendario.utils.NumberFormatUtil;

public class InstallmentsAdapter extends BaseQuickAdapter<CarDetailEntity.InstallmentsBean, BaseViewHolder> {


    public InstallmentsAdapter() {
        super(R.layout.item_car_detail_installments, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDetailEntity.InstallmentsBean item) {
        // The down payment is formatted by NumberFormatUtil. The monthly payment is cut to whole
        // units by intValue, so 2345.67 shows as 2345元, and it needs a non-null monthPayment.
        helper.setText(R.id.tvItemPaymentDownPayment, NumberFormatUtil.UniConversiontString(item.downPayment))
                .setText(R.id.tvItemPaymentMonthPayment, item.monthPayment.intValue() + "元")
                .setText(R.id.tvItemPaymentPeriod, item.month + "期");
    }
}
