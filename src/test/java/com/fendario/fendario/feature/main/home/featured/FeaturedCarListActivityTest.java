/*
 * Launches the featured car list, waits for its three cars, checks names and prices on screen, and
 * checks that tapping row 2 opens the car detail with car id 7.
 */
package com.fendario.fendario.feature.main.home.featured;

import android.support.v7.widget.RecyclerView;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.Taps;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Featured cars.
 */
public class FeaturedCarListActivityTest extends AppTestCase {

    @Test
    public void featuredCarsAreListedAndOpenTheirDetail() {
        final FeaturedCarListActivity list = launch(FeaturedCarListActivity.class);
        final RecyclerView rv = list.findViewById(R.id.rvList);
        // The wait ends only when the adapter holds exactly three rows, one per car named in the
        // text check below.
        waitUntil("the featured cars", () -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(list).containsAll(Arrays.asList("精选车型", "大众 朗逸 2023款 1.5L 自动风尚版",
                "本田 思域 2023款 240TURBO CVT 劲动版", "1.48万", "月供3760元", "吉利 博越 2023款 1.5T 自动智享型")));

        Taps.row(rv, 2);
        assertEquals(7, nextStarted().getIntExtra("carId", 0));
    }
}
