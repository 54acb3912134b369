package com.fendario.fendario.feature.order.pay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fendario.fendario.feature.buy_car.BuyCarStep3Activity;
import com.fendario.fendario.feature.buy_car.step_2.CreateOrderResponse;
import com.fendario.fendario.feature.order.detail.OrderDetailEntity;
import com.fendario.fendario.feature.order.list.OrderListEntity;

/**
 * Pays a pending order (status 0) the way step 3 of buying pays: the down-payment trade is
 * orderListEntity.tradeInfo or orderDetailEntity.orderTrades[0]; the list entity is used when
 * present. A full balance cover pays by balance, otherwise by WeChat or Alipay.
 */
@Route(path = "/order/OrderPayActivity")
public class OrderPayActivity extends BuyCarStep3Activity {

    @Autowired
    OrderListEntity orderListEntity;
    @Autowired
    OrderDetailEntity orderDetailEntity;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // createOrderResponse is built after super.initData, so whatever that call left in the
        // field is replaced.
        super.initData(savedInstanceState);
        createOrderResponse = new CreateOrderResponse();
        // When both entities are present the list entity wins. Its tradeInfo must not be null.
        if (orderListEntity != null) {
            createOrderResponse.orderId = orderListEntity.orderId;
            createOrderResponse.orderTradeId = orderListEntity.tradeInfo.id;
            createOrderResponse.totalPayAmount = orderListEntity.tradeInfo.totalAmount;
            createOrderResponse.userBalanceAmount = orderListEntity.tradeInfo.userTotalAmount;
            createOrderResponse.spuTopImg = orderListEntity.spuTopImg;
            createOrderResponse.spuName = orderListEntity.spuName;
            createOrderResponse.colorName = orderListEntity.colorName;
        } else {
            // The first trade of the detail is the down payment.
            OrderDetailEntity.OrderTradeBean orderTradeBean = orderDetailEntity.orderTrades.get(0);
            createOrderResponse.orderId = orderDetailEntity.orderId;
            createOrderResponse.orderTradeId = orderTradeBean.id;
            createOrderResponse.totalPayAmount = orderTradeBean.totalAmount;
            createOrderResponse.userBalanceAmount = orderTradeBean.userTotalAmount;
            createOrderResponse.spuTopImg = orderDetailEntity.spuTopImg;
            createOrderResponse.spuName = orderDetailEntity.spuName;
            createOrderResponse.colorName = orderDetailEntity.colorName;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);
        // Set after super.initView so this title replaces the one step 3 sets.
        setTitle("支付订单");
    }

    /**
     * No buying steps come before paying an order.
     */
    @Override
    protected void closeEarlierSteps() {
    }
}
