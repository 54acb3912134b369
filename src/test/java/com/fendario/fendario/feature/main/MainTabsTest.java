/*
 * Starts at the launcher and checks MainActivity's bottom navigation: four tabs, each showing its
 * own fragment. It then checks the "my" tab, which shows the profile when logged in and sends its
 * entries to login when logged out. The agent entry on that tab is followed through its review
 * states. With no application it opens the introduction. After an application and an EventBus post
 * of true it shows the pending state and opens the verify screen. Once the backend marks the
 * review failed and the tab is shown again, it opens certification with isFail set.
 */
package com.fendario.fendario.feature.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Menu;

import com.fendario.fendario.AppTestCase;
import com.fendario.fendario.R;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.login.entity.PerfectUserEntity;
import com.fendario.fendario.feature.main.my.info.cxe.CxeCertificationActivity;
import com.fendario.fendario.feature.main.my.info.cxe.CxeIntroduceActivity;
import com.fendario.fendario.feature.main.my.info.cxe.CxeVerifyActivity;
import com.fendario.fendario.feature.login.LoginActivity;
import com.fendario.fendario.feature.main.home.HomeFragment;
import com.fendario.fendario.feature.main.my.MyFragment;
import com.fendario.fendario.feature.main.sales.SalesFragment;
import com.fendario.fendario.feature.order.list.OrderListActivity;
import com.fendario.host.Host;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.entity.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Start, main tabs, the "my" tab and its 村小二 entry by review state.
 */
public class MainTabsTest extends AppTestCase {

    @Test
    public void launcherLeadsToTheMainTabs() {
        Activity welcome = Host.launchLauncher();
        // The launcher screen starts MainActivity and finishes itself; follow picks up that
        // started activity.
        MainActivity main = follow(MainActivity.class);
        assertTrue(welcome.isFinishing());

        Menu menu = main.bnve.getMenu();
        assertEquals(4, menu.size());
        assertTrue(texts(main).containsAll(Arrays.asList("首页", "活动", "消息", "我的")));
        assertTrue(shown(main) instanceof HomeFragment);

        // Index 1 is the second tab, 活动, which shows SalesFragment.
        main.bnve.setCurrentItem(1);
        idle();
        assertTrue(shown(main) instanceof SalesFragment);
    }

    @Test
    public void myTabShowsTheProfileAndOpensItsEntries() {
        login("13800138000");
        final MainActivity main = launch(MainActivity.class);
        main.bnve.setCurrentItem(3);
        idle();
        assertTrue(shown(main) instanceof MyFragment);
        // The profile loads asynchronously; the nickname is the signal, after which the balance
        // text must be present too.
        waitUntil("the profile", () -> texts(main).contains("老王"));
        assertTrue(texts(main).contains("1200.00"));

        click(main, R.id.rlMyOrder);
        assertEquals(OrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myTabLoggedOutSendsEntriesToLogin() {
        MainActivity main = launch(MainActivity.class);
        main.bnve.setCurrentItem(3);
        idle();
        assertTrue(texts(main).contains("登录/注册"));

        click(main, R.id.rlMyWallet);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myTabSendsTheAgentEntryByReviewState() {
        login("13800138000");
        final MainActivity main = launch(MainActivity.class);
        main.bnve.setCurrentItem(3);
        waitUntil("the profile", () -> texts(main).contains("老王"));
        click(main, R.id.rlMyCxe);
        assertEquals(CxeIntroduceActivity.class.getName(), nextStarted().getComponent().getClassName());

        final boolean[] applied = new boolean[1];
        // Files the agent application directly through DataManager rather than the sign-up
        // screens; the flag is set only in onSuccess.
        DataManager.getInstance().perfectUserInfo(agentApplication()).subscribe(new DefaultObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                applied[0] = true;
            }
        });
        waitUntil("the application", () -> applied[0]);
        // As CxeVerifyActivity does when its page is closed.
        EventBus.getDefault().post(true);
        // The tab reacts to the event by reloading and shows 审核中.
        waitUntil("the pending state", () -> texts(main).contains("审核中"));
        click(main, R.id.rlMyCxe);
        assertEquals(CxeVerifyActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Review state 2 with a reason is stored in the backend; switching to tab 0 and back shows
        // the tab again, and it then reads the failed state.
        backend.setAgentReview("13800138000", 2, "照片不清晰");
        main.bnve.setCurrentItem(0);
        idle();
        main.bnve.setCurrentItem(3);
        waitUntil("the failed state", () -> texts(main).contains("审核未通过"));
        click(main, R.id.rlMyCxe);
        Intent intent = nextStarted();
        assertEquals(CxeCertificationActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isFail", false));
    }

    /**
     * Builds a type 2 application with name, ID number, three photo URLs and an area code, as the
     * sign-up would send.
     */
    private static PerfectUserEntity agentApplication() {
        PerfectUserEntity entity = new PerfectUserEntity();
        entity.type = 2;
        entity.name = "王五";
        entity.idCardNo = "110101199001011234";
        entity.idCardFrontSide = "http://image-bucket.example/front.jpg";
        entity.idCardBackSide = "http://image-bucket.example/back.jpg";
        entity.countrySideWaiterPic = "http://image-bucket.example/village.jpg";
        entity.areaCode = "110105";
        return entity;
    }

    /**
     * Returns the first visible fragment of the manager, or null when none is visible, so the
     * instanceof checks fail instead of throwing.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
