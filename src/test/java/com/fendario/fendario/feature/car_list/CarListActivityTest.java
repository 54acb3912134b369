/*
 * Launches CarListActivity for topic 1 with its title and checks the car rows loaded from the test
 * backend. It also checks that tapping a row starts the detail screen with that row's car id. A
 * failed load must show a tappable error page, which reloads once the backend answers again.
 */
package com.fendario.fendario.feature.car_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.Taps;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cars of one topic, and its error page with reload.
 */
public class CarListActivityTest extends AppTestCase {

    /**
     * Topic id and title travel as extras; the title text is expected among the screen texts in
     * the first test.
     */
    private CarListActivity open() {
        Bundle extras = new Bundle();
        extras.putInt("topicId", 1);
        extras.putString("topicTitle", "拼团购车");
        return launch(CarListActivity.class, extras);
    }

    @Test
    public void topicCarsAreListedAndOpenTheirDetail() {
        final CarListActivity list = open();
        final RecyclerView rv = list.findViewById(R.id.rvList);
        waitUntil("the topic cars", () -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(list).containsAll(Arrays.asList("拼团购车", "大众 朗逸 2023款 1.5L 自动风尚版", "9800元",
                "月供3180元", "丰田 卡罗拉 2023款 1.2T S-CVT 精英版", "1.38万", "月供3520元")));

        // Row 1 is the second car, whose id is 3, so the carId extra comes from the row's data and
        // not from its position.
        Taps.row(rv, 1);
        Intent detail = nextStarted();
        assertEquals("com.fendario.fendario.feature.car_detail.CarDetailActivity", detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("carId", 0));
    }

    @Test
    public void failedLoadShowsTheErrorPageAndReloadsOnTap() {
        // Failing only this path makes the topic request fail while the rest of the test backend
        // keeps answering.
        backend.failPath("/v1/app/goods/topic/list/1");
        final CarListActivity list = open();
        waitUntil("the error page", () -> texts(list).contains("加载失败，点击重试"));
        assertFalse(texts(list).contains("9800元"));

        // Reset drops the failure, so the reload started by tapping the error text succeeds and
        // replaces the error page with the cars.
        backend.reset();
        Taps.text(list.getWindow().getDecorView(), "加载失败，点击重试");
        waitUntil("the topic cars", () -> texts(list).contains("9800元"));
        assertFalse(texts(list).contains("加载失败，点击重试"));
    }
}
