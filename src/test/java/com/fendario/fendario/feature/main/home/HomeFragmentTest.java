/*
 * Drives the home screen end to end against the test backend. openHome launches the main screen,
 * dismisses its first dialog and waits until the foot and bottom lists are filled, and every test
 * starts from that state. The tests then tap rows, chips, banners and header texts, and check the
 * target class and extras of the intent each tap starts. The banner pager is reached through
 * pager, and tapBanner finds the page on screen by its scroll offset. The last test makes the home
 * index request fail, checks the error page, then clears the failure and reloads.
 */
package com.fendario.fendario.feature.main.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.feature.Taps;
import com.fendario.fendario.feature.banner_list.BannerListActivity;
import com.fendario.fendario.feature.car_list.CarListActivity;
import com.fendario.fendario.feature.choose_area.ChooseAreaActivity;
import com.fendario.fendario.feature.main.MainActivity;
import com.fendario.fendario.feature.main.home.adapter.MiddleAdapter;
import com.fendario.fendario.feature.main.home.featured.FeaturedCarListActivity;
import com.fendario.fendario.feature.search.SearchTipEntity;
import com.fendario.fendario.feature.search_list.SearchConditionEntity;
import com.fendario.fendario.feature.web.WebActivity;
import com.fendario.host.Host;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home page: sections from getIndex and getRandomCarList, where each tap leads (chat included); banner and
 * chip types; pull to refresh and the error page with reload.
 */
public class HomeFragmentTest extends AppTestCase {

    /**
     * Class name of the car detail screen, compared as a string against the started intent's
     * component.
     */
    private static final String CAR_DETAIL = "com.fendario.fendario.feature.car_detail.CarDetailActivity";

    /**
     * Set by openHome, and every view lookup reads from it, so openHome must run before any
     * helper.
     */
    private MainActivity main;

    private void openHome() {
        main = launch(MainActivity.class);
        // The latest dialog must be showing right after launch. Tapping its negative button
        // dismisses it so the home lists can be read.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Each count is a header row plus items: the foot list holds 1 + 7 = 8 rows and the bottom
        // list 1 + 4 = 5. The wait ends only when both sections are bound.
        waitUntil("home sections", () -> list(R.id.rvHomeFoot).getAdapter().getItemCount() == 1 + 7
                && list(R.id.rvHomeBottom).getAdapter().getItemCount() == 1 + 4);
    }

    /**
     * Looks the list up in the activity that openHome stored in main.
     */
    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    @Test
    public void homeShowsItsSectionsAndEachTapLeadsOn() {
        openHome();
        assertTrue(texts(main).containsAll(Arrays.asList("选择城市", "拼团购车", "三人成团 首付立减", "热门车系",
                "1万以内", "大众", "精选车型", "大众 朗逸 2023款 1.5L 自动风尚版", "9800元", "月供3180元",
                "丰田 RAV4荣放 2023款 2.0L 两驱都市版", "1.88万", "猜你喜欢")));
        // Five banner pages, reached by tapBanner at positions 0 to 4 in the banner test.
        assertEquals(5, pager().getAdapter().getCount());

        // Row 1 is the first item after position 0. The started intent carries topic id 2 and its
        // title.
        Taps.row(list(R.id.rvHomeTop), 1);
        Intent topic = nextStarted();
        assertEquals(CarListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(2, topic.getIntExtra("topicId", 0));
        assertEquals("SUV专场", topic.getStringExtra("topicTitle"));

        // Bottom list row 2 opens the car with id 4. Tapping the section title text instead opens
        // the featured list.
        Taps.row(list(R.id.rvHomeBottom), 2);
        assertEquals(4, nextStarted().getIntExtra("carId", 0));
        Taps.text(main.findViewById(R.id.rvHomeBottom), "精选车型");
        assertEquals(FeaturedCarListActivity.class.getName(), nextStarted().getComponent().getClassName());
        Taps.row(list(R.id.rvHomeFoot), 1);
        assertEquals(CAR_DETAIL, nextStarted().getComponent().getClassName());

        click(main, R.id.llHomeSearch);
        assertEquals("com.fendario.fendario.feature.search.SearchActivity", nextStarted().getComponent().getClassName());
        click(main, R.id.tvLocation);
        assertEquals(ChooseAreaActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Storage permission is granted before the customer-service icon is tapped. After the tap,
        // the chat library's conversation screen is the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.ivCustomService);
        assertEquals(MQIntentBuilder.CONVERSATION_ACTIVITY, nextStarted().getComponent().getClassName());
    }

    @Test
    public void bannerTypesOpenWebPageCarListsOrTheActivityTab() {
        openHome();
        // Position 0 is a web banner. Its intent carries a URL made of the backend base URL plus
        // the page path, and a title.
        tapBanner(0);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.url() + "/web/guide.html", web.getStringExtra("url"));
        assertEquals("分期购车指南", web.getStringExtra("title"));

        // Each row holds the title, brandId, seriesId and modelId for the banners at positions 2,
        // 3 and 4. Exactly one id is set per row, so row 1 expects seriesId 21 with null brand and
        // model ids.
        String[][] lists = {{"大众品牌日", "1", null, null}, {"卡罗拉专场", null, "21", null}, {"博越限时购", null, null, "421"}};
        for (int i = 0; i < lists.length; i++) {
            tapBanner(2 + i);
            Intent list = nextStarted();
            assertEquals(BannerListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(lists[i][0], list.getStringExtra("title"));
            SearchConditionEntity condition = list.getParcelableExtra("searchConditionEntity");
            assertEquals(lists[i][1], condition.brandId);
            assertEquals(lists[i][2], condition.seriesId);
            assertEquals(lists[i][3], condition.modelId);
        }

        // Position 1 starts no activity. Instead the home sales layout hides and the activity
        // tab's text appears, so the tap switches tabs inside the main screen.
        tapBanner(1);
        assertNull(Host.nextStartedActivity());
        assertFalse(main.findViewById(R.id.srlHomeSales).isShown());
        assertTrue(texts(main).contains("活动"));
    }

    @Test
    public void chipsSearchByDownPaymentOrBrandAndHeadersOpenLists() {
        openHome();
        // Middle list position 1 is the first chip after the header. It searches with type 5 and a
        // down payment range written as "0,10000".
        Taps.row(list(R.id.rvHomeMiddle), 1);
        SearchTipEntity payment = searchTip();
        assertEquals(5, payment.type);
        assertEquals("0,10000", payment.name);

        // Position 4 is a brand chip: type 2 with the brand's id and name.
        Taps.row(list(R.id.rvHomeMiddle), 4);
        SearchTipEntity brand = searchTip();
        assertEquals(2, brand.type);
        assertEquals("1", brand.id);
        assertEquals("大众", brand.name);

        // Tapping the hot series header text, rather than a chip, searches with type 6.
        Taps.text(list(R.id.rvHomeMiddle), "热门车系");
        assertEquals(6, searchTip().type);

        // a chip row hidden for a brand without image shows the image of the next brand bound to it
        RecyclerView middle = list(R.id.rvHomeMiddle);
        // Adapter position 4 maps to item 3 because position 0 is the header, so getItem(3) is the
        // bean bound into this holder.
        RecyclerView.ViewHolder row = middle.findViewHolderForAdapterPosition(4);
        HomeEntity.HotBrandsBean chip = ((MiddleAdapter) middle.getAdapter()).getItem(3);
        String image = chip.item3;
        chip.item3 = null;
        // The first bind uses the cleared image and the second the restored one on the same
        // holder, so the check covers a holder that was hidden before being reused.
        middle.getAdapter().bindViewHolder(row, 4);
        chip.item3 = image;
        middle.getAdapter().bindViewHolder(row, 4);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ivMiddlePic).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsAndAFailureShowsTheErrorPageUntilReload() {
        openHome();
        // Only the home index request fails, so the pull-down refresh ends on the error page and
        // the home content text disappears.
        backend.failPath("/v1/app/goods/index");
        Taps.pullDown(main.findViewById(R.id.srlHomeSales));
        waitUntil("the error page", () -> texts(main).contains("加载失败，点击重试"));
        assertFalse(texts(main).contains("拼团购车"));

        // reset removes the failure, so tapping the error text reloads the index and the home
        // content returns.
        backend.reset();
        Taps.text(main.getWindow().getDecorView(), "加载失败，点击重试");
        waitUntil("the home page again", () -> texts(main).contains("拼团购车"));
    }

    /**
     * Takes the next started intent, requires it to target the search list screen and returns its
     * search tip extra. Each chip or header tap is followed by exactly one call.
     */
    private SearchTipEntity searchTip() {
        Intent intent = nextStarted();
        assertEquals("com.fendario.fendario.feature.search_list.SearchListActivity", intent.getComponent().getClassName());
        return intent.getParcelableExtra("searchTipEntity");
    }

    /**
     * Relies on the banner widget holding its ViewPager as child 0; the cast fails if that layout
     * differs.
     */
    private ViewPager pager() {
        Banner banner = main.findViewById(R.id.bannerHome);
        return (ViewPager) banner.getChildAt(0);
    }

    /**
     * Jumps straight to the page without animation and idles so the pager lays it out. It then
     * clicks the child whose left edge equals the pager's scroll offset, which is the page on
     * screen. If no child matches, the test fails and names the position.
     */
    private void tapBanner(int position) {
        ViewPager pager = pager();
        pager.setCurrentItem(position, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                click(page);
                return;
            }
        }
        fail("no banner page " + position);
    }
}
