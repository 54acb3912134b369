package com.fendario.fendario.feature.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoActivity;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.main.home.HomeFragment;
import com.fendario.fendario.feature.main.message.MessageFragment;
import com.fendario.fendario.feature.main.my.MyFragment;
import com.fendario.fendario.feature.main.sales.SalesFragment;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.zzh.myframework.net.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The main tabs: 首页, 活动, 消息, 我的. A tab's fragment is added the first time it is selected and
 * then shown and hidden. The content draws under a transparent status bar; the tabs pad or fill
 * that space themselves. The message tab carries a dot while the user has unread messages.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends LgoActivity {

    /**
     * Fragment tags by tab position. They must match the menu order, createFragment and the badge
     * on item 2.
     */
    private static final String[] TAGS = {"home", "sales", "message", "my"};

    @BindView(R.id.bnve)
    public BottomNavigationViewEx bnve;

    /**
     * One slot per tab, filled lazily. A currentIndex of -1 means no tab has been shown yet, so
     * the first showTab hides nothing.
     */
    private Fragment[] fragments = new Fragment[4];
    private int currentIndex = -1;
    private Badge messageBadge;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // From Lollipop on, the status bar is transparent and the layout extends under it. Each
        // tab handles that space itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Registered before any tab is shown, and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // Fragments the system restored after a process death are taken back, not added twice.
        for (int i = 0; i < TAGS.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
        }
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The selected item is matched by identity to find its position, so tab indexes
                // follow the menu order and not item ids.
                for (int i = 0; i < bnve.getMenu().size(); i++) {
                    if (bnve.getMenu().getItem(i) == item) {
                        showTab(i);
                    }
                }
                // Returning true lets the item show as selected.
                return true;
            }
        });
        // The first child is the menu view, and its third child is the message tab that carries
        // the badge.
        ViewGroup menuView = (ViewGroup) bnve.getChildAt(0);
        messageBadge = new QBadgeView(this).bindTarget(menuView.getChildAt(2));
        showTab(0);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getUnRead();
    }

    private void showTab(int index) {
        // Reselecting the current tab does nothing.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0 && fragments[currentIndex] != null) {
            transaction.hide(fragments[currentIndex]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            // Added under its tag, so initView can take it back with findFragmentByTag after a
            // restore.
            transaction.add(R.id.flMainContainer, fragments[index], TAGS[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // Allowing state loss lets a switch made after onSaveInstanceState go through without
        // throwing, though that switch may not survive a restore.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
        // On the home tab, the status bar text is left to onHomeBarChanged, which follows its top
        // bar.
        if (index != 0) {
            // The other tabs have white title bars: dark status bar text.
            setStatusBarDarkText(true);
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new SalesFragment();
            case 2:
                return new MessageFragment();
            // Index 3, and any other value, gives MyFragment.
            default:
                return new MyFragment();
        }
    }

    /**
     * The dot on the message tab; only asked for a logged-in user.
     */
    private void getUnRead() {
        if (!DataManager.getInstance().isLogin()) {
            // When logged out, the dot is cleared without asking the server.
            messageBadge.setBadgeNumber(0);
            return;
        }
        DataManager.getInstance().getUnRead()
                .compose(this.<UnReadEntity>bindToLifecycle())
                .subscribe(new DefaultObserver<UnReadEntity>() {
                    @Override
                    public void onSuccess(UnReadEntity unReadEntity) {
                        // -1 shows a dot without a number, and 0 hides it.
                        messageBadge.setBadgeNumber(unReadEntity.unRead ? -1 : 0);
                    }
                });
    }

    /**
     * HomeFragment posts true when its top bar turns white on scrolling and false when it turns
     * transparent again; the status bar text follows while the home tab is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeBarChanged(Boolean isBarWhite) {
        // Ignored while another tab is shown, since those tabs always use dark text.
        if (currentIndex == 0) {
            setStatusBarDarkText(isBarWhite);
        }
    }

    private void setStatusBarDarkText(boolean dark) {
        // The light status bar flag exists from Marshmallow on, so earlier versions keep the
        // default text color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // Only the light-status-bar bit is changed, so the layout flags set in initView are
            // kept.
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
