/*
 * Drives CarDetailActivity through the shared AppTestCase harness against the test backend. Each
 * test launches the screen with a car id and waits for the asynchronous load to fill the title. It
 * then checks the rendered texts, the adapters and the Intents the screen starts. Follow state is
 * read both from the drawable resource behind the icon and from what the backend records for the
 * logged-in phone. That makes the second launch show that the server's follow flag sets the
 * starting icon. Logged-out runs check the refusals: buy goes to login, and follow only toasts and
 * leaves the icon unchanged.
 */
package com.fendario.fendario.feature.car_detail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Car detail, follow and unfollow, chat entry.
 */
public class CarDetailActivityTest extends AppTestCase {

    private static final String TEL = "13800138000";

    /**
     * Puts the id under the "carId" extra and blocks until the title text is non-empty, because
     * the detail arrives asynchronously; every assertion in the callers relies on that wait.
     */
    private CarDetailActivity open(int carId) {
        Bundle extras = new Bundle();
        extras.putInt("carId", carId);
        final CarDetailActivity a = launch(CarDetailActivity.class, extras);
        waitUntil("the car", () -> a.tvCarText.getText().length() > 0);
        return a;
    }

    @Test
    public void detailShowsTheCarAndBuyLeadsToStep1() {
        login(TEL);
        CarDetailActivity a = open(1);

        // The visible texts are collected once here, so the containsAll checks below all run
        // against this one snapshot of the screen.
        List<String> texts = texts(a);
        assertTrue(texts.contains("大众 朗逸 2023款 1.5L 自动风尚版"));
        assertTrue(a.tvCarGuidePrice.getText().toString().startsWith("厂家指导价 "));
        assertTrue(texts.containsAll(Arrays.asList("36期", "3180元", "24期", "12期")));
        assertTrue(texts.containsAll(Arrays.asList("购置税", "交强险", "上牌服务")));
        // the 20 entries of config group "0", in key order
        assertEquals(20, a.carConfigAdapter.getData().size());
        assertTrue(texts.containsAll(Arrays.asList("厂商", "上汽大众", "驻车制动类型", "电子驻车")));
        // two reviews inline, the third behind the footer
        assertEquals(View.GONE, a.tvNoAppraise.getVisibility());
        assertTrue(texts.containsAll(Arrays.asList("老***陈", "小***雨", "更多评价（1）")));
        assertTrue(texts.contains("2026-11-20"));

        // The buy tap starts step 1 with the car's id passed on under "spuId", so car 1 here must
        // come out as spuId 1.
        click(a, R.id.tvCarDetailBuy);
        Intent step1 = nextStarted();
        assertEquals("com.fendario.fendario.feature.buy_car.step_1.BuyCarStep1Activity", step1.getComponent().getClassName());
        assertEquals(1, step1.getIntExtra("spuId", 0));
    }

    @Test
    public void buyLoggedOutLeadsToLogin() {
        // No login call, so the session is empty and the same buy tap is routed to the login
        // screen instead of step 1.
        CarDetailActivity a = open(1);
        click(a, R.id.tvCarDetailBuy);
        assertEquals("com.fendario.fendario.feature.login.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void followIconTogglesFollowAndUnfollow() {
        login(TEL);
        CarDetailActivity a = open(2);
        // icon reads back the resource id the drawable was created from, which tells the plain and
        // the selected follow icons apart.
        assertEquals(R.drawable.icon_car_detail_follow, icon(a.ivCarDetailFollow));

        click(a, R.id.llCarDetailFollow);
        // The toast marks the end of the follow request; the icon and backend checks only hold
        // after it.
        waitUntil("followed", () -> "已关注".equals(lastToast()));
        assertEquals(R.drawable.icon_car_detail_follow_select, icon(a.ivCarDetailFollow));
        // The backend keeps follows per phone, so one follow of car 2 leaves exactly the list [2].
        assertEquals(Collections.singletonList(2), backend.follows(TEL));

        // opened again, the server's isFocus shows it followed; a tap now unfollows
        CarDetailActivity b = open(2);
        assertEquals(R.drawable.icon_car_detail_follow_select, icon(b.ivCarDetailFollow));
        click(b, R.id.llCarDetailFollow);
        waitUntil("unfollowed", () -> "取消关注".equals(lastToast()));
        assertEquals(R.drawable.icon_car_detail_follow, icon(b.ivCarDetailFollow));
        assertTrue(backend.follows(TEL).isEmpty());
    }

    @Test
    public void followLoggedOutFailsAndKeepsTheIcon() {
        CarDetailActivity a = open(2);
        click(a, R.id.llCarDetailFollow);
        // Without a session the request ends in the 请先登录 toast and the icon stays the unselected
        // one.
        waitUntil("the refusal", () -> "请先登录".equals(lastToast()));
        assertEquals(R.drawable.icon_car_detail_follow, icon(a.ivCarDetailFollow));
    }

    @Test
    public void chatOpensTheMeiqiaConversation() {
        CarDetailActivity a = open(1);
        Shadows.shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.ivToolbarRight);
        // The expected class name comes from the chat SDK's own constant, so the check follows
        // whatever that library names its conversation screen.
        assertEquals(MQIntentBuilder.CONVERSATION_ACTIVITY, nextStarted().getComponent().getClassName());
    }

    /**
     * Uses the Robolectric shadow of the drawable, so tests compare against R.drawable constants
     * rather than bitmaps.
     */
    private static int icon(ImageView view) {
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
