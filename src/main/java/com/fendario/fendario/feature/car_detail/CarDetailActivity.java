/*
 * Shows one car's detail page: it reads a car id from the route extras, fetches the detail once
 * through DataManager, and fills the banner, price, installment list, labels, configuration rows
 * and reviews from the response. initView sets up the adapters and the LoadSir state view before
 * the first fetch, and a failed fetch switches to an error view whose reload repeats the fetch.
 * The response's id and follow flag are kept in fields that the follow toggle and the buy button
 * read later. A sticky three-tab bar appears during scrolling and highlights the section the
 * scroll has reached, and tapping a tab scrolls to that section.
 */
package com.fendario.fendario.feature.car_detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom.CustomLinearDecoration;
import com.fendario.fendario.custom.MQGlideImageLoader4;
import com.fendario.fendario.custom_view.LabelsView;
import com.fendario.fendario.custom_view.layout_callback.ErrorCallback;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.car_detail.appraise.CarAppraiseAdapter;
import com.fendario.fendario.feature.main.home.GlideImageLoader;
import com.fendario.fendario.utils.NumberFormatUtil;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.youth.banner.Banner;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.SizeUtils;
import com.zzh.myframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/detail/CarDetailActivity")
public class CarDetailActivity extends LgoToolBarActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvCarText)
    TextView tvCarText;
    @BindView(R.id.tvCarGuidePrice)
    TextView tvCarGuidePrice;
    @BindView(R.id.rvInstallments)
    RecyclerView rvInstallments;
    @BindView(R.id.lvItems)
    LabelsView lvItems;
    @BindView(R.id.nsvDetail)
    NestedScrollView nsvDetail;
    @BindView(R.id.tvCarDetailFlow1)
    TextView tvCarDetailFlow1;
    @BindView(R.id.tvCarDetailFlow2)
    TextView tvCarDetailFlow2;
    @BindView(R.id.tvCarDetailFlow3)
    TextView tvCarDetailFlow3;
    @BindView(R.id.llCarDetailFlow)
    LinearLayout llCarDetailFlow;
    @BindView(R.id.viewLineFlow1)
    View viewLineFlow1;
    @BindView(R.id.viewLineFlow2)
    View viewLineFlow2;
    @BindView(R.id.viewLineFlow3)
    View viewLineFlow3;
    @BindView(R.id.tvCarDetailScroll1)
    TextView tvCarDetailScroll1;
    @BindView(R.id.tvCarDetailScroll3)
    TextView tvCarDetailScroll3;
    @BindView(R.id.ivCarDetailScroll2)
    ImageView ivCarDetailScroll2;
    @BindView(R.id.ivCarDetailFollow)
    ImageView ivCarDetailFollow;
    @BindView(R.id.llCarDetailBottomContainer)
    LinearLayout llCarDetailBottomContainer;
    @BindView(R.id.rvCarDetailConfiguration)
    RecyclerView rvCarDetailConfiguration;
    @BindView(R.id.rvCarDetailAppraise)
    RecyclerView rvCarDetailAppraise;
    @BindView(R.id.tvNoAppraise)
    TextView tvNoAppraise;
    @BindView(R.id.llCarDetailForward)
    LinearLayout llCarDetailForward;
    @BindView(R.id.llCarDetailFollow)
    LinearLayout llCarDetailFollow;
    @BindView(R.id.tvCarDetailBuy)
    TextView tvCarDetailBuy;

    /**
     * Filled by ARouter.inject from the "carId" extra; it stays 0 when the extra is absent, and
     * getData sends whatever value it holds.
     */
    @Autowired
    int carId;
    CarConfigAdapter carConfigAdapter;
    /**
     * Wraps the content view so the loading, error and success states can be swapped; set in
     * initView before the first fetch.
     */
    private LoadService loadService;
    /**
     * Whether the user follows this car: it is set from the response and flipped only after a
     * follow or unfollow request succeeds, so the icon and this flag stay in step.
     */
    private  boolean isFocus;
    private static int DISTANCE_WHEN_TO_SELECTED = 100;
    InstallmentsAdapter installmentsAdapter;
    /**
     * Id of the loaded car as returned by the server. It is 0 until the first fetch succeeds and
     * is used by the follow requests and the purchase route.
     */
    private int spuId;

    @Override
    public int bindLayout() {
        return R.layout.activity_car_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must run first because it fills carId from the intent, and getData below reads that
        // field.
        ARouter.getInstance().inject(this);
        setTitle("车辆详情");
        setRightImage(R.drawable.icon_car_detail_custom_service,this);
        // The adapters are created before the fetch so that initData has them ready to receive
        // data.
        initAdapter();
        // The reload listener fires from the error view and repeats the same fetch with the same
        // carId.
        loadService = LoadSir.getDefault().register(mContentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                getData();
            }
        });
        getData();
        nsvDetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The sticky tab bar shows once the scroll comes within 200 px of the first
                // section's top. For example, with the first section at 1200 the bar appears past
                // scrollY 1000.
                if (scrollY > tvCarDetailScroll1.getTop() - 200){
                    llCarDetailFlow.setVisibility(View.VISIBLE);
                }else {
                    llCarDetailFlow.setVisibility(View.GONE);
                }

                // Sections are tested from last to first, so the deepest section whose top, less
                // the bar height, has been passed wins. With a 100 px bar and tops of 1000, 2000
                // and 3000, scrollY 2500 passes 1900 but not 2900, so tab 2 is highlighted. Above
                // the first threshold no branch runs and the colours keep their previous state.
                if (scrollY > tvCarDetailScroll3.getTop() - llCarDetailFlow.getHeight()){
                    tvCarDetailFlow1.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvCarDetailFlow2.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvCarDetailFlow3.setTextColor(getResources().getColor(R.color.orange_fe5a13));
                    viewLineFlow1.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                    viewLineFlow2.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                    viewLineFlow3.setBackgroundColor(getResources().getColor(R.color.orange_fe5a13));
                }else if (scrollY > ivCarDetailScroll2.getTop() - llCarDetailFlow.getHeight()){
                    tvCarDetailFlow1.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvCarDetailFlow2.setTextColor(getResources().getColor(R.color.orange_fe5a13));
                    tvCarDetailFlow3.setTextColor(getResources().getColor(R.color.gray_666666));
                    viewLineFlow1.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                    viewLineFlow2.setBackgroundColor(getResources().getColor(R.color.orange_fe5a13));
                    viewLineFlow3.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                }else if (scrollY > tvCarDetailScroll1.getTop() - llCarDetailFlow.getHeight()){
                    tvCarDetailFlow1.setTextColor(getResources().getColor(R.color.orange_fe5a13));
                    tvCarDetailFlow2.setTextColor(getResources().getColor(R.color.gray_666666));
                    tvCarDetailFlow3.setTextColor(getResources().getColor(R.color.gray_666666));
                    viewLineFlow1.setBackgroundColor(getResources().getColor(R.color.orange_fe5a13));
                    viewLineFlow2.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                    viewLineFlow3.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                }
            }
        });
    }

    private void getData() {
        // The request is tied to the activity lifecycle and shows a progress bar while it runs.
        DataManager.getInstance().getCarDetail(carId)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<CarDetailEntity>() {
                    @Override
                    public void onSuccess(CarDetailEntity carDetailAllBean) {
                        // Clears any earlier error view, for example after a reload from the error
                        // state.
                        loadService.showSuccess();
                        // spuId and isFocus are stored before initData because initData reads
                        // isFocus to choose the follow icon.
                        spuId = carDetailAllBean.id;
                        isFocus = carDetailAllBean.isFocus;
                        initData(carDetailAllBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error layout, whose reload listener calls getData again; the
                        // super call then lets DefaultObserver do its own error handling.
                        loadService.showCallback(ErrorCallback.class);
                        super.onError(e);
                    }
                });
    }

    private void initAdapter(){
        rvInstallments.setLayoutManager(new LinearLayoutManager(this));
        rvInstallments.addItemDecoration(new CustomLinearDecoration(this,2));
        installmentsAdapter = new InstallmentsAdapter();
        rvInstallments.setAdapter(installmentsAdapter);


        rvCarDetailConfiguration.setLayoutManager(new LinearLayoutManager(this));
        // Draws grey dividers between configuration rows, inset 16 dp on both sides.
        rvCarDetailConfiguration.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.gray_e5e5e5))
                .paddingStart(SizeUtils.dp2px(16))
                .paddingEnd(SizeUtils.dp2px(16))
                .create());
        carConfigAdapter = new CarConfigAdapter();
        rvCarDetailConfiguration.setAdapter(carConfigAdapter);
    }

    private void initData(CarDetailEntity carDetailAllBean) {
        //组装image list轮播
        List<String> imgs = new ArrayList<>();
        // Builds the banner's URL list in the same order as the response's images.
        for (CarDetailEntity.ImgsBean imgsBean : carDetailAllBean.imgs) {
            imgs.add(imgsBean.url);
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(2);
        banner.setImages(imgs);
        banner.start();

        tvCarText.setText(carDetailAllBean.spuNames);
        // The guide price is formatted by NumberFormatUtil and shown after a fixed label.
        tvCarGuidePrice.setText("厂家指导价 " + NumberFormatUtil.UniConversiontString(carDetailAllBean.guidanceAmount));
        installmentsAdapter.setNewData(carDetailAllBean.installments);
        // Labels and configuration rows come from separate response fields and are filled
        // independently.
        handleItem(carDetailAllBean.allItemNames);
        handleConfig(carDetailAllBean);
        // Only the followed state is drawn here; otherwise the icon from the layout stays.
        if (isFocus){
            ivCarDetailFollow.setImageResource(R.drawable.icon_car_detail_follow_select);
        }
        // The review list shows only when a comments block exists with a positive total; otherwise
        // the empty-review text takes its place.
        if (carDetailAllBean.comments != null && carDetailAllBean.comments.page.totalElements > 0){
            rvCarDetailAppraise.setVisibility(View.VISIBLE);
            tvNoAppraise.setVisibility(View.GONE);
            rvCarDetailAppraise.setLayoutManager(new LinearLayoutManager(this));
            rvCarDetailAppraise.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext)
                    .color(mContext.getResources().getColor(R.color.gray_e5e5e5))
                    .paddingStart(SizeUtils.dp2px(16))
                    .paddingEnd(SizeUtils.dp2px(16))
                    .create());
            CarAppraiseAdapter carAppraiseAdapter = new CarAppraiseAdapter();
            carAppraiseAdapter.setNewData(carDetailAllBean.comments.data);
            // At two or more reviews a footer shows the total minus 2; for example, a total of 5
            // reads 3 more reviews.
            if (carDetailAllBean.comments.page.totalElements >= 2){
                 View foot =  LayoutInflater.from(this).inflate(R.layout.layout_car_detail_appraise_foot_view,null,false);

                ((TextView)foot.findViewById(R.id.tvCarDetailAppraiseFoot)).setText(String.format("更多评价（%d）",carDetailAllBean.comments.page.totalElements - 2));
                carAppraiseAdapter.setFooterView(foot);
                carAppraiseAdapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full review list for this car, passing the response id, which
                        // is the same value stored in spuId.
                        ARouter.getInstance().build("/detail/CarAppraiseActivity")
                                .withInt("spuId",carDetailAllBean.id)
                                .navigation();
                    }
                });
            }
            rvCarDetailAppraise.setAdapter(carAppraiseAdapter);
        }else {
            rvCarDetailAppraise.setVisibility(View.GONE);
            tvNoAppraise.setVisibility(View.VISIBLE);
        }

    }

    private void handleItem(String allItemNames) {
        // A null or empty string returns early and leaves the label view unchanged.
        if (TextUtils.isEmpty(allItemNames)){
            return;
        }
        // For example, "A,B,C" gives three labels; Java's split drops trailing empty pieces, so
        // "A,B," gives two, while "A,,B" keeps an empty middle label.
        String strings [] = allItemNames.split(",");
        lvItems.setLabels(Arrays.asList(strings));
    }

    private void handleConfig(CarDetailEntity carDetailAllBean) {
        // Expects carDetailConfig.group0.value to be non-null; its fixed fields item0 to item19
        // are then read in index order.
        CarDetailEntity.CarDetailConfigBean.Group0.ValueBean valueBean =
                carDetailAllBean.carDetailConfig.group0.value;
        List<CarDetailEntity.CarDetailConfigBean.Group0.ValueBean.FirstValueBean> list = new ArrayList<>();
        // Null slots are skipped so only present entries become rows, in index order. For example,
        // if only item0 and item2 are set, the list has two rows.
        if (valueBean.item0 != null){
            list.add(valueBean.item0);
        }
        if (valueBean.item1 != null){
            list.add(valueBean.item1);
        }
        if (valueBean.item2 != null){
            list.add(valueBean.item2);
        }
        if (valueBean.item3 != null){
            list.add(valueBean.item3);
        }
        if (valueBean.item4 != null){
            list.add(valueBean.item4);
        }
        if (valueBean.item5 != null){
            list.add(valueBean.item5);
        }
        if (valueBean.item6 != null){
            list.add(valueBean.item6);
        }
        if (valueBean.item7 != null){
            list.add(valueBean.item7);
        }
        if (valueBean.item8 != null){
            list.add(valueBean.item8);
        }
        if (valueBean.item9 != null){
            list.add(valueBean.item9);
        }
        if (valueBean.item10 != null){
            list.add(valueBean.item10);
        }
        if (valueBean.item11 != null){
            list.add(valueBean.item11);
        }
        if (valueBean.item12 != null){
            list.add(valueBean.item12);
        }
        if (valueBean.item13 != null){
            list.add(valueBean.item13);
        }
        if (valueBean.item14!= null){
            list.add(valueBean.item14);
        }
        if (valueBean.item15 != null){
            list.add(valueBean.item15);
        }
        if (valueBean.item16 != null){
            list.add(valueBean.item16);
        }
        if (valueBean.item17 != null){
            list.add(valueBean.item17);
        }
        if (valueBean.item18 != null){
            list.add(valueBean.item18);
        }
        if (valueBean.item19 != null){
            list.add(valueBean.item19);
        }

        // Replaces all configuration rows with the collected entries, which number at most twenty.
        carConfigAdapter.setNewData(list);
    }

    private void conversationWrapper(){
            // Asks for storage write permission at runtime and opens the chat only once it is
            // granted; if it is denied, nothing happens.
            AndPermission.with(this)
                    .runtime()
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            conversation();
                        }
                    }).start();
    }

    private void conversation(){
        // The chat SDK's image loader is set before its activity starts so that screen can load
        // images.
        MQImage.setImageLoader(new MQGlideImageLoader4());
        startActivity(new MQIntentBuilder(this).build());
    }

    @Override
    public void onWidgetClick(View view) {
        // Handles the tab bar, the toolbar icon, the follow button and the buy button.
        switch (view.getId()){
            case R.id.tvCarDetailFlow1:
                // Scrolls so the section's top sits just under the sticky bar and highlights the
                // tab at once; the scroll listener then recomputes the same highlight from the new
                // position.
                nsvDetail.scrollTo(0,tvCarDetailScroll1.getTop() -llCarDetailFlow.getHeight());
                tvCarDetailFlow1.setTextColor(getResources().getColor(R.color.orange_fe5a13));
                tvCarDetailFlow2.setTextColor(getResources().getColor(R.color.gray_666666));
                tvCarDetailFlow3.setTextColor(getResources().getColor(R.color.gray_666666));
                viewLineFlow1.setBackgroundColor(getResources().getColor(R.color.orange_fe5a13));
                viewLineFlow2.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                viewLineFlow3.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                break;
            case R.id.tvCarDetailFlow2:
                nsvDetail.scrollTo(0,ivCarDetailScroll2.getTop() -llCarDetailFlow.getHeight());
                tvCarDetailFlow1.setTextColor(getResources().getColor(R.color.gray_666666));
                tvCarDetailFlow2.setTextColor(getResources().getColor(R.color.orange_fe5a13));
                tvCarDetailFlow3.setTextColor(getResources().getColor(R.color.gray_666666));
                viewLineFlow1.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                viewLineFlow2.setBackgroundColor(getResources().getColor(R.color.orange_fe5a13));
                viewLineFlow3.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                break;
            case R.id.tvCarDetailFlow3:
                nsvDetail.scrollTo(0,tvCarDetailScroll3.getTop() -llCarDetailFlow.getHeight());
                tvCarDetailFlow1.setTextColor(getResources().getColor(R.color.gray_666666));
                tvCarDetailFlow2.setTextColor(getResources().getColor(R.color.gray_666666));
                tvCarDetailFlow3.setTextColor(getResources().getColor(R.color.orange_fe5a13));
                viewLineFlow1.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                viewLineFlow2.setBackgroundColor(getResources().getColor(R.color.gray_ebebeb));
                viewLineFlow3.setBackgroundColor(getResources().getColor(R.color.orange_fe5a13));
                break;

            // The toolbar icon gets this listener from setRightImage in initView, not from the
            // OnClick binding below.
            case R.id.ivToolbarRight:
                conversationWrapper();
                break;

            case R.id.llCarDetailFollow:
                // The request is chosen by the current flag; on failure neither the flag nor the
                // icon changes, so the next tap sends the same request again.
                if (isFocus){
                    DataManager.getInstance().deleteFollows(String.valueOf(spuId))
                            .compose(bindToLifecycle())
                            .compose(ProgressUtils.applyProgressBar(this))
                            .subscribe(new DefaultObserver<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    ToastUtils.showShort("取消关注");
                                    ivCarDetailFollow.setImageResource(R.drawable.icon_car_detail_follow);
                                    isFocus = false;
                                }
                            });
                }else {
                    DataManager.getInstance().setFollow(spuId)
                            .compose(bindToLifecycle())
                            .compose(ProgressUtils.applyProgressBar(this))
                            .subscribe(new DefaultObserver<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    ToastUtils.showShort("已关注");
                                    ivCarDetailFollow.setImageResource(R.drawable.icon_car_detail_follow_select);
                                    isFocus = true;

                                }
                            });
                }
                break;
            case R.id.tvCarDetailBuy:
                // Buying needs a logged-in user; otherwise the login screen opens and the purchase
                // route is not started.
                if (DataManager.getInstance().isLogin()){
                    ARouter.getInstance().build("/buy/BuyCarStep1Activity")
                            .withInt("spuId",spuId)
                            .navigation();
                }else {
                    ARouter.getInstance().build("/login/loginActivity").navigation();
                }
                break;
        }
    }

    /**
     * Binds the five in-layout buttons and forwards each click to the inherited onClick handler.
     */
    @OnClick({R.id.tvCarDetailFlow1, R.id.tvCarDetailFlow2, R.id.tvCarDetailFlow3, R.id.llCarDetailFollow, R.id.tvCarDetailBuy})
    void onMyClick(View view){

        onClick(view);
    }

    /**
     * Left empty; loading starts from initView through getData, which does not use the saved
     * state.
     */
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
    }

    /**
     * Left empty because the fetch already starts in initView.
     */
    @Override
    public void doBusiness() {
    }
}
