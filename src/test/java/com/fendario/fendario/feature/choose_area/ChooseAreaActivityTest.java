/*
 * Opens the city chooser from the location label on home and checks what it lists: one
 * located-city header, then eight cities in index-letter order. It checks the side index bar,
 * which jumps the list and shows a letter hint only while pressed. It also checks that the picked
 * city is written back to home. Rows are read one at a time after scrolling, since the
 * RecyclerView only binds rows that are on screen. Picking a row or the header both finish the
 * chooser.
 */
package com.fendario.fendario.feature.choose_area;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.Taps;
import com.fendario.fendario.feature.main.MainActivity;
import com.zzh.myframework.util.SPUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Choose city from home: the cities sorted by index letter under the located-city header,
 * the index bar, and the picked city, a row's or the header's, shown on home.
 */
public class ChooseAreaActivityTest extends AppTestCase {

    @Test
    public void pickedCityIsShownOnHome() {
        SPUtils.getInstance().put("isNotFirst", true);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tvLocation);
        final ChooseAreaActivity area = follow(ChooseAreaActivity.class);
        final RecyclerView rv = area.findViewById(R.id.rvList);
        // One header row plus the eight cities; the header is at adapter position 0.
        waitUntil("the cities", () -> rv.getAdapter().getItemCount() == 1 + 8);
        assertTrue(texts(area).containsAll(Arrays.asList("选择城市", "定位中")));

        List<String> cities = new ArrayList<>();
        // Positions 1 to 8 skip the header; each is scrolled to and idled so its view holder is
        // bound before it is read.
        for (int i = 1; i < 9; i++) {
            rv.scrollToPosition(i);
            idle();
            cities.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvCity)).getText().toString());
        }
        assertEquals(Arrays.asList("北京市", "成都市", "长沙市", "广州市", "杭州市", "上海市", "深圳市", "武汉市"), cities);

        // the index bar lists 定, A-Z, #: pressing C shows C and brings 成都市 to the top
        View indexBar = area.findViewById(R.id.indexBar);
        // The bar splits its height into 28 equal slots (定, A to Z, #), with C the fourth slot. 1
        // + 2 + 0.5 = 3.5 slot heights puts y in the middle of C's slot.
        float y = indexBar.getHeight() * (1 + 2 + 0.5f) / 28;
        long t = SystemClock.uptimeMillis();
        indexBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        idle();
        TextView hint = area.findViewById(R.id.tvSideBarHint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("C", hint.getText().toString());
        // Position 2 is the first city under C, right after the header at 0 and 北京市 at 1, so the
        // jump scrolls it to the top.
        assertEquals(2, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        // The release at the same point, 50 ms later, hides the hint again.
        indexBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.GONE, hint.getVisibility());

        // Row 5 is 杭州市 in the order checked above; picking it finishes the chooser and updates the
        // home label.
        Taps.row(rv, 5);
        assertTrue(area.isFinishing());
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.tvLocation)).getText().toString());

        // the header's city is picked as a row is
        click(main, R.id.tvLocation);
        ChooseAreaActivity again = follow(ChooseAreaActivity.class);
        waitUntil("the cities", () -> ((RecyclerView) again.findViewById(R.id.rvList)).getAdapter().getItemCount() == 1 + 8);
        // While location is still running, the header reads 定位中, and tapping it writes that same
        // text back to home.
        Taps.text(again.getWindow().getDecorView(), "定位中");
        assertTrue(again.isFinishing());
        assertEquals("定位中", text(main, R.id.tvLocation));
    }
}
