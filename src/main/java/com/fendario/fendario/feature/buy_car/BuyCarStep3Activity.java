/*
 * Reads the created order from the router extras and shows its car, colour, amount and the user's
 * balance. It keeps a PayEntity that onCheck updates whenever the balance checkbox changes. The
 * pay button uses balance pay when nothing is left to pay outside, and otherwise WeChat or Alipay
 * as chosen by the radio group. Balance pay reports through its observer, Alipay through mHandler,
 * and WeChat through a PayStateEvent from EventBus; every path that ends in a result goes through
 * navigateToResult.
 */
package com.fendario.fendario.feature.buy_car;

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
import android.widget.RelativeLayout;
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
import com.fendario.fendario.event.CloseEvent;
import com.fendario.fendario.event.PayStateEvent;
import com.fendario.fendario.feature.buy_car.step_2.CreateOrderResponse;
import com.fendario.fendario.feature.order.result.OrderResultActivity;
import com.fendario.fendario.utils.NumberFormatUtil;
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

/**
 * Third step of the buy-car flow: pays the new order's first trade by balance, WeChat or Alipay.
 * Either outcome opens the result page and closes the earlier steps (CloseEvent 2). OrderPayActivity
 * pays a pending order the same way.
 */
@Route(path = "/buy/BuyCarStep3Activity")
public class BuyCarStep3Activity extends LgoToolBarActivity {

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
    @BindView(R.id.rlBuyCarBalanceContainer)
    RelativeLayout rlBuyCarBalanceContainer;
    @BindView(R.id.rbBuyCarWx)
    RadioButton rbBuyCarWx;
    @BindView(R.id.rbBuyCarZfb)
    RadioButton rbBuyCarZfb;
    @BindView(R.id.rgBuyCarPay)
    RadioGroup rgBuyCarPay;
    @BindView(R.id.tvBuyCarPrice)
    TextView tvBuyCarPrice;
    @BindView(R.id.tvBuyCarNext)
    TextView tvBuyCarNext;

    /**
     * Every id and amount on this screen comes from here, so the launching route must pass it.
     */
    @Autowired
    protected CreateOrderResponse createOrderResponse;

    /**
     * The request body for all three pay calls. onCheck rewrites useBalanceAmount and payAmount,
     * and payAmount "0" selects balance pay.
     */
    PayEntity payEntity;

    private IWXAPI iwxapi;

    @Override
    public int bindLayout() {
        return R.layout.activity_buy_car_step_3;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("支付首付款");
        // Unregistered in onDestroy; WeChat results arrive as PayStateEvent while this screen exists.
        EventBus.getDefault().register(this);

        tvBuyCarOrderId.setText(String.format("订单编号：%d", createOrderResponse.orderId));
        Glide.with(this).load(createOrderResponse.spuTopImg).into(ivBuyCarPic);
        tvBuyCarDetail.setText(createOrderResponse.spuName);
        tvBuyCarDownPayment.setText(NumberFormatUtil.UniConversiontString(createOrderResponse.totalPayAmount));
        tvBuyCarColor.setText(createOrderResponse.colorName);
        tvBuyCarBalance.setText(String.format("￥%s元", createOrderResponse.userBalanceAmount.toString()));
        tvBuyCarPrice.setText(String.format("%s元", createOrderResponse.totalPayAmount.toString()));

        payEntity = new PayEntity();
        payEntity.orderId = createOrderResponse.orderId;
        payEntity.orderTradeId = createOrderResponse.orderTradeId;
        // The balance is not used until the checkbox says so.
        payEntity.useBalanceAmount = "0";
        // Starts as the full amount, so paying without touching the checkbox charges everything
        // outside.
        payEntity.payAmount = createOrderResponse.totalPayAmount.toString();
        // Compared through doubleValue so that 0 and 0.00 both count as no balance, and the
        // checkbox then cannot turn balance use on.
        if (createOrderResponse.userBalanceAmount.doubleValue() == 0) {
            cbBuyCar.setClickable(false);
        }
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // Injection must run before createOrderResponse is read in initView.
        ARouter.getInstance().inject(this);
    }

    private void weiChatPrePay() {
        // 微信预付款
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Checked before the server is asked, so no prepay request is made when WeChat is missing.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        // The device's address goes with the prepay request.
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
                        // The result comes back as a PayStateEvent from WXPayEntryActivity.
                        iwxapi.sendReq(request);
                    }
                });
    }

    private void balancePay() {
        DataManager.getInstance().balancePay(payEntity)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Only success navigates; on failure this screen stays open so the user
                        // can try again.
                        navigateToResult(true);
                    }
                });
    }

    private void getAliPayInfo() {
        DataManager.getInstance().getAliPayInfo(payEntity)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(final String orderInfo) {
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, String> result = new PayTask(BuyCarStep3Activity.this).payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The result goes back through mHandler because navigateToResult
                                // starts an activity and finishes this one, which has to happen on
                                // the main thread.
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    }
                });
    }

    /**
     * Tags messages that carry an Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                String resultStatus = new PayResult((Map<String, String>) msg.obj).getResultStatus();
                // 9000 支付成功，6001 用户取消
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
     * Opens the result page (paid or failed) for this order and closes steps 1 and 2 and this
     * screen.
     */
    private void navigateToResult(boolean isSuccess) {
        // The result page gets the outcome as a state constant and the order id as a long.
        ARouter.getInstance().build("/result/OrderResultActivity")
                .withInt("state", isSuccess ? OrderResultActivity.PAY_SUCCESS_WITH_ORDER_ID
                        : OrderResultActivity.PAY_FAIL)
                .withLong("orderId", createOrderResponse.orderId)
                .navigation();
        // The result page is started first, and then steps 1 and 2 and this screen close beneath
        // it.
        closeEarlierSteps();
        finish();
    }

    /**
     * Closes buying steps 1 and 2.
     */
    protected void closeEarlierSteps() {
        // Protected so that a subclass can close a different set of screens.
        EventBus.getDefault().post(new CloseEvent(2));
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvBuyCarNext:
                // payAmount is the literal "0" only after onCheck found that the balance covers
                // the total.
                if (payEntity.payAmount.equals("0")) {
                    // 余额足够，余额支付
                    balancePay();
                } else if (rgBuyCarPay.getCheckedRadioButtonId() == rbBuyCarWx.getId()) {
                    weiChatPrePay();
                } else {
                    getAliPayInfo();
                }
                break;
        }
    }

    @OnClick(R.id.tvBuyCarNext)
    void onMyCLick(View view) {
        onClick(view);
    }

    @OnCheckedChanged(R.id.cbBuyCar)
    void onCheck(boolean checked) {
        if (checked) {
            // Example: balance 5000 and total 5000 covers everything. Balance 3000 and total 5000
            // leaves 2000 to pay by WeChat or Alipay.
            if (createOrderResponse.userBalanceAmount.compareTo(createOrderResponse.totalPayAmount) >= 0) {
                // The balance covers everything: no outside payment.
                tvBuyCarPrice.setText("0元");
                // Clearing and disabling both methods leaves no outside payment to choose.
                rgBuyCarPay.clearCheck();
                rbBuyCarZfb.setEnabled(false);
                rbBuyCarWx.setEnabled(false);
                // Only the total is deducted, not the whole balance.
                payEntity.useBalanceAmount = createOrderResponse.totalPayAmount.toString();
                payEntity.payAmount = "0";
            } else {
                // The balance covers part; the rest goes through WeChat (default) or Alipay.
                rgBuyCarPay.check(rbBuyCarWx.getId());
                rbBuyCarZfb.setEnabled(true);
                rbBuyCarWx.setEnabled(true);
                String rest = createOrderResponse.totalPayAmount.subtract(createOrderResponse.userBalanceAmount).toString();
                tvBuyCarPrice.setText(String.format("%s元", rest));
                payEntity.useBalanceAmount = createOrderResponse.userBalanceAmount.toString();
                payEntity.payAmount = rest;
            }
        } else {
            // Unchecking restores the starting state: full amount outside, no balance, and WeChat
            // selected.
            tvBuyCarPrice.setText(String.format("%s元", createOrderResponse.totalPayAmount.toString()));
            payEntity.payAmount = createOrderResponse.totalPayAmount.toString();
            payEntity.useBalanceAmount = "0";
            rgBuyCarPay.check(rbBuyCarWx.getId());
            rbBuyCarZfb.setEnabled(true);
            rbBuyCarWx.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so no PayStateEvent reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
