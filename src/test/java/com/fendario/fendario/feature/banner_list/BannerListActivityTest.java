/*
 * Checks the banner car list against the backend replacement: two single-car pages loaded in and a
 * row opening its detail, an empty result, and a failed first page retried by tapping the error
 * text. Every test launches the screen through open.
 */
package com.fendario.fendario.feature.banner_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.Taps;
import com.fendario.fendario.feature.search_list.SearchConditionEntity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The car list of a banner: pages of getSearchCarList, tap to detail; empty and error pages.
 */
public class BannerListActivityTest extends AppTestCase {

    /**
     * Builds the extras the screen reads: a title string and a SearchConditionEntity with only a
     * brand or a model id set; either id may be null.
     */
    private BannerListActivity open(String title, String brandId, String modelId) {
        SearchConditionEntity condition = new SearchConditionEntity();
        condition.brandId = brandId;
        condition.modelId = modelId;
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putParcelable("searchConditionEntity", condition);
        return launch(BannerListActivity.class, extras);
    }

    @Test
    public void brandCarsArePagedInAndOpenTheirDetail() {
        // With a page size of 1 the second car needs a second request, so seeing its name proves
        // the next page was loaded.
        backend.setPageSize(1);
        final BannerListActivity list = open("大众品牌日", "1", null);
        final RecyclerView rv = list.findViewById(R.id.rvList);
        waitUntil("both pages", () -> texts(list).contains("大众 宝来 2023款 1.5L 自动舒适型"));
        assertTrue(texts(list).containsAll(Arrays.asList("大众品牌日", "大众 朗逸 2023款 1.5L 自动风尚版", "9800元",
                "1.28万", "月供3390元")));
        // Two adapter items mean the second page was appended to the first, not put in its place.
        assertEquals(2, list.bannerListAdapter.getData().size());

        // Position 1 is the second car; its tap must start the detail screen with carId 2.
        Taps.row(rv, 1);
        Intent detail = nextStarted();
        assertEquals("com.fendario.fendario.feature.car_detail.CarDetailActivity", detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("carId", 0));
    }

    @Test
    public void noCarsShowTheEmptyPage() {
        // A model id that matches no car must end in the empty page, not the error page.
        final BannerListActivity list = open("无车", null, "999");
        waitUntil("the empty page", () -> texts(list).contains("暂无数据"));
    }

    @Test
    public void failedFirstPageShowsTheErrorPageAndReloadsOnTap() {
        backend.failPath("/v1/app/goods/search");
        final BannerListActivity list = open("博越限时购", null, "421");
        waitUntil("the error page", () -> texts(list).contains("加载失败，点击重试"));

        // reset clears the failing path, so the request the tap starts succeeds and the error text
        // goes away.
        backend.reset();
        Taps.text(list.getWindow().getDecorView(), "加载失败，点击重试");
        waitUntil("the car", () -> texts(list).contains("吉利 博越 2023款 1.5T 自动智享型"));
        assertFalse(texts(list).contains("加载失败，点击重试"));
    }
}
