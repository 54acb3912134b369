/*
 * Tests the buy-car guide opened by its router path, the settings screen's feedback link and
 * logout, and the feedback form. Logout is checked against stored preferences, the data manager's
 * login state and the push service's bound account. A newly launched settings screen must hide
 * logout.
 */
package com.fendario.fendario.feature.main.my.setting;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.main.my.BuyCarGuideActivity;
import com.fendario.fendario.feature.main.my.MyTestCase;
import com.zzh.myframework.util.SPUtils;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The buy-car guide, settings with logging out, feedback (empty feedback refused).
 */
public class SettingTest extends MyTestCase {

    @Test
    public void guideIsShownFromItsRoute() {
        ARouter.getInstance().build("/my/BuyCarGuideActivity").navigation();
        assertTrue(texts(follow(BuyCarGuideActivity.class)).contains("购车指南"));
    }

    @Test
    public void logoutClearsTheLoginAndUnbindsPush() {
        login(TEL);
        // A user id of 7 is stored and the push service is bound to "7", so logout has both to
        // clear.
        SPUtils.getInstance().put("userId", 7L, true);
        LgoApp.getPushService().bindAccount("7", null);
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.tvSettingFeedback);
        follow(FeedbackActivity.class);

        click(setting, R.id.tvSettingLogout);
        assertTrue(setting.isFinishing());
        assertFalse(DataManager.getInstance().isLogin());
        // After logout the token reads as empty, the user id as -1, and the push service holds no
        // bound account.
        assertEquals("", SPUtils.getInstance().getString("accessToken"));
        assertEquals(-1L, SPUtils.getInstance().getLong("userId"));
        assertNull(ReflectionHelpers.getField(LgoApp.getPushService(), "boundAccount"));
        assertEquals(View.GONE, launch(SettingActivity.class).tvSettingLogout.getVisibility());
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackIsRefused() {
        login(TEL);
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        // Whitespace-only feedback shows a toast and sends nothing, so the backend still holds no
        // feedback.
        feedback.etFeedback.setText("   ");
        click(feedback, R.id.tvFeedbackSubmit);
        assertEquals("请输入反馈内容", lastToast());
        assertNull(backend.lastFeedback());
        feedback.etFeedback.setText("希望增加更多车型");
        click(feedback, R.id.tvFeedbackSubmit);
        // The form finishes once the backend has received the text.
        waitUntil("sent", feedback::isFinishing);
        assertEquals("希望增加更多车型", backend.lastFeedback());
    }
}
