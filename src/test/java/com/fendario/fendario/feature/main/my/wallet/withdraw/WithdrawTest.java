/*
 * Tests withdrawal from the seeded balance of 1200. The withdraw screen checks each typed amount
 * against the balance it loaded and enables its button only for a nonempty amount within that
 * balance. A bound account goes straight to confirm, and an unbound one goes through the bind
 * screen first. Confirming asks the backend, which lowers the balance on success and refuses
 * amounts above it, and the result screen shows success or failure. The WeChat binding test fakes
 * the message WeChat sends back with its auth code.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw;

import android.os.Bundle;
import android.view.View;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.main.my.MyTestCase;
import com.fendario.fendario.wxapi.WXEntryActivity;
import com.fendario.host.Host;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Withdrawal; unbound accounts are bound first; amounts above the balance are refused. */
public class WithdrawTest extends MyTestCase {

    @Test
    public void amountGoesToTheBoundWechatThroughConfirmAndResult() {
        login(TEL);
        final WithdrawActivity withdraw = launch(WithdrawActivity.class);
        waitUntil("the balance", () -> "￥1200".equals(withdraw.tvWithdrawMoney.getText().toString()));
        // 1500 exceeds the balance of 1200, so the tip shows and the button stays disabled.
        withdraw.etWithdrawMoney.setText("1500");
        assertEquals(View.VISIBLE, withdraw.tvWithdrawTips.getVisibility());
        assertFalse(withdraw.tvWithdraw.isEnabled());
        withdraw.etWithdrawMoney.setText("300");
        // Clearing the field after a valid amount disables the button again.
        withdraw.etWithdrawMoney.setText("");
        assertFalse(withdraw.tvWithdraw.isEnabled());
        withdraw.etWithdrawMoney.setText("300");
        click(withdraw, R.id.tvWithdraw);

        WithdrawConfirmActivity confirm = follow(WithdrawConfirmActivity.class);
        // The seeded user has WeChat bound, so the confirm screen names that account.
        assertEquals("老王的微信", confirm.tvWithdrawAccount.getText().toString());
        click(confirm, R.id.tvWithdraw);
        WithdrawResultActivity result = follow(WithdrawResultActivity.class);
        assertEquals(View.VISIBLE, result.clWithdrawSuccess.getVisibility());
        assertEquals("微信账户", result.tvAccountType.getText().toString());
        // The amount 300 is shown as the double 300.0.
        assertEquals("300.0元", result.tvMoney.getText().toString());
        // 1200 - 300 leaves 900. compareTo ignores BigDecimal scale, so 900 and 900.00 both match.
        assertEquals(0, new BigDecimal("900").compareTo(backend.balance(TEL)));
        // The withdraw screen is finishing once the result shows.
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void amountAboveTheBalanceEndsOnTheFailurePage() {
        login(TEL);
        Bundle extras = new Bundle();
        extras.putDouble("money", 1500);
        extras.putBoolean("isWx", true);
        // Launching confirm directly skips the amount check on the withdraw screen, so the backend
        // refuses 1500 against 1200 and the balance stays 1200.
        WithdrawConfirmActivity confirm = launch(WithdrawConfirmActivity.class, extras);
        click(confirm, R.id.tvWithdraw);
        WithdrawResultActivity result = follow(WithdrawResultActivity.class);
        assertEquals(View.VISIBLE, result.clWithdrawFail.getVisibility());
        assertEquals("提现金额超过余额", lastToast());
        assertEquals(0, new BigDecimal("1200").compareTo(backend.balance(TEL)));

        // without the balance an amount enables nothing
        backend.failPath("/v1/app/user/myIndex");
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        withdraw.etWithdrawMoney.setText("300");
        assertFalse(withdraw.tvWithdraw.isEnabled());
    }

    @Test
    public void unboundAlipayIsBoundThroughItsSignInFirst() {
        login(TEL);
        final WithdrawActivity withdraw = launch(WithdrawActivity.class);
        // Waits for the loaded profile rather than a balance text, since the amount check needs
        // the profile.
        waitUntil("the balance", () -> withdraw.myIndexEntity != null);
        withdraw.etWithdrawMoney.setText("200");
        // Choosing Alipay, which the seeded user has not bound, routes the tap to the bind screen.
        withdraw.rgWithdraw.check(R.id.rbWithdrawZfb);
        click(withdraw, R.id.tvWithdraw);

        WithdrawBindActivity bind = follow(WithdrawBindActivity.class);
        assertEquals("我的支付宝账户", bind.tvBindAccount.getText().toString());
        // Binding leads on to confirm, and the profile then reports Alipay bound.
        click(bind, R.id.tvWithdrawBind);
        WithdrawConfirmActivity confirm = follow(WithdrawConfirmActivity.class);
        assertTrue(myIndex().bindAli);
        assertEquals("提现到支付宝账户", confirm.tvWithdrawAccountType.getText().toString());
        assertEquals("支付宝用户0001", confirm.tvWithdrawAccount.getText().toString());
        click(confirm, R.id.tvWithdraw);
        assertEquals("支付宝账户", follow(WithdrawResultActivity.class).tvAccountType.getText().toString());
        // 1200 - 200 leaves 1000.
        assertEquals(0, new BigDecimal("1000").compareTo(backend.balance(TEL)));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void unboundWechatIsBoundWithTheCodeWechatSendsBack() {
        // A second user without a WeChat binding is given a balance of 500, so 300 is within it.
        String tel = "13900000002";
        login(tel);
        backend.setBalance(tel, new BigDecimal("500"));
        Bundle extras = new Bundle();
        extras.putDouble("money", 300);
        extras.putBoolean("isWx", true);
        extras.putParcelable("myIndexEntity", myIndex());
        WithdrawBindActivity bind = launch(WithdrawBindActivity.class, extras);
        click(bind, R.id.tvWithdrawBind);
        // The bind tap first shows the not-installed toast. The test goes on by sending the auth
        // response itself, as WeChat would.
        assertEquals("未安装微信", lastToast());

        // WeChat opens WXEntryActivity with the granted code
        SendAuth.Resp resp = new SendAuth.Resp();
        // The later account name ends with the last four characters of this code, ODE9.
        resp.code = "WXCODE9";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The bundle carries the token key and targets this app's package, so MMessageActV2.send
        // starts an activity in the app.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // The started intent launches WXEntryActivity, which takes the code and continues to
        // confirm.
        assertTrue(Host.launch(nextStarted()) instanceof WXEntryActivity);

        WithdrawConfirmActivity confirm = follow(WithdrawConfirmActivity.class);
        // The amount comes from the bind screen's extras, so 300 shows as 300.0, and the account
        // name ends with ODE9 from the code.
        assertEquals("300.0元", confirm.tvWithdrawMoney.getText().toString());
        assertEquals("微信用户ODE9", confirm.tvWithdrawAccount.getText().toString());
        assertTrue(myIndex().bindWx);
    }
}
