/*
 * Drives the order-confirmation step for the spuId it is launched with. It loads pre-order
 * details, fills the header, and shows two single-choice lists: installment plans and colours.
 * Each pick writes its id into a CreateOrderEntity and its amount into downPayment or skuAmount,
 * then updates the total; picking a plan also replaces the item labels. The next button sends the
 * entity to the step-2 route once both ids are set, and the toolbar's right image opens a chat
 * after storage permission is granted. initView has to inject spuId before getData runs, and the
 * EventBus registration made there is removed in onDestroy.
 */
package com.fendario.fendario.feature.buy_car.step_1;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom.MQGlideImageLoader4;
import com.fendario.fendario.custom_view.LabelsView;
import com.fendario.fendario.custom_view.layout_callback.ErrorCallback;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.event.CloseEvent;
import com.fendario.fendario.feature.buy_car.step_2.CreateOrderEntity;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 立即购买页面
 */
@Route(path = "/buy/BuyCarStep1Activity")
public class BuyCarStep1Activity extends LgoToolBarActivity {

    /**
     * Set from the "spuId" intent extra by the ARouter injection in initView. It remains 0 when
     * the extra is missing.
     */
    @Autowired
    int spuId;
    @BindView(R.id.nsvStep1)
    NestedScrollView nsvStep1;
    @BindView(R.id.ivBuyCarPic)
    ImageView ivBuyCarPic;
    @BindView(R.id.tvBuyCarBrand)
    TextView tvBuyCarBrand;
    @BindView(R.id.tvBuyCarDetail)
    TextView tvBuyCarDetail;
    @BindView(R.id.rvBuyCarPayment)
    RecyclerView rvBuyCarPayment;
    @BindView(R.id.rvBuyCarColor)
    RecyclerView rvBuyCarColor;
    @BindView(R.id.tvBuyCarPrice)
    TextView tvBuyCarPrice;
    @BindView(R.id.tvBuyCarNext)
    TextView tvBuyCarNext;
    @BindView(R.id.lvItems)
    LabelsView lvItems;

    private LoadService loadService;

    /**
     * A new instance is created on every successful load, so a reload resets both ids to 0.
     * checkData treats 0 as "not chosen yet".
     */
    CreateOrderEntity createOrderEntity;

    PreDetailEntity preDetailEntity;

    // 分期列表
    private List<PreDetailEntity.InstallmentsBean> paymentList;

    // 颜色列表
    private List<PreDetailEntity.SkusBean> colorList;

    private PaymentAdapter paymentAdapter;

    ColorAdapter colorAdapter;

    // 首付款
    private BigDecimal downPayment;

    // 车款
    private BigDecimal skuAmount;

    @Override
    public int bindLayout() {
        return R.layout.activity_buy_car_step_1;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        // This must run before getData, because the request reads spuId.
        ARouter.getInstance().inject(this);

        // Registers for CloseEvent so that a later step can close this page; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);

        this.setTitle("确认下单信息");
        this.setRightImage(R.drawable.icon_car_detail_custom_service, this);

        paymentList = new ArrayList<>();
        colorList = new ArrayList<>();

        rvBuyCarPayment.setLayoutManager(new LinearLayoutManager(this));
        rvBuyCarPayment.setNestedScrollingEnabled(false);
        paymentAdapter = new PaymentAdapter();
        rvBuyCarPayment.setAdapter(paymentAdapter);

        rvBuyCarColor.setLayoutManager(new GridLayoutManager(this, 6));
        rvBuyCarColor.setNestedScrollingEnabled(false);
        colorAdapter = new ColorAdapter();
        rvBuyCarColor.setAdapter(colorAdapter);

        paymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag and then sets one, so at most one plan is marked.
                // notifyDataSetChanged then redraws all rows so the previous checkbox turns off.
                for (PreDetailEntity.InstallmentsBean bean : paymentList) {
                    bean.isChecked = false;
                }
                PreDetailEntity.InstallmentsBean bean = paymentList.get(position);
                bean.isChecked = true;
                paymentAdapter.notifyDataSetChanged();

                createOrderEntity.installmentId = bean.id;
                downPayment = bean.downPayment;

                // Indexes preDetailEntity.installments by the same position, which works because
                // notifyData copied that list into paymentList in the same order.
                handleItem(preDetailEntity.installments.get(position).itemNames);
                calculate();
            }
        });

        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (PreDetailEntity.SkusBean bean : colorList) {
                    bean.isChecked = false;
                }
                PreDetailEntity.SkusBean bean = colorList.get(position);
                bean.isChecked = true;
                colorAdapter.notifyDataSetChanged();

                createOrderEntity.skuId = bean.id;
                skuAmount = bean.skuAmount;

                // A colour with no stock greys out and disables the next button. Choosing any
                // colour that has stock enables it again.
                if (bean.stock == 0) {
                    tvBuyCarNext.setBackgroundColor(getResources().getColor(R.color.gray_cccccc));
                    tvBuyCarNext.setEnabled(false);
                } else {
                    tvBuyCarNext.setBackgroundColor(getResources().getColor(R.color.orange_fe5a13));
                    tvBuyCarNext.setEnabled(true);
                }

                calculate();
            }
        });

        // Wraps the content view in a load-state layer; a reload from the error state calls
        // getData again.
        loadService = LoadSir.getDefault().register(mContentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getData();
            }
        });

        getData();

    }

    private void getData() {

        // Binding to the lifecycle and applying a progress bar means the request shows a progress
        // indicator while it runs, and is tied to this activity's lifecycle.
        DataManager.getInstance().getPreDetail(spuId)
                .compose(this.<PreDetailEntity>bindToLifecycle())
                .compose(ProgressUtils.<PreDetailEntity>applyProgressBar(this))
                .subscribe(new DefaultObserver<PreDetailEntity>() {
                    @Override
                    public void onSuccess(PreDetailEntity entity) {
                        loadService.showSuccess();

                        // Stores the response because the plan click handler later reads
                        // preDetailEntity.installments from it.
                        preDetailEntity = entity;

                        createOrderEntity = new CreateOrderEntity();

                        createOrderEntity.spuId = preDetailEntity.id;

                        notifyData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Switches the page to the error layer, and the reload listener above
                        // retries from there.
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    private void calculate() {
        // The total is shown only after both a plan and a colour have been picked. For example, a
        // down payment of 30000 plus a colour amount of 100000.5 gives 130000.5, which intValue
        // truncates, not rounds, so the text reads "130000元".
        if (downPayment != null && skuAmount != null) {
            tvBuyCarPrice.setText(downPayment.add(skuAmount).intValue() + "元");
        }
    }

    private void notifyData() {
        Glide.with(this)
                .load(preDetailEntity.topImg)
                .into(ivBuyCarPic);
        tvBuyCarBrand.setText(preDetailEntity.seriesName);
        tvBuyCarDetail.setText(preDetailEntity.spuName);
        // Clears and refills the same list objects, so the click handlers keep indexing the
        // current data after each reload.
        paymentList.clear();
        paymentList.addAll(preDetailEntity.installments);
        // Until a plan is chosen, the labels list every item from allItemNames; a plan click then
        // replaces them with that plan's itemNames.
        handleItem(preDetailEntity.allItemNames);

        colorList.clear();
        colorList.addAll(preDetailEntity.skus);

        paymentAdapter.setNewData(paymentList);
        colorAdapter.setNewData(colorList);
    }

    /**
     * Splits the comma-separated names into labels; an empty or null string clears the labels.
     */
    private void handleItem(String str) {
        if (TextUtils.isEmpty(str)) {
            lvItems.setLabels(new ArrayList<String>());
            return;
        }
        // For example, "GPS,Insurance" becomes two labels. split removes trailing empty parts but
        // keeps empty parts in the middle.
        String[] strings = str.split(",");
        lvItems.setLabels(Arrays.asList(strings));
    }

    @OnClick(R.id.tvBuyCarNext)
    void onMyClick(View view) {
        // Passes the bound click on to the base class's onClick handling.
        onClick(view);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvBuyCarNext:
                // Navigation happens only when checkData passes; otherwise a toast asks for the
                // missing choice.
                if (checkData()) {
                    ARouter.getInstance()
                            .build("/buy/BuyCarStep2Activity")
                            .withParcelable("createOrderEntity", createOrderEntity)
                            .navigation();
                }
                break;
            case R.id.ivToolbarRight:
                conversationWrapper();
                break;
        }
    }

    private void conversationWrapper() {
        // The chat opens only inside onGranted, so if the permission is refused nothing happens
        // here.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        conversation();
                    }
                })
                .start();
    }

    private void conversation() {
        // Sets the SDK's image loader before building the chat intent.
        MQImage.setImageLoader(new MQGlideImageLoader4());
        startActivity(new MQIntentBuilder(this).build());
    }

    private boolean checkData() {
        // Checks the plan first, so when both choices are missing only the plan toast is shown.
        if (createOrderEntity.installmentId == 0) {
            ToastUtils.showShort("请选择分期方案");
            return false;
        }
        if (createOrderEntity.skuId == 0) {
            ToastUtils.showShort("请选择颜色");
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseEvent closeEvent) {
        // 关闭指定页面
        if (closeEvent.whereClose == 2) {
            // Only whereClose == 2 closes this page; any other value is ignored.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
