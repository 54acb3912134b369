/*
 * Tests the followed-cars screen for a logged-in user whose follows are seeded in the backend
 * before launch. open launches the screen and waits for the expected row count, and row fetches a
 * row view by adapter position. In edit mode, taps tick rows and delete removes them from both the
 * list and the backend. Outside edit mode, a tap opens the car detail.
 */
package com.fendario.fendario.feature.main.my.follow;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.car_detail.CarDetailActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Followed cars: list, edit, batch unfollow.
 */
public class FollowActivityTest extends AppTestCase {

    private static final String TEL = "13800138000";

    /**
     * Waits until the adapter data holds exactly rows entries, so a wrong seed count makes the
     * wait run out rather than pass.
     */
    private FollowActivity open(int rows) {
        final FollowActivity a = launch(FollowActivity.class);
        waitUntil("the list", () -> a.followAdapter.getData().size() == rows);
        return a;
    }

    private View row(FollowActivity a, int position) {
        // idle runs first so that rows changed by a tap or deletion are laid out.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        idle();
        return a.rvList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void editModeUnfollowsTheTickedCarsUntilNoneAreLeft() {
        login(TEL);
        // Three seeded follows, with spu ids 1, 3 and 5, give three rows.
        backend.follow(TEL, 1);
        backend.follow(TEL, 3);
        backend.follow(TEL, 5);
        final FollowActivity a = open(3);
        assertTrue(texts(a).containsAll(Arrays.asList("本田 思域 2023款 240TURBO CVT 劲动版",
                "丰田 卡罗拉 2023款 1.2T S-CVT 精英版", "大众 朗逸 2023款 1.5L 自动风尚版")));

        TextView edit = a.findViewById(R.id.tvToolbarSubText);
        assertEquals("编辑", edit.getText().toString());
        click(edit);
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, a.rlFollowContainer.getVisibility());
        // Rows 0 and 2 are ticked and the middle row is left, so the counter reads two selected.
        click(row(a, 0));
        click(row(a, 2));
        assertTrue(((CheckBox) row(a, 2).findViewById(R.id.cbItemFollow)).isChecked());
        assertEquals("已选(2条)", a.tvFollowChooseTotal.getText().toString());

        click(a, R.id.tvFollowDel);
        // After the two ticked rows are deleted, the remaining item is spu 3 and the backend keeps
        // only follow 3, so spu 3 sat in the middle row.
        waitUntil("two rows removed", () -> a.followAdapter.getData().size() == 1);
        assertEquals(3, a.followAdapter.getItem(0).spuId);
        assertEquals(Collections.singletonList(3), backend.follows(TEL));

        // Deleting the last row empties both the list and the backend, and the empty page text
        // appears.
        click(row(a, 0));
        click(a, R.id.tvFollowDel);
        waitUntil("the empty page", () -> texts(a).contains("暂无关注车型"));
        assertTrue(backend.follows(TEL).isEmpty());
    }

    @Test
    public void tappingACarOutsideEditModeOpensItsDetail() {
        login(TEL);
        // With one follow of car 4, a tap outside edit mode starts the detail with carId 4.
        backend.follow(TEL, 4);
        FollowActivity a = open(1);
        click(row(a, 0));
        Intent detail = nextStarted();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("carId", 0));
    }
}
