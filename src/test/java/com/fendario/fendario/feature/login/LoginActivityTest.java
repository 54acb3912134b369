/*
 * Exercises phone login in LoginActivity against the test backend. It covers a known user's login,
 * which finishes the screen, saves the phone and binds push to the user id. It also covers the
 * button-enabling rules, the sixty-second code countdown driven by the main looper's clock, and
 * the wrong-code tip. A first login must pass through UserTypeActivity before the session counts
 * as logged in. Typing, code entry, answering a result and running the push bind service come from
 * LoginTestCase.
 */
package com.fendario.fendario.feature.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.fendario.fendario.R;
import com.fendario.fendario.data.DataManager;
import com.fendario.host.Host;
import com.zzh.myframework.util.SPUtils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone login (code, countdown, wrong-code tip, clause page) and choosing the user type.
 */
public class LoginActivityTest extends LoginTestCase {

    @Test
    public void phoneLoginOfAKnownUserFinishesAndBindsPush() {
        // The phone is registered as an existing user first, so this login ends without the user
        // type step that the last test goes through.
        backend.login(TEL);
        LoginActivity login = launch(LoginActivity.class);
        enterPhoneAndCode(login, TEL);
        click(login, R.id.tvStart);

        waitUntil("logged in", login::isFinishing);
        assertTrue(DataManager.getInstance().isLogin());
        assertEquals(TEL, SPUtils.getInstance().getString("loginPhone"));
        // Login starts the bind service; running it binds push under the user id stored in
        // preferences.
        assertEquals(userId(), runBindAccount());

        // the next login screen has the phone filled in, unbinds push and shows the clause
        LoginActivity again = launch(LoginActivity.class);
        assertEquals(TEL, again.etUsername.getText().toString());
        assertTrue(again.tvGetCode.isEnabled());
        // The new login screen unbinds push, so no account is bound any more.
        assertNull(pushAccount());
        Spanned clause = (Spanned) again.tvLoginClause.getText();
        // The first coloured span marks the clause link, which runs from its start to the end of
        // the text.
        ForegroundColorSpan span = clause.getSpans(0, clause.length(), ForegroundColorSpan.class)[0];
        assertEquals("《用户服务协议》", clause.subSequence(clause.getSpanStart(span), clause.length()).toString());
        click(again, R.id.tvLoginClause);
        assertTrue(texts(Host.launch(started(LoginClauseActivity.class))).contains("用户服务协议"));
    }

    @Test
    public void buttonsFollowPhoneAndCodeLength() {
        LoginActivity login = launch(LoginActivity.class);
        assertFalse(login.tvGetCode.isEnabled());
        assertFalse(login.tvStart.isEnabled());
        // A 10-digit phone enables neither button even with a 4-digit code. 11 digits enables
        // both. A 3-digit code then disables only start.
        type(login, R.id.etUsername, "1370000123");
        type(login, R.id.etCode, "1234");
        assertFalse(login.tvGetCode.isEnabled());
        assertFalse(login.tvStart.isEnabled());
        type(login, R.id.etUsername, TEL);
        assertTrue(login.tvGetCode.isEnabled());
        assertTrue(login.tvStart.isEnabled());
        type(login, R.id.etCode, "123");
        assertTrue(login.tvGetCode.isEnabled());
        assertFalse(login.tvStart.isEnabled());
        // Clearing the phone disables the code button again.
        type(login, R.id.etUsername, "");
        assertFalse(login.tvGetCode.isEnabled());
    }

    @Test
    public void codeButtonCountsDownSixtySeconds() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etUsername, TEL);
        click(login, R.id.tvGetCode);
        waitUntil("the countdown", () -> "60s后重新获取".equals(login.tvGetCode.getText().toString()));
        assertFalse(login.tvGetCode.isEnabled());
        assertTrue(backend.captchaFor(TEL).matches("\\d{6}"));

        // Advancing the main looper 30 s takes the label from 60 to 30. Another 31 s runs past
        // zero, restoring the label and the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s后重新获取", login.tvGetCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", login.tvGetCode.getText().toString());
        assertTrue(login.tvGetCode.isEnabled());
    }

    @Test
    public void wrongCodeShowsTheTipAndLogsNobodyIn() {
        LoginActivity login = launch(LoginActivity.class);
        enterPhoneAndCode(login, TEL);
        String right = backend.captchaFor(TEL);
        // Chooses a code that differs from the real one, whatever six digits the backend
        // generated.
        type(login, R.id.etCode, right.equals("000000") ? "111111" : "000000");
        assertEquals(View.GONE, login.tvLoginTips.getVisibility());
        click(login, R.id.tvStart);

        waitUntil("the tip", () -> login.tvLoginTips.getVisibility() == View.VISIBLE);
        assertFalse(login.isFinishing());
        // An empty token string means no session was stored by the failed attempt.
        assertEquals("", SPUtils.getInstance().getString("accessToken"));
        assertNull(Host.nextStartedActivity());
    }

    @Test
    public void firstPhoneLoginChoosesBuyerThenFinishes() {
        LoginActivity login = launch(LoginActivity.class);
        enterPhoneAndCode(login, TEL);
        click(login, R.id.tvStart);
        Intent userType = started(UserTypeActivity.class);
        // A new phone already gets a token here, yet isLogin stays false and login stays open
        // until the type screen returns OK.
        waitUntil("the token", () -> !SPUtils.getInstance().getString("accessToken").isEmpty());
        assertFalse(DataManager.getInstance().isLogin());
        assertFalse(login.isFinishing());

        UserTypeActivity type = Host.launch(userType);
        click(type, R.id.tvUserTypeBuyer);
        answer(login, userType, type);
        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
        assertTrue(DataManager.getInstance().isLogin());
        assertEquals(userId(), runBindAccount());
        assertTrue(login.isFinishing());
    }
}
