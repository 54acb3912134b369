/*
 * Checks the full review list of a car, reached by tapping the review footer on the car detail
 * page. The test first seeds extra reviews in the test backend and reads the footer count on the
 * detail. It then follows the footer tap into CarAppraiseActivity, which loads twenty reviews a
 * page and fetches the next page when scrolled to the end. One recycled row is rebound to other
 * positions to check that its picture grid is emptied and its decoration not stacked. A car with
 * no reviews shows the detail's no-review text and an immediately finished list.
 */
package com.fendario.fendario.feature.car_detail.appraise;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.car_detail.CarDetailActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * All reviews of a car, from the detail page's footer, twenty a page.
 */
public class CarAppraiseActivityTest extends AppTestCase {

    /**
     * Looks the title up by id on a plain Activity and waits until it has text, since the detail
     * response arrives asynchronously.
     */
    private Activity detail(int carId) {
        Bundle extras = new Bundle();
        extras.putInt("carId", carId);
        final Activity a = launch(CarDetailActivity.class, extras);
        waitUntil("the car", () -> ((TextView) a.findViewById(R.id.tvCarText)).length() > 0);
        return a;
    }

    @Test
    public void footerOpensAllReviewsPageByPage() {
        // Car 1 has three reviews, so adding 20 gives 23. The footer then counts the 21 not shown
        // inline (23 minus the two previews), and the list loads 20 and then the remaining 3.
        backend.addComments(1, 20);
        Activity detail = detail(1);
        assertTrue(texts(detail).contains("更多评价（21）"));
        RecyclerView preview = detail.findViewById(R.id.rvCarDetailAppraise);
        // The footer belongs to the quick adapter rather than carrying an id, so it is reached
        // through the adapter's footer layout.
        click(((BaseQuickAdapter) preview.getAdapter()).getFooterLayout());

        final CarAppraiseActivity a = follow(CarAppraiseActivity.class);
        waitUntil("the first page", () -> a.appraiseAdapter.getData().size() == 20);
        assertTrue(texts(a).containsAll(Arrays.asList("老***陈", "阿***杰", "2026-10-02", "手续简单，月供压力不大。")));
        // the row of the one review with a picture, reused for a review without any and back
        BaseViewHolder row = (BaseViewHolder) a.rvList.findViewHolderForAdapterPosition(2);
        RecyclerView pictures = row.getView(R.id.rvCarAppraisePic);
        assertEquals(1, pictures.getChildCount());
        // Rebinding to review 0, which has no picture, must empty the grid. Binding back to 2 must
        // still leave exactly one item decoration, so repeated binds do not pile up dividers.
        a.appraiseAdapter.bindViewHolder(row, 0);
        assertEquals(0, pictures.getChildCount());
        a.appraiseAdapter.bindViewHolder(row, 2);
        assertEquals(1, pictures.getItemDecorationCount());

        // Scrolling to the last row triggers the next page; only 3 are left, so the list stops at
        // 23 and the end toast follows.
        a.rvList.scrollToPosition(a.appraiseAdapter.getItemCount() - 1);
        waitUntil("the second page", () -> a.appraiseAdapter.getData().size() == 23);
        assertEquals("已加载全部评价", lastToast());
    }

    @Test
    public void carWithoutReviewsShowsNone() {
        Activity detail = detail(2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvNoAppraise).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rvCarDetailAppraise).getVisibility());

        // The list screen reads the car id as "spuId", unlike the detail screen's "carId".
        Bundle extras = new Bundle();
        extras.putInt("spuId", 2);
        final CarAppraiseActivity a = launch(CarAppraiseActivity.class, extras);
        // With no reviews the first page is already the last, so the end toast is the signal that
        // loading is done.
        waitUntil("the end of the list", () -> "已加载全部评价".equals(lastToast()));
        assertEquals(0, a.appraiseAdapter.getItemCount());
    }
}
