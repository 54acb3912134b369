package com.fendario.fendario.feature.main.message;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoLazyFragment;
import com.fendario.fendario.custom.MQGlideImageLoader4;
import com.fendario.fendario.data.DataManager;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.BarUtils;
import com.zzh.myframework.util.TimeUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 消息列表
 */
public class MessageFragment extends LgoLazyFragment {

    private Badge customBadge;
    private Badge orderBadge;
    private Badge systemBadge;
    private Badge noticeBadge;
    @BindView(R.id.tvToolbarText)
    TextView tvToolbarText;
    @BindView(R.id.tvMessageOrderDate)
    TextView tvMessageOrderDate;
    @BindView(R.id.tvMessageSystemDate)
    TextView tvMessageSystemDate;
    @BindView(R.id.tvMessageNoticeDate)
    TextView tvMessageNoticeDate;
    @BindView(R.id.tvMessageOrder)
    TextView tvMessageOrder;
    @BindView(R.id.tvMessageNotice)
    TextView tvMessageNotice;
    @BindView(R.id.tvMessageSystem)
    TextView tvMessageSystem;
    @BindView(R.id.tvMessageCustomDate)
    TextView tvMessageCustomDate;

    @Override
    public int bindLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvToolbarText.setText("消息");
        customBadge = new QBadgeView(getContext()).bindTarget(tvMessageCustomDate).setBadgeBackgroundColor(Color.parseColor("#ED6E40")).setBadgeGravity(Gravity.BOTTOM | Gravity.END);
        orderBadge = new QBadgeView(getContext()).bindTarget(tvMessageOrderDate).setBadgeBackgroundColor(Color.parseColor("#ED6E40")).setBadgeGravity(Gravity.BOTTOM | Gravity.END);
        systemBadge = new QBadgeView(getContext()).bindTarget(tvMessageSystemDate).setBadgeBackgroundColor(Color.parseColor("#ED6E40")).setBadgeGravity(Gravity.BOTTOM | Gravity.END);
        noticeBadge = new QBadgeView(getContext()).bindTarget(tvMessageNoticeDate).setBadgeBackgroundColor(Color.parseColor("#ED6E40")).setBadgeGravity(Gravity.BOTTOM | Gravity.END);
    }

    @Override
    public void doLazyBusiness() {
        requestMessage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestMessage();
        }
    }

    private void requestMessage() {
        if (DataManager.getInstance().isLogin()) {
            MQManager.getInstance(getContext()).getUnreadMessages(new OnGetMessageListCallback() {
                @Override
                public void onSuccess(List<MQMessage> list) {
                    customBadge.setBadgeNumber(list.size());
                }

                @Override
                public void onFailure(int i, String s) {
                }
            });

            DataManager.getInstance().getMessageIndex()
                    .compose(this.<List<MessageIndexEntity>>bindToLifecycle())
                    .subscribe(new DefaultObserver<List<MessageIndexEntity>>() {
                        @Override
                        public void onSuccess(List<MessageIndexEntity> entities) {
                            handleMessage(entities);
                        }
                    });
        }
    }

    private void handleMessage(List<MessageIndexEntity> messageIndexEntities) {
        for (MessageIndexEntity item : messageIndexEntities) {
            switch (item.type) {
                case 0:
                    tvMessageOrder.setText(item.lastBody);
                    tvMessageOrderDate.setText(TimeUtils.getFriendlyTimeSpanByNow(item.lastTime));
                    orderBadge.setBadgeNumber(item.unreadCnt).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            if (dragState == STATE_SUCCEED)
                                messageMarkRead(0);
                        }
                    });
                    break;
                case 1:
                    tvMessageSystem.setText(item.lastBody);
                    tvMessageSystemDate.setText(TimeUtils.getFriendlyTimeSpanByNow(item.lastTime));
                    systemBadge.setBadgeNumber(item.unreadCnt).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            if (dragState == STATE_SUCCEED)
                                messageMarkRead(1);
                        }
                    });
                    break;
                case 2:
                    // Notices may contain HTML; strip the tags for the preview
                    Pattern p = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
                    Matcher m = p.matcher(item.lastBody);
                    tvMessageNotice.setText(m.replaceAll(""));
                    tvMessageNoticeDate.setText(TimeUtils.getFriendlyTimeSpanByNow(item.lastTime));
                    noticeBadge.setBadgeNumber(item.unreadCnt).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                            if (dragState == STATE_SUCCEED)
                                messageMarkRead(2);
                        }
                    });
                    break;
            }
        }
    }

    private void messageMarkRead(int type) {
        DataManager.getInstance().messageMarkRead(type)
                .compose(this.<BaseResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                    }
                });
    }

    private void conversationWrapper() {
        AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        conversation();
                    }
                }).start();
    }

    private void conversation() {
        MQImage.setImageLoader(new MQGlideImageLoader4());
        startActivity(new MQIntentBuilder(getContext()).build());
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.rvMessageCustom:
                customBadge.hide(false);
                conversationWrapper();
                break;
            case R.id.rvMessageOrder:
                orderBadge.hide(false);
                navigateToMessageList(0);
                messageMarkRead(0);
                break;
            case R.id.rvMessageSystem:
                systemBadge.hide(false);
                navigateToMessageList(1);
                messageMarkRead(1);
                break;
            case R.id.rvMessageNotice:
                noticeBadge.hide(false);
                navigateToMessageList(2);
                messageMarkRead(2);
                break;
        }
    }

    private void navigateToMessageList(int type) {
        if (!DataManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/loginActivity").navigation();
            return;
        }
        String title = type == 0 ? "订单通知" :
                (type == 1 ? "系统消息" : "公告");
        if (DataManager.getInstance().isLogin()) {
            ARouter.getInstance()
                    .build("/message/MessageListActivity")
                    .withString("title", title)
                    .withInt("type", type)
                    .navigation();
        } else {
            ARouter.getInstance().build("/login/loginActivity").navigation();
        }
    }

    @OnClick({R.id.rvMessageCustom, R.id.rvMessageOrder, R.id.rvMessageSystem, R.id.rvMessageNotice})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    protected int topHeight() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? BarUtils.getStatusBarHeight() : super.topHeight();
    }
}
