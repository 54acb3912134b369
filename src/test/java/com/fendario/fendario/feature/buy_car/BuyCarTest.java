/*
 * Covers buying step 1 (plan and colour, and the entity handed to step 2) and step 3 (paying an
 * order made by BuyCarTestCase.order). Step 3 is paid by balance, by a balance that falls short or
 * is spent elsewhere, by Alipay through PayTask's test switch, and by WeChat through its SDK's
 * message channel. Each path is judged by the OrderResultActivity intent it starts, whether the
 * screens finish, and the order status and balance the backend then holds.
 */
package com.fendario.fendario.feature.buy_car;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.fendario.fendario.R;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.buy_car.step_1.BuyCarStep1Activity;
import com.fendario.fendario.feature.buy_car.step_2.BuyCarStep2Activity;
import com.fendario.fendario.feature.buy_car.step_2.CreateOrderEntity;
import com.fendario.fendario.feature.buy_car.step_2.CreateOrderResponse;
import com.fendario.fendario.feature.order.result.OrderResultActivity;
import com.fendario.fendario.wxapi.WXPayEntryActivity;
import com.fendario.host.Host;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Buying step 1 (plan and colour) and step 3 (paying by balance, WeChat or Alipay).
 */
public class BuyCarTest extends BuyCarTestCase {

    @Test
    public void step1ChoosesPlanAndColourThenGoesOn() {
        login(TEL);
        Bundle extras = new Bundle();
        extras.putInt("spuId", 1);
        final BuyCarStep1Activity step1 = launch(BuyCarStep1Activity.class, extras);
        // The screen is ready once the car's price details, the purchase tax row among them, are
        // shown.
        waitUntil("the car", () -> texts(step1).contains("购置税"));

        click(step1, R.id.tvBuyCarNext);
        // Next without a plan is refused with a toast.
        assertEquals("请选择分期方案", lastToast());
        click(row(step1.findViewById(R.id.rvBuyCarPayment), "24期"));
        click(row(step1.findViewById(R.id.rvBuyCarColor), "宝石蓝"));
        // With 宝石蓝 chosen Next stays disabled; picking 曜岩黑 enables it and sets the price to
        // 20300元.
        assertFalse(step1.findViewById(R.id.tvBuyCarNext).isEnabled());
        click(row(step1.findViewById(R.id.rvBuyCarColor), "曜岩黑"));
        assertEquals("20300元", text(step1, R.id.tvBuyCarPrice));

        click(step1, R.id.tvBuyCarNext);
        Intent next = nextStarted();
        assertEquals(BuyCarStep2Activity.class.getName(), next.getComponent().getClassName());
        CreateOrderEntity entity = next.getParcelableExtra("createOrderEntity");
        assertEquals(1, entity.spuId);
        // Plan 24期 and colour 曜岩黑 must arrive in step 2 as installment 12 and sku 102.
        assertEquals(12, entity.installmentId);
        assertEquals(102, entity.skuId);
    }

    @Test
    public void step3PaysByBalanceAndClosesTheEarlierSteps() {
        // A balance of 20000 covers the 10300元 this order shows before the box is ticked.
        backend.setBalance(TEL, new BigDecimal("20000"));
        CreateOrderResponse order = order();
        Bundle extras = new Bundle();
        extras.putInt("spuId", 1);
        // Steps 1 and 2 are open beneath step 3 so the test can see a successful payment finish
        // all three.
        BuyCarStep1Activity step1 = launch(BuyCarStep1Activity.class, extras);
        extras.putParcelable("createOrderEntity", new CreateOrderEntity());
        BuyCarStep2Activity step2 = launch(BuyCarStep2Activity.class, extras);
        BuyCarStep3Activity step3 = step3(order);
        assertTrue(texts(step3).contains("订单编号：" + order.orderId));
        assertEquals("10300元", text(step3, R.id.tvBuyCarPrice));

        tap(step3.cbBuyCar);
        // Ticking the balance box brings the amount left to pay to 0元.
        assertEquals("0元", text(step3, R.id.tvBuyCarPrice));
        click(step3, R.id.tvBuyCarNext);
        Intent result = nextStarted();
        assertEquals(OrderResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("state", 0));
        assertEquals(order.orderId, result.getLongExtra("orderId", 0));
        assertTrue(step1.isFinishing());
        assertTrue(step2.isFinishing());
        assertTrue(step3.isFinishing());
        assertEquals(1, backend.orderStatus(order.orderId));
        // State 1 on the result screen and status 1 in the backend mean paid; 20000 minus 10300
        // leaves 9700.
        assertEquals(0, new BigDecimal("9700").compareTo(backend.balance(TEL)));
    }

    @Test
    public void step3BalanceThatDoesNotCover() {
        backend.setBalance(TEL, new BigDecimal("300"));
        BuyCarStep3Activity step3 = step3(order());
        tap(step3.cbBuyCar);
        // 300 against 10300 leaves 10000元 to pay; the payment method stays WeChat and 300 goes as
        // the balance part.
        assertEquals("10000元", text(step3, R.id.tvBuyCarPrice));
        assertEquals(R.id.rbBuyCarWx, step3.rgBuyCarPay.getCheckedRadioButtonId());
        assertEquals("300", step3.payEntity.useBalanceAmount);

        // the balance is spent elsewhere after the order was made: the server refuses
        backend.setBalance(TEL, new BigDecimal("20000"));
        // The screen reads 20000 when it opens; the balance then drops to 100, so the server, not
        // the screen, refuses.
        final BuyCarStep3Activity rich = step3(order());
        backend.setBalance(TEL, new BigDecimal("100"));
        tap(rich.cbBuyCar);
        click(rich, R.id.tvBuyCarNext);
        waitUntil("the refusal", () -> "余额不足".equals(lastToast()));
        assertFalse(rich.isFinishing());
        // Status 0 means the order is still unpaid, and the screen stays open.
        assertEquals(0, backend.orderStatus(rich.createOrderResponse.orderId));

        backend.setBalance(TEL, BigDecimal.ZERO);
        CheckBox none = step3(order()).cbBuyCar;
        // With a zero balance the box cannot be ticked at all.
        assertFalse(none.isClickable());
    }

    @Test
    public void step3OutsidePaymentsAnswerUnpaidUnlessPaid() {
        final BuyCarStep3Activity step3 = step3(order());
        click(step3, R.id.tvBuyCarNext);
        // With no WeChat app present, paying by the default WeChat option ends in a toast.
        assertEquals("未安装微信", lastToast());
        // with WeChat there, the PayReq is built from this answer: it names the app the screen registers
        AtomicReference<WxPayResponse> wx = new AtomicReference<>();
        // Asking DataManager directly shows the appId the screen would put into its pay request.
        DataManager.getInstance().getWxPayInfo(step3.payEntity).subscribe(wx::set);
        waitUntil("the WeChat pay answer", () -> wx.get() != null);
        assertEquals("YOUR_WECHAT_APP_ID", wx.get().appId);

        tap(step3.rbBuyCarZfb);
        click(step3, R.id.tvBuyCarNext);
        // Without the switch below, PayTask answers as cancelled: the order stays at 0 and the
        // screen stays open.
        waitUntil("the Alipay answer", () -> "用户取消支付".equals(lastToast()));
        assertFalse(step3.isFinishing());
        assertEquals(0, backend.orderStatus(step3.createOrderResponse.orderId));

        // payNextOrderForTest makes the next PayTask call answer paid, so this Next leads to the
        // result screen with state 1.
        PayTask.payNextOrderForTest();
        click(step3, R.id.tvBuyCarNext);
        Intent result = nextStarted();
        assertEquals(1, result.getIntExtra("state", 0));
        assertTrue(step3.isFinishing());

        // WeChat answers through WXPayEntryActivity: a cancelled payment is a failed one
        BuyCarStep3Activity other = step3(order());
        // A fresh step 3 gives the WeChat answer a live screen; ERR_USER_CANCEL must lead to state
        // 4 for that order.
        wechatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
        result = nextStarted();
        assertEquals(OrderResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(4, result.getIntExtra("state", 0));
        assertEquals(other.createOrderResponse.orderId, result.getLongExtra("orderId", 0));
        assertTrue(other.isFinishing());
    }

    /** WeChat delivers a pay result to the app's WXPayEntryActivity through the SDK's own channel. */
    private void wechatAnswers(int errCode) {
        // Packs a PayResp into a bundle and sends it with MMessageActV2 as the WeChat app would,
        // addressed to WXPayEntryActivity in this package; the send starts an activity that the
        // test then launches itself.
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = nextStarted();
        // Adds the wx_token_key extra before launching the entry activity, which must finish after
        // passing the answer on.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(Host.launch(intent).isFinishing());
    }
}
