/*
 * Covers the three third-party logins from LoginActivity. On a first login each one starts
 * BindPhoneActivity with a numeric "type" (1 WeChat, 2 Taobao, 3 Alipay) and the account id under
 * "data". Binding a phone then leads to the user type screen for a phone with no type chosen, or
 * straight to a finished login otherwise. A later login with the same account skips binding and
 * either ends at once or stops at the type screen. WeChat alone needs an outside reply, which
 * wechatReplies delivers through the SDK's own message channel into WXEntryActivity.
 */
package com.fendario.fendario.feature.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fendario.fendario.R;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.wxapi.WXEntryActivity;
import com.fendario.host.Host;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login by Taobao, WeChat or Alipay, binding a phone; the step 1 / step 2 branches of each.
 */
public class ThirdPartyLoginTest extends LoginTestCase {

    @Test
    public void taobaoLoginBindsAPhoneAndChoosesTheTypeThenLogsStraightIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tvLoginTb);
        Intent bind = started(BindPhoneActivity.class);
        // Type 2 marks Taobao, and data carries the open id the Taobao login produced.
        assertEquals(2, bind.getIntExtra("type", 0));
        assertEquals("STANDIN_TAOBAO_OPENID_0001", bind.getStringExtra("data"));

        BindPhoneActivity b = Host.launch(bind);
        assertEquals("淘宝测试用户", b.tvBindNickname.getText().toString());
        // The source icon shown on the bind screen is chosen from the type, the Taobao one here.
        assertEquals(R.drawable.icon_bind_tb, shadowOf(b.ivBindFrom.getDrawable()).getCreatedFromResId());
        enterPhoneAndCode(b, TEL);
        assertTrue(b.tvStart.isEnabled());
        click(b, R.id.tvStart);
        Intent userType = started(UserTypeActivity.class);
        UserTypeActivity t = Host.launch(userType);
        click(t, R.id.tvUserTypeBuyer);
        // Results are answered inside out: the type screen answers the bind screen, then the bind
        // screen answers login, and only then does login finish.
        answer(b, userType, t);
        answer(login, bind, b);
        assertTrue(login.isFinishing());
        assertTrue(DataManager.getInstance().isLogin());
        assertEquals(userId(), runBindAccount());

        // step 1 and step 2 done: the next Taobao login ends at once
        LoginActivity again = launch(LoginActivity.class);
        click(again, R.id.tvLoginTb);
        waitUntil("logged in", again::isFinishing);
        assertEquals(userId(), runBindAccount());
    }

    @Test
    public void wechatReplyAsksForAPhoneThenOpensTheMainScreen() {
        backend.login(TEL);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tvLoginWx);
        // No WeChat app is present, so the tap only toasts; the reply is then delivered directly
        // below.
        assertEquals("未安装微信", lastToast());

        wechatReplies("WXCODE1");
        Intent bind = started(BindPhoneActivity.class);
        assertEquals(1, bind.getIntExtra("type", 0));
        // The open id obtained for code WXCODE1 is o_WXCODE1, and login stays open while the phone
        // is bound.
        assertEquals("o_WXCODE1", bind.getStringExtra("data"));
        assertFalse(login.isFinishing());
        // bound to a phone user who has chosen the type: done
        BindPhoneActivity b = Host.launch(bind);
        enterPhoneAndCode(b, TEL);
        click(b, R.id.tvStart);
        // The phone already belongs to a user with a type, so binding ends with OK straight away
        // and login closes without a type step.
        answer(login, bind, b);
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
        assertTrue(login.isFinishing());

        LoginActivity again = launch(LoginActivity.class);
        wechatReplies("WXCODE1");
        // With the WeChat account now bound, the same reply opens MainActivity directly instead of
        // the bind screen.
        assertEquals("com.fendario.fendario.feature.main.MainActivity", nextStarted().getComponent().getClassName());
        // the first login screen is finished but not destroyed, so it hears the reply too
        waitUntil("login closes", again::isFinishing);
        assertEquals(userId(), runBindAccount());
    }

    @Test
    public void alipayLoginAsksForAPhoneThenForTheType() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tvLoginZfb);
        Intent bind = started(BindPhoneActivity.class);
        assertEquals(3, bind.getIntExtra("type", 0));
        assertEquals("2088000000000001", bind.getStringExtra("data"));
        assertEquals("支付宝用户0001", bind.getStringExtra("nickname"));

        BindPhoneActivity b = Host.launch(bind);
        assertEquals(R.drawable.icon_bind_zfb, shadowOf(b.ivBindFrom.getDrawable()).getCreatedFromResId());
        enterPhoneAndCode(b, TEL);
        click(b, R.id.tvStart);
        // The new Alipay user is left at the type screen, which is not answered, so the type stays
        // unchosen.
        started(UserTypeActivity.class);

        // phone bound, type not chosen: the next Alipay login asks for the type
        LoginActivity again = launch(LoginActivity.class);
        click(again, R.id.tvLoginZfb);
        started(UserTypeActivity.class);
        // Login stays open while the type screen is pending.
        assertFalse(again.isFinishing());
    }

    /** What the WeChat app does after the user grants the login: it opens WXEntryActivity with the code. */
    private void wechatReplies(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "state";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // send must report success; it starts WXEntryActivity with the reply bundle, which the
        // next line picks up.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        WXEntryActivity entry = Host.launch(started(WXEntryActivity.class));
        // The entry screen finishes right after passing the reply on.
        assertTrue(entry.isFinishing());
    }
}
