/*
 * Fills each row of the price-difference list from one order trade record: the total and traded
 * amounts, an ordinal label, and the payment details. Rows with tradeStatus 1 show the balance
 * used and the pay channel. Rows with status 0 show ￥0.00 and "unpaid".
 */
package com.fendario.fendario.feature.order.detail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

import java.util.List;

/**
 * 补差价适配器
 */

public class AddPriceAdapter extends
    BaseQuickAdapter<OrderDetailEntity.OrderTradeBean, BaseViewHolder> {

  public AddPriceAdapter(@Nullable List<OrderDetailEntity.OrderTradeBean> data) {
    super(R.layout.item_add_price, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderDetailEntity.OrderTradeBean item) {
    // totalAmount and tradeAmount must be non-null, since toString is called on them; each shows
    // as a ￥ sign followed by the value's text.
    helper
        .setText(R.id.tvItemOrderDownPaymentAgio, String.format("￥%s", item.totalAmount.toString()))
        .setText(R.id.tvItemOrderDownPaymentAgioPrice, String.format("￥%s", item.tradeAmount.toString()));

    // Rows from the second onward get an ordinal label; position 1 shows "2次补差价", and the first
    // row shows the layout's own text.
    if (helper.getLayoutPosition() >= 1) {
      helper.setText(R.id.textView36, helper.getLayoutPosition() + 1 + "次补差价");
    } else {
      helper.setText(R.id.textView36, "补差价");
    }

    // Only statuses 1 (paid) and 0 (unpaid) set the discount and type views.
    if (item.tradeStatus == 1) {
      helper
          .setText(R.id.tvItemOrderDownPaymentAgioDiscount, String.format("￥%s", item.useBalanceAmount.toString()));

      // Channels 0, 1 and 2 map to WeChat Pay, Alipay and account balance; any other value sets no
      // type text.
      if (item.payChannel == 0) {
        helper
            .setText(R.id.tvItemOrderDownPaymentAgioType,
                "微信");
      } else if (item.payChannel == 1) {
        helper
            .setText(R.id.tvItemOrderDownPaymentAgioType,
                "支付宝");
      } else if (item.payChannel == 2) {
        helper
            .setText(R.id.tvItemOrderDownPaymentAgioType,
                "余额");
      }

    } else if (item.tradeStatus == 0) {
      // An unpaid record used no balance, so the discount is shown as a fixed zero and not read
      // from useBalanceAmount.
      helper
          .setText(R.id.tvItemOrderDownPaymentAgioDiscount, "￥0.00")
          .setText(R.id.tvItemOrderDownPaymentAgioType,
              "未支付");
    }
  }
}
