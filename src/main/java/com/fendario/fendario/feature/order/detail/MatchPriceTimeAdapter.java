package com.fendario.fendario.feature.order.detail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

import java.util.List;

/**
 * 补差价时间适配器
 */

public class MatchPriceTimeAdapter extends
    BaseQuickAdapter<OrderDetailEntity.OrderTradeBean, BaseViewHolder> {

  public MatchPriceTimeAdapter(@Nullable List<OrderDetailEntity.OrderTradeBean> data) {
    super(R.layout.item_match_price_time, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderDetailEntity.OrderTradeBean item) {
    if (item.tradeStatus == 1) {
      helper.setGone(R.id.tvOrderMatchPriceTime, true);
      // Position plus one gives the ordinal, e.g. layout position 2 yields "3次补差价时间".
      String text = String.format(helper.getLayoutPosition() + 1 + "次补差价时间：%s", item.updateTime);
      // The first paid row omits the ordinal.
      if (helper.getLayoutPosition() < 1) {
        helper.setText(R.id.tvOrderMatchPriceTime, String.format("补差价时间：%s", item.updateTime));
      }else {
        helper.setText(R.id.tvOrderMatchPriceTime, text);
      }
    }else {
      // An unpaid row has no time and is hidden; paid rows above show the view again, so a
      // recycled view does not keep the gone state.
      helper.setGone(R.id.tvOrderMatchPriceTime, false);
    }
  }
}
