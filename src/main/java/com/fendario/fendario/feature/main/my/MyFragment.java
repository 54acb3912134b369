/*
 * Keeps the "my" tab in step with the account. getData either resets the header to the logged-out
 * look, or fetches getMyIndex and fills the avatar, nickname, balance and agent state from it. The
 * first load comes through the lazy hook, and later ones come from onResume, onHiddenChanged and
 * an EventBus Boolean, none of which requests while the tab is hidden. The cached myIndexEntity
 * decides whether a click opens a page or the login screen, and EventBus map events patch its
 * nickname and address in place.
 */
package com.fendario.fendario.feature.main.my;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fendario.fendario.LgoApp;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoLazyFragment;
import com.fendario.fendario.custom.MQGlideImageLoader4;
import com.fendario.fendario.data.DataManager;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.util.BarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The "my" tab: avatar, nickname and balance from getMyIndex, and the entries to orders, follows,
 * wallet, the buy-car guide, the 村小二 application, settings and the chat. Entries that need an
 * account open the login page while logged out. The page is read again whenever it comes back
 * into view.
 * <p>
 * 村小二 state: applyType 1 means the user has applied to be a 村小二; reviewStatus is then 0
 * (pending), 1 (passed) or 2 (failed).
 */
public class MyFragment extends LgoLazyFragment {

    /**
     * Compared with MyIndexEntity's applyType and reviewStatus, both in showMyIndex and in the
     * agent entry's click branch.
     */
    private static final int APPLY_TYPE_CXE = 1;
    private static final int REVIEW_PENDING = 0;
    private static final int REVIEW_PASSED = 1;
    private static final int REVIEW_FAILED = 2;

    @BindView(R.id.civMyAvatar)
    CircleImageView civMyAvatar;
    @BindView(R.id.tvMyNickname)
    TextView tvMyNickname;
    @BindView(R.id.tvMyBalance)
    TextView tvMyBalance;
    @BindView(R.id.tvMyCxeState)
    TextView tvMyCxeState;

    /**
     * Holds the last successful getMyIndex result. It is null while logged out or before a load
     * succeeds, and onWidgetClick treats null the same as being logged out.
     */
    private MyIndexEntity myIndexEntity;
    private boolean firstResume = true;

    @Override
    public int bindLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Registered here and unregistered in onDestroy, so the subscribers live exactly as long
        // as the fragment.
        EventBus.getDefault().register(this);
        // Shows the placeholder look until the first load returns.
        showLoggedOut();
    }

    @Override
    public void doLazyBusiness() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from login, the profile or the wallet; the first resume follows the lazy
        // load.
        if (firstResume) {
            firstResume = false;
        } else if (!isHidden()) {
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when MainActivity shows this tab again after another one was selected.
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        if (!DataManager.getInstance().isLogin()) {
            // Dropping the cached entity makes the click handler send account entries to the login
            // page.
            myIndexEntity = null;
            showLoggedOut();
            return;
        }
        // Only onSuccess is overridden, so a failed request leaves whatever was shown before.
        DataManager.getInstance().getMyIndex()
                .compose(this.<MyIndexEntity>bindToLifecycle())
                .subscribe(new DefaultObserver<MyIndexEntity>() {
                    @Override
                    public void onSuccess(MyIndexEntity entity) {
                        myIndexEntity = entity;
                        showMyIndex();
                    }
                });
    }

    private void showLoggedOut() {
        civMyAvatar.setImageResource(R.drawable.icon_my_avatar);
        tvMyNickname.setText("登录/注册");
        tvMyBalance.setText("0.00");
        tvMyCxeState.setText("");
    }

    private void showMyIndex() {
        // The avatar loads through Glide with the app-wide request options.
        Glide.with(this)
                .load(myIndexEntity.icon)
                .apply(LgoApp.getRequestOptions())
                .into(civMyAvatar);
        tvMyNickname.setText(myIndexEntity.nickName);
        // A missing total shows as 0.00; otherwise it is rounded to two places half up, so 12.345
        // shows 12.35 and 5 shows 5.00.
        BigDecimal totalAmount = myIndexEntity.totalAmount == null ? BigDecimal.ZERO : myIndexEntity.totalAmount;
        tvMyBalance.setText(totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // Any applyType other than 1 shows nothing. For applicants, every status other than passed
        // or failed, including 0, shows 审核中.
        if (myIndexEntity.applyType != APPLY_TYPE_CXE) {
            tvMyCxeState.setText("");
        } else if (myIndexEntity.reviewStatus == REVIEW_PASSED) {
            tvMyCxeState.setText("已认证");
        } else if (myIndexEntity.reviewStatus == REVIEW_FAILED) {
            tvMyCxeState.setText("审核未通过");
        } else {
            tvMyCxeState.setText("审核中");
        }
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            // These three entries open without an account, and the return skips the login check
            // below.
            case R.id.rlMyBuyCarGuide:
                ARouter.getInstance().build("/my/BuyCarGuideActivity").navigation();
                return;
            case R.id.rlMySetting:
                ARouter.getInstance().build("/my/SSettingActivity").navigation();
                return;
            case R.id.rlMyService:
                // The chat SDK is given the Glide loader before each chat launch.
                MQImage.setImageLoader(new MQGlideImageLoader4());
                startActivity(new MQIntentBuilder(getContext()).build());
                return;
        }
        // The rest needs an account and the page's data.
        if (!DataManager.getInstance().isLogin() || myIndexEntity == null) {
            ARouter.getInstance().build("/login/loginActivity").navigation();
            return;
        }
        switch (view.getId()) {
            case R.id.llMyInfo:
                // The whole entity is passed as a Parcelable, so the edit page starts with the
                // values shown here.
                ARouter.getInstance().build("/my/info/UpdateInfoActivity")
                        .withParcelable("myIndexEntity", myIndexEntity)
                        .navigation();
                break;
            // The balance header and the wallet row open the same page.
            case R.id.llMyBalance:
            case R.id.rlMyWallet:
                ARouter.getInstance().build("/my/MyWalletActivity").navigation();
                break;
            case R.id.rlMyOrder:
                ARouter.getInstance().build("/order/OrderListActivity").navigation();
                break;
            case R.id.rlMyFollow:
                ARouter.getInstance().build("/my/FollowActivity").navigation();
                break;
            case R.id.rlMyCxe:
                // A user who has not applied gets the intro page. A failed application opens its
                // route with isFail true, and a pending one reopens the verify page.
                if (myIndexEntity.applyType != APPLY_TYPE_CXE) {
                    ARouter.getInstance().build("/my/cxe/CxeIntroduceActivity").navigation();
                } else if (myIndexEntity.reviewStatus == REVIEW_FAILED) {
                    ARouter.getInstance().build("/my/cxe/BuyCarGuideActivity")
                            .withBoolean("isFail", true)
                            .navigation();
                } else if (myIndexEntity.reviewStatus == REVIEW_PENDING) {
                    ARouter.getInstance().build("/my/cxe/CxeVerifyActivity").navigation();
                }
                break;
        }
    }

    /**
     * All nine rows go through the base class's onClick.
     */
    @OnClick({R.id.llMyInfo, R.id.llMyBalance, R.id.rlMyOrder, R.id.rlMyFollow, R.id.rlMyWallet,
            R.id.rlMyBuyCarGuide, R.id.rlMyCxe, R.id.rlMyService, R.id.rlMySetting})
    void onMyClick(View view) {
        onClick(view);
    }

    /**
     * CxeVerifyActivity posts true when its page is closed: the application is now pending.
     * HomeFragment's bar-style posts arrive too, while this tab is hidden, and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCxeVerifyClosed(Boolean event) {
        if (!isHidden()) {
            getData();
        }
    }

    /**
     * NicknameActivity posts {"nickName": ...} and AddressActivity {"address": ...} after a
     * successful save; the nickname is shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInfoUpdated(Map<String, Object> map) {
        // Updating the cached entity as well means the next UpdateInfoActivity launch carries the
        // new nickname.
        if (map.containsKey("nickName")) {
            tvMyNickname.setText(String.valueOf(map.get("nickName")));
            if (myIndexEntity != null) {
                myIndexEntity.nickName = String.valueOf(map.get("nickName"));
            }
        }
        // The address is not shown on this page; it is only kept in the entity passed to the edit
        // page.
        if (map.containsKey("address") && myIndexEntity != null) {
            myIndexEntity.address = String.valueOf(map.get("address"));
        }
    }

    @Override
    protected int topHeight() {
        // After KitKat the top space equals the status bar height, matching MainActivity's content
        // drawn under a transparent status bar. Older versions keep the base value.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? BarUtils.getStatusBarHeight() : super.topHeight();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
