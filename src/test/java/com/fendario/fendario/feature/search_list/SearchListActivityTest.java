/*
 * Drives the search result screen under Robolectric against the test backend. It reads the shown
 * cars from the result adapter's data and the active conditions from the visible texts of the
 * condition bar. Each test opens the screen through open(), which first destroys any earlier
 * screen. It then acts through menu tabs, menu rows or the clear button, and polls with waitUntil
 * until the list holds the expected names in the expected order. The controller and activity
 * fields point at the latest screen, so every helper called after a second open() reads the new
 * one.
 */
package com.fendario.fendario.feature.search_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.Taps;
import com.fendario.fendario.feature.search.SearchTipEntity;
import com.fendario.fendario.feature.search_list.result.SearchCarResultEntity;
import com.fendario.fendario.feature.search_list.result.SearchResultAdapter;
import com.fendario.host.Host;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result list with sort, brand and down-payment conditions, clearing them, paging and
 * refresh, and a new keyword from SearchActivity.
 */
public class SearchListActivityTest extends AppTestCase {

    /**
     * Kept so the next open() can take this screen down; null before the first open().
     */
    private ActivityController<SearchListActivity> controller;
    private SearchListActivity activity;

    @Test
    public void conditionsFromEachMenuNarrowTheListAndAreCleared() {
        open(0, null, "吉利");
        // A type-0 tip works as a keyword: the test expects just the two cars it matches, in the
        // backend's default order.
        waitForCars("吉利 帝豪 2023款 1.5L CVT 豪华型", "吉利 博越 2023款 1.5T 自动智享型");
        assertEquals("[吉利 ×, 清空]", conditions());

        tab("排序");
        click(row(R.id.frl_menu_sort, 2)); // 首付最高
        // Sorting by highest down payment swaps the two, and picking a sort row closes the sort
        // menu.
        waitForCars("吉利 博越 2023款 1.5T 自动智享型", "吉利 帝豪 2023款 1.5L CVT 豪华型");
        assertEquals(View.GONE, activity.findViewById(R.id.frl_menu_sort).getVisibility());

        Taps.text(activity.findViewById(R.id.hsvSearchCondition), "吉利 ×");
        // Tapping the keyword chip removes only that chip; the sort stays, as the chip text
        // checked later shows, and all 7 cars come back.
        waitUntil("all cars", () -> cars().size() == 7);
        tab("品牌");
        RecyclerView brands = list(R.id.frl_menu_brand);
        // The brand list fills after its tab opens; waiting for its 4 rows and idling lets them be
        // laid out before the tap searches for a text.
        waitUntil("brands", () -> brands.getAdapter().getItemCount() == 4);
        idle();
        Taps.text(brands, "丰田");
        waitForCars("丰田 RAV4荣放 2023款 2.0L 两驱都市版", "丰田 卡罗拉 2023款 1.2T S-CVT 精英版");

        tab("筛选");
        click(row(R.id.frl_menu_filter, 2)); // 1万-1.5万
        // The 1万-1.5万 range leaves only the Corolla of the two Toyota cars.
        waitForCars("丰田 卡罗拉 2023款 1.2T S-CVT 精英版");
        // Chips appear in the order sort, brand, down payment, and the clear button comes last.
        assertEquals("[首付最高 ×, 丰田 ×, 1万-1.5万 ×, 清空]", conditions());

        click(activity, R.id.tvConditionClear);
        waitUntil("all cars", () -> cars().size() == 7);
        // With no condition left, the whole bar is hidden, not just emptied.
        assertEquals(View.GONE, activity.findViewById(R.id.hsvSearchCondition).getVisibility());
    }

    @Test
    public void eachSearchTypeSetsItsCondition() {
        // Type 2 is a brand tip: its id is the brand id and its name becomes the chip.
        open(2, "1", "大众");
        waitForCars("大众 朗逸 2023款 1.5L 自动风尚版", "大众 宝来 2023款 1.5L 自动舒适型");
        assertEquals("[大众 ×, 清空]", conditions());

        open(3, "21", "卡罗拉");
        waitForCars("丰田 卡罗拉 2023款 1.2T S-CVT 精英版");
        tab("品牌"); // a brand drops the series
        RecyclerView brands = list(R.id.frl_menu_brand);
        waitUntil("brands", () -> brands.getAdapter().getItemCount() == 4);
        idle();
        Taps.text(brands, "本田");
        waitForCars("本田 思域 2023款 240TURBO CVT 劲动版");
        // Only the brand chip remains; the series chip from the opening search is gone.
        assertEquals("[本田 ×, 清空]", conditions());

        // Type 5 carries a down-payment range as "from,to" in its name, and the screen shows it as
        // the 1万以内 chip.
        open(5, null, "0,10000");
        waitForCars("大众 朗逸 2023款 1.5L 自动风尚版", "吉利 帝豪 2023款 1.5L CVT 豪华型");
        assertEquals("[1万以内 ×, 清空]", conditions());
        Taps.text(activity.findViewById(R.id.hsvSearchCondition), "1万以内 ×");
        waitUntil("all cars", () -> cars().size() == 7);

        // For type 6 the test expects the full list and no condition bar at all.
        open(6, "1", "轿车");
        waitUntil("all cars", () -> cars().size() == 7);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.hsvSearchCondition).getVisibility());
    }

    @Test
    public void rangeBarAndNewKeywordAreAddedToTheConditions() {
        open(0, null, null);
        waitUntil("all cars", () -> cars().size() == 7);
        tab("筛选");
        ((RangeSeekBar) activity.findViewById(R.id.rsbPrice)).setValue(1.2f, 1.4f);
        // The range bar's values apply only on confirm; 1.2 to 1.4 keeps two cars.
        click(activity, R.id.tvConfirmFilter);
        waitForCars("大众 宝来 2023款 1.5L 自动舒适型", "丰田 卡罗拉 2023款 1.2T S-CVT 精英版");
        assertEquals("[1.2万-1.4万 ×, 清空]", conditions());

        click(activity, R.id.tvSearchInput);
        // The search screen is not run; its result is handed back through the shadow, and the test
        // checks only that it was started with source 1.
        Intent search = nextStarted();
        assertEquals(1, search.getIntExtra("source", 0));
        SearchTipEntity keyword = new SearchTipEntity();
        keyword.name = "丰田";
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("data", keyword));
        // The returned keyword reaches the menus through the same delayed post as on open, so the
        // clock must move before waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitForCars("丰田 卡罗拉 2023款 1.2T S-CVT 精英版");
        // The new keyword chip goes in front of the range chip, and both filters apply together.
        assertEquals("[丰田 ×, 1.2万-1.4万 ×, 清空]", conditions());
    }

    @Test
    public void pagesLoadUntilTheLastAndRefreshStartsOver() {
        open(0, null, null);
        waitUntil("all cars", () -> cars().size() == 7);
        RecyclerView list = list(R.id.frl_search_result);
        // The copies are added after the first load, so the list shows 7 cars until a refresh; 7 +
        // 20 = 27 cars in total.
        backend.addCarCopies(20);

        // The pull is done on the list's parent view; with 27 cars the first page brings 20.
        Taps.pullDown((View) list.getParent());
        waitUntil("first page", () -> cars().size() == 20);
        // Scrolling to the last row loads the next page, which adds the remaining 7.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("second page", () -> cars().size() == 27);
        // One more scroll finds no further page, so the end text shows and the count stays at 27.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("end row", () -> Host.visibleTexts(list).contains("没有更多数据"));
        assertEquals(27, cars().size());
    }

    /**
     * Opens the list for this search (none when name is null), closing the one before: every
     * screen alive hears the same events. The screen posts its search to the menus after 300 ms.
     */
    private void open(int type, String id, String name) {
        if (controller != null) {
            // Pause, stop, destroy: the order in which a real screen goes down.
            controller.pause().stop().destroy();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class);
        if (name != null) {
            SearchTipEntity entity = new SearchTipEntity();
            entity.type = type;
            entity.id = id;
            entity.name = name;
            intent.putExtra("searchTipEntity", entity);
        }
        // setup() runs the lifecycle up to a resumed, visible screen before the clock is moved.
        controller = Robolectric.buildActivity(SearchListActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private List<String> cars() {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(R.id.frl_search_result);
        // Reads the adapter's data rather than the laid-out rows, so cars off screen are counted
        // too.
        for (SearchCarResultEntity.DataBean car : ((SearchResultAdapter) list.getAdapter()).getData()) {
            names.add(car.goodsName);
        }
        return names;
    }

    private void waitForCars(String... names) {
        List<String> expected = Arrays.asList(names);
        // Compares lists, so order matters; the sort checks rely on this.
        waitUntil("cars " + expected, () -> cars().equals(expected));
        // Idling after the match lets the new rows bind before the next tap or text read.
        idle();
    }

    private String conditions() {
        // The list's toString gives the "[a, b]" form that the assertions compare against.
        return Host.visibleTexts(activity.findViewById(R.id.hsvSearchCondition)).toString();
    }

    private void tab(String text) {
        Taps.text(activity.findViewById(R.id.dpmFilter), text);
    }

    private RecyclerView list(int container) {
        // The down-payment filter menu keeps its rows in rvDownPayment; the other menus and the
        // result area use rvList.
        return activity.findViewById(container).findViewById(container == R.id.frl_menu_filter
                ? R.id.rvDownPayment : R.id.rvList);
    }

    private View row(int container, int position) {
        RecyclerView list = list(container);
        // Rows exist only after layout. The position is a child index, so it matches the adapter
        // position only while the list is not scrolled.
        waitUntil("rows", () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }
}
