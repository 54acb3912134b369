/*
 * Lets the user pay the extra amount owed on an order, optionally spending account balance first
 * and paying the rest by WeChat Pay or Alipay. initView injects the order passed in the Intent,
 * either an order-list entity or an order-detail entity, and builds a PayEntity from its current
 * trade; the balance checkbox then rewrites payAmount and useBalanceAmount, and the next button
 * picks balance-only, WeChat or Alipay from that PayEntity. Outcomes reach navigateToResult from
 * the balance call's success, from mHandler for Alipay, and from close for a PayStateEvent posted
 * on EventBus.
 */
package com.fendario.fendario.feature.order.match;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.event.PayStateEvent;
import com.fendario.fendario.feature.buy_car.PayEntity;
import com.fendario.fendario.feature.buy_car.PayResult;
import com.fendario.fendario.feature.buy_car.WxPayResponse;
import com.fendario.fendario.feature.order.detail.OrderDetailEntity;
import com.fendario.fendario.feature.order.list.OrderListEntity;
import com.fendario.fendario.feature.order.result.OrderResultActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.NetworkUtils;
import com.zzh.myframework.util.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/order/OrderPriceMatchActivity")
public class OrderPriceMatchActivity extends LgoToolBarActivity {

    @BindView(R.id.rbBuyCarWx)
    RadioButton rbBuyCarWx;
    @BindView(R.id.rgBuyCarPay)
    RadioGroup rgBuyCarPay;
    @BindView(R.id.tvAddPrice)
    TextView tvAddPrice;
    @BindView(R.id.tvBuyCarBalance)
    TextView tvBuyCarBalance;
    @BindView(R.id.cbBuyCar)
    CheckBox cbBuyCar;
    @BindView(R.id.tvBuyCarPrice)
    TextView tvBuyCarPrice;
    @BindView(R.id.rbBuyCarZfb)
    RadioButton rbBuyCarZfb;

    /**
     * initView checks this first; only when it is null does it fall back to orderDetailEntity,
     * which must then be non-null.
     */
    @Autowired
    OrderListEntity orderListEntity;
    @Autowired
    OrderDetailEntity orderDetailEntity;
    /**
     * Last entry of orderDetailEntity.orderTrades, set only on the detail path; onCheck reads it
     * whenever orderListEntity is null.
     */
    private OrderDetailEntity.OrderTradeBean orderTradeBean;
    /**
     * Request body shared by all three payment calls; initView creates it and onCheck rewrites its
     * amounts, both held as decimal strings.
     */
    PayEntity payEntity;

    @Override
    public int bindLayout() {
        return R.layout.activity_order_price_match;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        setTitle("补差价");
        setRightImage(R.drawable.icon_car_detail_custom_service, this);
        // Injection must happen before the null checks below, because the two entity fields are
        // only filled here.
        ARouter.getInstance().inject(this);
        // Registration lets close receive PayStateEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (orderListEntity != null) {
            tvAddPrice.setText(String.format("￥%s元", orderListEntity.tradeInfo.totalAmount.toString()));
            tvBuyCarBalance.setText(String.format("￥%s元", orderListEntity.tradeInfo.userTotalAmount.toString()));
            tvBuyCarPrice.setText(String.format("%s元", orderListEntity.tradeInfo.totalAmount.toString()));
            // Starts with no balance used and the whole total due, so a total of 500.00 gives
            // payAmount "500.00" and useBalanceAmount "0".
            payEntity = new PayEntity();
            payEntity.orderId = orderListEntity.orderId;
            payEntity.orderTradeId = orderListEntity.tradeInfo.id;
            payEntity.useBalanceAmount = "0";
            payEntity.payAmount = orderListEntity.tradeInfo.totalAmount.toString();
            // With no balance the checkbox cannot be clicked, so onCheck is never asked to apply
            // it; doubleValue() treats 0.00 as zero, which BigDecimal.equals would not.
            if (orderListEntity.tradeInfo.userTotalAmount.doubleValue() == 0) {
                cbBuyCar.setClickable(false);
                payEntity.useBalanceAmount = "0";
            }
        } else {
            // The last trade in the list is taken as the one to pay; orderTrades must hold at
            // least one entry.
            orderTradeBean = orderDetailEntity.orderTrades.get(
                    orderDetailEntity.orderTrades.size() - 1);

            tvAddPrice.setText(String.format("￥%s元", orderTradeBean.totalAmount.toString()));
            tvBuyCarBalance.setText(String.format("￥%s元", orderTradeBean.userTotalAmount.toString()));
            tvBuyCarPrice.setText(String.format("%s元", orderTradeBean.totalAmount.toString()));
            payEntity = new PayEntity();
            payEntity.orderId = orderDetailEntity.orderId;
            payEntity.orderTradeId = orderTradeBean.id;
            payEntity.useBalanceAmount = "0";
            payEntity.payAmount = orderTradeBean.totalAmount.toString();
            if (orderTradeBean.userTotalAmount.doubleValue() == 0) {
                cbBuyCar.setClickable(false);
                payEntity.useBalanceAmount = "0";
            }
        }

    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    private void weiChatPrePay() {
        // 微信预付款
        iwxapi = WXAPIFactory
                .createWXAPI(this, "YOUR_WECHAT_APP_ID", true);


        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Stops with a toast before any server request when WeChat is not installed.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        // The device IP is added to the request before the server is asked for WeChat payment
        // data.
        payEntity.payerIp = NetworkUtils.getIPAddress(true);
        getWxPayInfo();
    }

    /**
     * bindToLifecycle limits the request to this screen's lifecycle and applyProgressBar shows
     * progress while it runs; only the success result is handled here.
     */
    private void getWxPayInfo() {
        DataManager.getInstance().getWxPayInfo(payEntity)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<WxPayResponse>() {
                    @Override
                    public void onSuccess(WxPayResponse wxPayResponse) {
                        weiChatPay(wxPayResponse);
                    }
                });
    }

    /**
     * Copies the server's signed payment fields into a PayReq and hands it to the WeChat app; this
     * method does not wait for the payment result, which this screen learns only through close.
     */
    private void weiChatPay(WxPayResponse wxPayResponse) {
        PayReq request = new PayReq();
        request.appId = wxPayResponse.appId;
        request.partnerId = wxPayResponse.partnerId;
        request.prepayId = wxPayResponse.prepayId;
        request.packageValue = wxPayResponse.packageValue;
        request.nonceStr = wxPayResponse.nonceStr;
        request.timeStamp = wxPayResponse.timeStamp;
        request.sign = wxPayResponse.sign;
        // iwxapi is created in weiChatPrePay, which must run before this.
        iwxapi.sendReq(request);
    }

    private IWXAPI iwxapi;

    /**
     * Chosen only when payAmount is "0", meaning the balance covers the whole amount; success goes
     * straight to the success result.
     */
    private void balancePay() {
        DataManager.getInstance().balancePay(payEntity)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        navigateToResult(true);
                    }
                });
    }

    /**
     * The server returns an order string that is passed unchanged to aliPay.
     */
    private void getAliPayInfo() {
        DataManager.getInstance().getAliPayInfo(payEntity)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String orderInfo) {
                        aliPay(orderInfo);
                    }
                });
    }

    /**
     * 必须异步调用
     */
    private void aliPay(final String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler as a message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPriceMatchActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Tags the Alipay result message; mHandler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // "9000" opens the success result, "6001" only shows a toast and keeps this
                    // screen open, and any other status opens the failure result.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        navigateToResult(true);
                        ToastUtils.showShort("支付成功");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("用户取消支付");
                    } else {
                        navigateToResult(false);
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * ThreadMode.MAIN delivers the event on the UI thread; isPaySuccess picks the success or
     * failure result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(PayStateEvent event) {
        if (event.isPaySuccess) {
            navigateToResult(true);
        } else {
            navigateToResult(false);
        }
    }

    /**
     * Opens the result screen with state MATCH_SUCCESS or PAY_FAIL, then closes this screen
     * so back navigation does not return to a finished payment.
     */
    private void navigateToResult(boolean isSuccess) {
        ARouter.getInstance().build("/result/OrderResultActivity")
                .withInt("state", isSuccess ? OrderResultActivity.MATCH_SUCCESS : OrderResultActivity.PAY_FAIL)
                .navigation();
        finish();
    }

    @Override
    public void onWidgetClick(View view) {
        // Only the next button is handled; any other view id is ignored.
        switch (view.getId()) {
            case R.id.tvOrderAddPriceNext:
            Log.d("pay", payEntity.toString());
                // The check compares strings, so only the literal "0" that onCheck sets selects
                // balance payment; otherwise WeChat is used if its radio button is checked, and
                // Alipay in every other case.
                if (payEntity.payAmount.equals("0")) {
                    // 补差价额为0 余额支付
                    balancePay();
                } else if (rgBuyCarPay.getCheckedRadioButtonId() == rbBuyCarWx.getId()) {
                    // 微信支付
                    weiChatPrePay();
                } else {
                    // 支付宝支付
                    getAliPayInfo();
                }
                break;
        }
    }

    /**
     * Butter Knife binds the next button here and passes the view on to onClick.
     */
    @OnClick(R.id.tvOrderAddPriceNext)
    void onMyClick(View view) {
        onClick(view);
    }

    /**
     * Recomputes what is still owed from the current trade. Checked with balance at least the
     * total: total 300 and balance 500 give useBalanceAmount "300" and payAmount "0", and both
     * payment buttons are disabled. Checked with a smaller balance: total 300 and balance 100 give
     * useBalanceAmount "100" and payAmount "200", with WeChat preselected. Unchecked: payAmount
     * returns to the full total and useBalanceAmount to "0".
     */
    @OnCheckedChanged(R.id.cbBuyCar)
    void onCheck(boolean checked) {
        if (checked && orderListEntity != null) {
            if (orderListEntity.tradeInfo.userTotalAmount
                    .compareTo(orderListEntity.tradeInfo.totalAmount) >= 0) {
                tvBuyCarPrice.setText("0元");
                // No payment method stays selected; with payAmount "0" the next button goes to
                // balance payment anyway.
                rgBuyCarPay.clearCheck();
                rbBuyCarZfb.setEnabled(false);
                rbBuyCarWx.setEnabled(false);
                payEntity.useBalanceAmount = orderListEntity.tradeInfo.totalAmount.toString();
                payEntity.payAmount =  "0";
            } else {
                rgBuyCarPay.check(rbBuyCarWx.getId());
                rbBuyCarZfb.setEnabled(true);
                rbBuyCarWx.setEnabled(true);
                tvBuyCarPrice.setText(String
                        .format("%s元", orderListEntity.tradeInfo.totalAmount
                                .subtract(orderListEntity.tradeInfo.userTotalAmount)
                                .toString()));
                payEntity.useBalanceAmount = orderListEntity.tradeInfo.userTotalAmount.toString();
                payEntity.payAmount = orderListEntity.tradeInfo.totalAmount
                        .subtract(orderListEntity.tradeInfo.userTotalAmount)
                        .toString();
            }
        } else if (checked && orderDetailEntity != null) {
            if (orderTradeBean.userTotalAmount
                    .compareTo(orderTradeBean.totalAmount) >= 0) {
                tvBuyCarPrice.setText("0元");
                rgBuyCarPay.clearCheck();
                rbBuyCarZfb.setEnabled(false);
                rbBuyCarWx.setEnabled(false);
                payEntity.useBalanceAmount = orderTradeBean.totalAmount.toString();
                payEntity.payAmount =  "0";
            } else {
                rgBuyCarPay.check(rbBuyCarWx.getId());
                rbBuyCarZfb.setEnabled(true);
                rbBuyCarWx.setEnabled(true);
                tvBuyCarPrice.setText(String
                        .format("%s元", orderTradeBean.totalAmount
                                .subtract(orderTradeBean.userTotalAmount)
                                .toString()));
                payEntity.useBalanceAmount = orderTradeBean.userTotalAmount.toString();
                payEntity.payAmount = orderTradeBean.totalAmount
                        .subtract(orderTradeBean.userTotalAmount)
                        .toString();
            }
        } else {
            // Unchecked: the full trade total is owed again and no balance is used.
            if (orderListEntity != null) {
                tvBuyCarPrice.setText(String
                        .format("%s元", orderListEntity.tradeInfo.totalAmount
                                .toString()));
                payEntity.payAmount = orderListEntity.tradeInfo.totalAmount
                        .toString();
            } else {
                tvBuyCarPrice.setText(String
                        .format("%s元", orderTradeBean.totalAmount
                                .toString()));
                payEntity.payAmount = orderTradeBean.totalAmount.toString();
            }
            // WeChat is selected again and both methods re-enabled, undoing what the
            // covering-balance branch may have left.
            rgBuyCarPay.check(rbBuyCarWx.getId());
            rbBuyCarZfb.setEnabled(true);
            rbBuyCarWx.setEnabled(true);
            payEntity.useBalanceAmount = "0";
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops close from receiving PayStateEvent once this screen is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
