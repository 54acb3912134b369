package com.fendario.fendario.feature.order.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.event.PayStateEvent;
import com.fendario.fendario.feature.buy_car.PayEntity;
import com.fendario.fendario.feature.buy_car.PayResult;
import com.fendario.fendario.feature.buy_car.WxPayResponse;
import com.fendario.fendario.feature.order.detail.OrderDetailEntity;
import com.fendario.fendario.feature.order.list.OrderListEntity;
import com.fendario.fendario.utils.NumberFormatUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.NetworkUtils;
import com.zzh.myframework.util.ToastUtils;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays a pending order (status 0) the way step 3 of buying pays: the down-payment trade is
 * orderListEntity.tradeInfo or orderDetailEntity.orderTrades[0]; the list entity is used when
 * present. A full balance cover pays by balance, otherwise by WeChat or Alipay.
 */
@Route(path = "/order/OrderPayActivity")
public class OrderPayActivity extends LgoToolBarActivity {

    @BindView(R.id.tvBuyCarOrderId)
    TextView tvBuyCarOrderId;
    @BindView(R.id.ivBuyCarPic)
    ImageView ivBuyCarPic;
    @BindView(R.id.tvBuyCarDetail)
    TextView tvBuyCarDetail;
    @BindView(R.id.tvBuyCarDownPayment)
    TextView tvBuyCarDownPayment;
    @BindView(R.id.tvBuyCarColor)
    TextView tvBuyCarColor;
    @BindView(R.id.tvBuyCarBalance)
    TextView tvBuyCarBalance;
    @BindView(R.id.cbBuyCar)
    CheckBox cbBuyCar;
    @BindView(R.id.rgBuyCarPay)
    RadioGroup rgBuyCarPay;
    @BindView(R.id.rbBuyCarWx)
    RadioButton rbBuyCarWx;
    @BindView(R.id.rbBuyCarZfb)
    RadioButton rbBuyCarZfb;
    @BindView(R.id.tvBuyCarPrice)
    TextView tvBuyCarPrice;

    @Autowired
    OrderListEntity orderListEntity;
    @Autowired
    OrderDetailEntity orderDetailEntity;
    /**
     * Amount of the trade to pay and the user's balance, taken from whichever entity was passed.
     */
    private BigDecimal totalAmount;
    private BigDecimal userTotalAmount;
    PayEntity payEntity;
    private IWXAPI iwxapi;

    @Override
    public int bindLayout() {
        return R.layout.activity_buy_car_step_3;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("支付订单");
        ARouter.getInstance().inject(this);
        // WeChat results come back as PayStateEvent while this screen exists.
        EventBus.getDefault().register(this);
        payEntity = new PayEntity();
        String spuTopImg;
        String spuName;
        String colorName;
        BigDecimal totalPayAmount;
        if (orderListEntity != null) {
            payEntity.orderId = orderListEntity.orderId;
            payEntity.orderTradeId = orderListEntity.tradeInfo.id;
            totalAmount = orderListEntity.tradeInfo.totalAmount;
            userTotalAmount = orderListEntity.tradeInfo.userTotalAmount;
            spuTopImg = orderListEntity.spuTopImg;
            spuName = orderListEntity.spuName;
            colorName = orderListEntity.colorName;
            totalPayAmount = orderListEntity.totalPayAmount;
        } else {
            // The first trade of the detail is the down payment.
            OrderDetailEntity.OrderTradeBean orderTradeBean = orderDetailEntity.orderTrades.get(0);
            payEntity.orderId = orderDetailEntity.orderId;
            payEntity.orderTradeId = orderTradeBean.id;
            totalAmount = orderTradeBean.totalAmount;
            userTotalAmount = orderTradeBean.userTotalAmount;
            spuTopImg = orderDetailEntity.spuTopImg;
            spuName = orderDetailEntity.spuName;
            colorName = orderDetailEntity.colorName;
            totalPayAmount = orderDetailEntity.totalPayAmount;
        }
        tvBuyCarOrderId.setText(String.format("订单编号：%d", payEntity.orderId));
        Glide.with(this).load(spuTopImg).into(ivBuyCarPic);
        tvBuyCarDetail.setText(spuName);
        tvBuyCarDownPayment.setText(NumberFormatUtil.UniConversiontString(totalPayAmount));
        tvBuyCarColor.setText(colorName);
        tvBuyCarBalance.setText(String.format("￥%s元", userTotalAmount.toString()));
        // Starts with the whole amount paid outside the balance.
        onCheck(false);
        if (userTotalAmount.doubleValue() == 0) {
            cbBuyCar.setClickable(false);
        }
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @OnCheckedChanged(R.id.cbBuyCar)
    void onCheck(boolean checked) {
        if (checked && userTotalAmount.compareTo(totalAmount) >= 0) {
            // The balance covers everything: nothing to pay outside it.
            tvBuyCarPrice.setText("0元");
            rgBuyCarPay.clearCheck();
            rbBuyCarZfb.setEnabled(false);
            rbBuyCarWx.setEnabled(false);
            payEntity.useBalanceAmount = totalAmount.toString();
            payEntity.payAmount = "0";
        } else {
            // Partial cover uses the whole balance; unchecked uses none. WeChat is the default.
            BigDecimal useBalance = checked ? userTotalAmount : BigDecimal.ZERO;
            rgBuyCarPay.check(rbBuyCarWx.getId());
            rbBuyCarZfb.setEnabled(true);
            rbBuyCarWx.setEnabled(true);
            tvBuyCarPrice.setText(String.format("%s元", totalAmount.subtract(useBalance).toString()));
            payEntity.useBalanceAmount = checked ? userTotalAmount.toString() : "0";
            payEntity.payAmount = totalAmount.subtract(useBalance).toString();
        }
    }

    @OnClick(R.id.tvBuyCarNext)
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvBuyCarNext:
                if (payEntity.payAmount.equals("0")) {
                    // 余额支付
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

    private void weiChatPrePay() {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        payEntity.payerIp = NetworkUtils.getIPAddress(true);
        DataManager.getInstance().getWxPayInfo(payEntity)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<WxPayResponse>() {
                    @Override
                    public void onSuccess(WxPayResponse wxPayResponse) {
                        PayReq request = new PayReq();
                        request.appId = wxPayResponse.appId;
                        request.partnerId = wxPayResponse.partnerId;
                        request.prepayId = wxPayResponse.prepayId;
                        request.packageValue = wxPayResponse.packageValue;
                        request.nonceStr = wxPayResponse.nonceStr;
                        request.timeStamp = wxPayResponse.timeStamp;
                        request.sign = wxPayResponse.sign;
                        // The result comes back as a PayStateEvent, handled in close().
                        iwxapi.sendReq(request);
                    }
                });
    }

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
     * 必须异步调用: payV2 blocks, so it runs on its own thread and posts the result to mHandler.
     */
    private void aliPay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 9000 支付成功, 6001 用户取消
                if (TextUtils.equals(resultStatus, "9000")) {
                    navigateToResult(true);
                    ToastUtils.showShort("支付成功");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showShort("用户取消支付");
                } else {
                    navigateToResult(false);
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(PayStateEvent event) {
        navigateToResult(event.isPaySuccess);
    }

    /**
     * Opens the result screen with state 1 (paid) or 4 (failed) for this order, then closes.
     */
    private void navigateToResult(boolean isSuccess) {
        ARouter.getInstance().build("/result/OrderResultActivity")
                .withLong("orderId", payEntity.orderId)
                .withInt("state", isSuccess ? 1 : 4)// 1支付成功、4支付失败
                .navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
