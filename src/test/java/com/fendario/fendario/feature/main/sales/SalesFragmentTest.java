/*
 * Drives the second bottom-navigation tab of MainActivity against the test backend. openTab sets
 * the first-launch flag, selects the tab and waits for the seeded activity cars, and both tests
 * start from that state. One test checks the listed prices and the three rows, then taps the first
 * row and reads the carId of the detail intent. The other makes the activity list path fail, pulls
 * to refresh, and resets the backend before tapping the retry text so that the reload can succeed.
 */
package com.fendario.fendario.feature.main.sales;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.Taps;
import com.fendario.fendario.feature.main.MainActivity;
import com.zzh.myframework.util.SPUtils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The activity tab: its cars, tap to detail; pull to refresh and the error page with reload.
 */
public class SalesFragmentTest extends AppTestCase {

    private MainActivity openTab() {
        // Set before launch so the flag is already stored when MainActivity starts.
        SPUtils.getInstance().put("isNotFirst", true);
        final MainActivity main = launch(MainActivity.class);
        // Index 1 is the second tab; idle lets the tab switch and its first request start before
        // the wait polls for the cars.
        main.bnve.setCurrentItem(1);
        idle();
        waitUntil("the activity cars", () -> texts(main).contains("吉利 帝豪 2023款 1.5L CVT 豪华型"));
        return main;
    }

    @Test
    public void activityCarsAreListedAndOpenTheirDetail() {
        MainActivity main = openTab();
        assertTrue(texts(main).containsAll(Arrays.asList("活动", "6800元", "月供2230元",
                "大众 宝来 2023款 1.5L 自动舒适型")));
        RecyclerView rv = main.findViewById(R.id.rvList);
        assertEquals(3, rv.getAdapter().getItemCount());

        // Row 0 is the first activity car, which the seeded data gives id 6.
        Taps.row(rv, 0);
        Intent detail = nextStarted();
        assertEquals("com.fendario.fendario.feature.car_detail.CarDetailActivity", detail.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check instead of passing silently.
        assertEquals(6, detail.getIntExtra("carId", 0));
    }

    @Test
    public void failedRefreshShowsTheErrorPageAndReloadsOnTap() {
        final MainActivity main = openTab();
        // Only this path fails, so the refresh request errors while other backend calls still
        // answer.
        backend.failPath("/v1/app/goods/activity/list");
        Taps.pullDown(main.findViewById(R.id.srl));
        waitUntil("the error page", () -> texts(main).contains("加载失败，点击重试"));
        // Once the error page shows, the car prices are no longer on screen.
        assertFalse(texts(main).contains("6800元"));

        // The reset has to come before the tap, or the reload would hit the failing path again.
        backend.reset();
        Taps.text(main.getWindow().getDecorView(), "加载失败，点击重试");
        waitUntil("the activity cars again", () -> texts(main).contains("6800元"));
    }
}
