/*
 * Builds the home screen: an image banner, four grids and a top bar whose style follows the scroll
 * position. initView sizes the status bar spacer and starts loading, then creates the adapters,
 * then attaches listeners, several of which need the adapters and their header views to exist. A
 * successful index response is stored in homeEntity, pushed into the banner and adapters, and read
 * again by the banner and topic click handlers. Pull-to-refresh and the LoadSir reload button both
 * re-run getData. On first launch a dialog can lead to a one-shot AMap location, and EventBus area
 * events also update the city label.
 */
package com.fendario.fendario.feature.main.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoLazyFragment;
import com.fendario.fendario.custom.HomeGridDecoration;
import com.fendario.fendario.custom.MQGlideImageLoader4;
import com.fendario.fendario.custom_view.layout_callback.ErrorCallback;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.choose_area.AreaEvent;
import com.fendario.fendario.feature.main.MainActivity;
import com.fendario.fendario.feature.main.home.adapter.BottomAdapter;
import com.fendario.fendario.feature.main.home.adapter.MiddleAdapter;
import com.fendario.fendario.feature.main.home.adapter.TopAdapter;
import com.fendario.fendario.feature.search.SearchTipEntity;
import com.fendario.fendario.feature.search_list.SearchConditionEntity;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.util.BarUtils;
import com.zzh.myframework.util.SPUtils;
import com.zzh.myframework.util.SizeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends LgoLazyFragment implements AMapLocationListener {

    @BindView(R.id.ivCustomService)
    ImageView ivCustomService;
    @BindView(R.id.llHomeSearch)
    LinearLayout llHomeSearch;
    @BindView(R.id.tvHomeSearch)
    TextView tvHomeSearch;
    @BindView(R.id.tvLocation)
    TextView tvLocation;

    @BindView(R.id.bannerHome)
    Banner bannerHome;

    @BindView(R.id.rvHomeTop)
    RecyclerView rvTop;
    @BindView(R.id.rvHomeMiddle)
    RecyclerView rvMiddle;
    @BindView(R.id.rvHomeBottom)
    RecyclerView rvBottom;
    @BindView(R.id.rvHomeFoot)
    RecyclerView rvFoot;

    @BindView(R.id.nsvHome)
    NestedScrollView nsvHome;
    @BindView(R.id.srlHomeSales)
    SmartRefreshLayout srlSales;
    @BindView(R.id.llHomeBar)
    LinearLayout llHomeBar;

    /**
     * Wraps the content view so getData can swap between the real page (showSuccess) and
     * ErrorCallback's page; onCreateView returns its layout, not mContentView itself.
     */
    private LoadService loadService;

    private TopAdapter topAdapter;
    private MiddleAdapter middleAdapter;
    private BottomAdapter bottomAdapter;
    /**
     * Filled only by the random car request in getData, independently of the index response that
     * fills the other three adapters.
     */
    private BottomAdapter footAdapter;//底部推荐

    /**
     * Spacer at the top that initView sizes to the status bar height; the scroll listener switches
     * its background between white and transparent.
     */
    View viewStatusBarHeight;

    /**
     * Last successful index response; stays null until the first success. Click handlers index
     * into its lists by adapter position.
     */
    private HomeEntity homeEntity;

    /**
     * Threshold in dp, converted to pixels on every scroll event; at a density of 3 the 45 dp
     * become 135 px.
     */
    private static int DISTANCE_WHEN_TO_SELECTED = 45;
    /**
     * Latest vertical scroll offset, set by the scroll listener and reset to 0 whenever the
     * refresh header has fully returned.
     */
    private int distanceY;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * When the fragment's view is recreated, the already built mContentView is reused instead of
     * inflated again. Each call registers it with LoadSir afresh, and a reload from the error page
     * re-runs getData.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mContentView != null) {
            // A view can have only one parent, so mContentView must leave its old container before
            // LoadSir can wrap it again.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                // Clears every child of the old parent, which also detaches mContentView.
                parent.removeAllViews();
            }
        } else {
            setBaseView(inflater, bindLayout());
        }
        loadService = LoadSir.getDefault().register(mContentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getData();
            }
        });
        return loadService.getLoadLayout();
    }

    @Override
    public int bindLayout() {
        // Layout inflated through setBaseView the first time onCreateView runs.
        return R.layout.fragment_home_low;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Registration here is balanced by the unregister in onDestroy; onAreaChosen only receives
        // events while registered.
        EventBus.getDefault().register(this);
        viewStatusBarHeight = v.findViewById(R.id.inc_home_status_bar);
        // Height comes from BarUtils so the spacer exactly covers the system status bar above the
        // top bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight());
        viewStatusBarHeight.setLayoutParams(lp);

        // The data request is started first; initAdapter and initListener then build the adapters
        // and attach handlers to them and to their header views.
        getData();
        initAdapter();
        initListener();

        /**
         * 首次启动APP时向用户获取权限
         */
        if (!SPUtils.getInstance().getBoolean("isNotFirst")) {
            // Shown while the stored isNotFirst flag is not true. The positive button asks for
            // storage, coarse location and phone state at runtime; the negative button only closes
            // the dialog.
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("允许\"廉购车\"在您使用该应用时访问您的位置吗？")
                    .setMessage("请点击“允许”以允许访问。否则将无法为您匹配所在城市的车辆销售信息")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            /**
                             * android 6.0权限设置
                             */
                            AndPermission.with(HomeFragment.this).runtime().permission(
                                    Permission.WRITE_EXTERNAL_STORAGE,//储存-图片
                                    Permission.ACCESS_COARSE_LOCATION,//定位-粗略
                                    Permission.READ_PHONE_STATE//读取手机状态
                            ).onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // Location starts only from the granted callback; there is no
                                    // denied action, so refusing leaves the label as it is.
                                    startLocation();
                                }
                            }).start();
                        }
                    }).setNegativeButton("不允许", null)
                    .create();
            dialog.show();
        }
        // Written right after the dialog is shown, whatever the user picks, so later launches
        // never show the dialog again.
        SPUtils.getInstance().put("isNotFirst", true);

    }

    /**
     * Creates a new AMap client each time it is called, with this fragment as its listener, high
     * accuracy mode and setOnceLocation(true), so one result is delivered and then locating stops.
     * onDestroy releases the client.
     */
    private void startLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(true);

        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * A null result is ignored. Error code 0 marks success, and only the city name reaches the
     * screen. Any other code is logged with its code and message, and the label keeps its previous
     * text.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // 定位成功回调信息，设置相关消息
                tvLocation.setText(amapLocation.getCity());
                amapLocation.getLocationType(); // 获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude(); // 获取纬度
                amapLocation.getLongitude(); // 获取经度
                amapLocation.getAccuracy(); // 获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date); // 定位时间

            } else {
                // 定位失败时，可通过ErrCode（错误码）信息来确定失败的原因
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Sends two independent requests. The index request is tied to the fragment lifecycle and
     * shows a progress bar. On success it restores the content, stores the entity, ends any
     * running refresh and fills the page. On failure it shows the error page and ends the refresh
     * as failed. The random car request has no progress bar and no failure handling of its own
     * beyond DefaultObserver.
     */
    private void getData() {
        DataManager.getInstance().getIndex()
                .compose(this.bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .subscribe(new DefaultObserver<HomeEntity>() {
                    @Override
                    public void onSuccess(HomeEntity homeEntity) {
                        // The content must be shown again here, because an earlier failure may
                        // have left the error page in place.
                        loadService.showSuccess();
                        HomeFragment.this.homeEntity = homeEntity;

                        // Also ends a pull-to-refresh that called getData; when no refresh is
                        // running this only has an effect inside the refresh layout.
                        srlSales.finishRefresh();
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadService.showCallback(ErrorCallback.class);
                        srlSales.finishRefresh(false);//刷新失败
                    }
                });

        //猜你喜欢
        DataManager.getInstance().getRandomCarList()
                .compose(this.bindToLifecycle())
                .subscribe(new DefaultObserver<List<HomeEntity.ChosenCarsBean>>() {
                    @Override
                    public void onSuccess(List<HomeEntity.ChosenCarsBean> carInfoEntities) {
                        // Replaces the whole foot list, so each refresh shows a new random set
                        // rather than appending to the old one.
                        footAdapter.setNewData(carInfoEntities);
                    }
                });

    }

    /**
     * Creates the four grids: top with 2 columns and colored dividers, middle with 4, featured and
     * foot with 2 and the shared grid decoration. Each grid except the top one gets a header from
     * getHeadView with codes 1, 2 and 3, which decide its title.
     */
    private void initAdapter() {

        rvTop.setLayoutManager(new GridLayoutManager(getContext(), 2));
        RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration
                .Builder(getActivity())
                .color(getResources().getColor(R.color.gray_e5e5e5))
                .create();
        rvTop.addItemDecoration(itemDecoration);
        topAdapter = new TopAdapter();
        rvTop.setAdapter(topAdapter);

        rvMiddle.setLayoutManager(new GridLayoutManager(getContext(), 4));
        middleAdapter = new MiddleAdapter();
        // Header created here because initListener later attaches the see-more click to
        // middleAdapter.getHeaderLayout().
        middleAdapter.addHeaderView(getHeadView(rvMiddle, 1));
        rvMiddle.setAdapter(middleAdapter);

        rvBottom.setLayoutManager(new GridLayoutManager(getContext(), 2));
        bottomAdapter = new BottomAdapter();
        rvBottom.addItemDecoration(new HomeGridDecoration(getContext()));
        bottomAdapter.addHeaderView(getHeadView(rvBottom, 2));
        rvBottom.setAdapter(bottomAdapter);

        rvFoot.setLayoutManager(new GridLayoutManager(getContext(), 2));
        footAdapter = new BottomAdapter();
        rvFoot.addItemDecoration(new HomeGridDecoration(getContext()));
        footAdapter.addHeaderView(getHeadView(rvFoot, 3));
        rvFoot.setAdapter(footAdapter);

    }

    /**
     * Pushes the stored response into the banner and three adapters. The middle grid gets a new
     * list holding hotDownPayments followed by hotBrands: with 3 and 5 entries the grid shows 8
     * items, positions 0 to 2 being down payment entries.
     */
    private void initData() {
        initBanner();
        topAdapter.setNewData(homeEntity.topics);
        // Copying into a new list keeps addAll from changing homeEntity.hotDownPayments itself.
        List<HomeEntity.HotBrandsBean> objects = new ArrayList<>(homeEntity.hotDownPayments);
        objects.addAll(homeEntity.hotBrands);
        middleAdapter.setNewData(objects);
        bottomAdapter.setNewData(homeEntity.chosenCars);
    }

    /**
     * Collects banner image URLs in response order, so a slide's position equals its index in
     * homeEntity.banners, which the banner click handler relies on. Loader, indicator and images
     * are set before start.
     */
    private void initBanner() {

        List<String> banners = new ArrayList<>();
        // A response with an empty banners list gives an empty slider.
        for (HomeEntity.BannersBean bannersBean : homeEntity.banners) {
            banners.add(bannersBean.img);
        }

        bannerHome.setImageLoader(new GlideImageLoader());
        //设置指示器位置
        bannerHome.setIndicatorGravity(7);
        //设置图片集合
        bannerHome.setImages(banners);
        //banner设置方法全部调用完毕时最后调用
        bannerHome.start();
    }

    /**
     * Inflates a section header using the RecyclerView's parent for layout parameters without
     * attaching it. Code 1 gives the hot series title, code 2 the featured models title, and any
     * other code the guess-you-like title with the right-hand text hidden.
     */
    private View getHeadView(RecyclerView rv, int code) {
        View v = getLayoutInflater().inflate(R.layout.item_home_headview, (ViewGroup) rv.getParent(), false);
        TextView tvLeft = v.findViewById(R.id.tvHeadLeftText);
        TextView tvRight = v.findViewById(R.id.tvHeadRightText);
        if (code == 1) {
            tvLeft.setText("热门车系");
        } else if (code == 2) {
            tvLeft.setText("精选车型");
        } else {
            tvLeft.setText("猜你喜欢");
            tvRight.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * Attaches every scroll, refresh and click handler; it must run after initAdapter because it
     * reads all four adapters and two header layouts.
     */
    private void initListener() {
        //滑动时切换顶部栏样式
        nsvHome.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll makes the bar visible again, since a pull on the refresh header may
                // have hidden it.
                distanceY = scrollY;
                if (llHomeBar.getVisibility() != View.VISIBLE) {
                    llHomeBar.setVisibility(View.VISIBLE);
                }

                // The style changes only when the threshold is crossed, and the isSelected check
                // stops repeated events. At density 2 the threshold is 90 px: scrolling to 100 px
                // selects the bar, turns the spacer white and the texts black, and posts true;
                // returning to 80 px undoes this and posts false.
                if (distanceY > SizeUtils.dp2px(DISTANCE_WHEN_TO_SELECTED) && !llHomeBar.isSelected()) {
                    EventBus.getDefault().post(true);
                    llHomeBar.setSelected(true);
                    viewStatusBarHeight.setBackgroundColor(getResources().getColor(R.color.white));
                    tvLocation.setTextColor(getResources().getColor(R.color.black));
                    tvHomeSearch.setTextColor(getResources().getColor(R.color.black));
                } else if (distanceY <= SizeUtils.dp2px(DISTANCE_WHEN_TO_SELECTED) && llHomeBar.isSelected()) {
                    EventBus.getDefault().post(false);
                    llHomeBar.setSelected(false);
                    viewStatusBarHeight.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    tvLocation.setTextColor(getResources().getColor(R.color.white));
                    tvHomeSearch.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        // Classic header for pull-to-refresh; pulling it triggers onRefresh below.
        srlSales.setRefreshHeader(new ClassicsHeader(getContext()));
        srlSales.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // The floating bar is hidden while the header is pulled, so it does not cover the
                // refresh indicator.
                if (offset != 0)
                    llHomeBar.setVisibility(View.GONE);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // Once the header has fully retracted, the bar returns and the stored scroll
                // distance is reset.
                if (offset == 0) {
                    llHomeBar.setVisibility(View.VISIBLE);
                    distanceY = 0;
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-runs both requests; the index callbacks end the refresh with success or
                // failure.
                getData();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // A cancelled pull or a return to the idle state also restores the bar, covering
                // cases where no releasing callback reaches offset 0.
                if (RefreshState.PullDownCanceled == newState || RefreshState.None == newState) {
                    llHomeBar.setVisibility(View.VISIBLE);
                    distanceY = 0;
                }
            }
        });

        //banner点击事件
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions match homeEntity.banners because initBanner built the image list in
                // that order. bean.type chooses the action; a type outside 0 to 4 does nothing.
                HomeEntity.BannersBean bean = homeEntity.banners.get(position);
                switch (bean.type) {
                    // Type 0 opens the in-app web page, with bean.value as the URL and bean.title
                    // as its title.
                    case 0:
                        // 跳转内部网页浏览
                        ARouter.getInstance().build("/web/WebActivity")
                                .withString("url", bean.value)
                                .withString("title", bean.title)
                                .navigation();
                        break;
                    // Type 1 switches the host's bottom navigation to its second tab; the cast
                    // expects the host to be MainActivity.
                    case 1:
                        // 精品车型
                        if (getActivity() != null)
                            ((MainActivity) getActivity()).bnve.setCurrentItem(1);
                        break;
                    // Types 2, 3 and 4 open the same banner list screen, passing bean.value as
                    // brandId, seriesId or modelId respectively.
                    case 2:
                        SearchConditionEntity searchConditionEntity1 = new SearchConditionEntity();
                        searchConditionEntity1.brandId = bean.value;
                        ARouter.getInstance().build("/main/BannerListActivity")
                                .withString("title", bean.title)
                                .withParcelable("searchConditionEntity", searchConditionEntity1)
                                .navigation();
                        // 品牌
                        break;
                    case 3:
                        SearchConditionEntity searchConditionEntity2 = new SearchConditionEntity();
                        searchConditionEntity2.seriesId = bean.value;
                        ARouter.getInstance().build("/main/BannerListActivity")
                                .withString("title", bean.title)
                                .withParcelable("searchConditionEntity", searchConditionEntity2)
                                .navigation();
                        // 车系
                        break;
                    case 4:
                        SearchConditionEntity searchConditionEntity3 = new SearchConditionEntity();
                        searchConditionEntity3.modelId = bean.value;
                        ARouter.getInstance().build("/main/BannerListActivity")
                                .withString("title", bean.title)
                                .withParcelable("searchConditionEntity", searchConditionEntity3)
                                .navigation();
                        // 车型
                        break;
                }


            }
        });

        //前往车型列表页
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the car list for the tapped topic, passing its title and id from
                // homeEntity.topics at the same position.
                ARouter.getInstance()
                        .build("/list/CarListActivity")
                        .withString("topicTitle", homeEntity.topics.get(position).title)
                        .withInt("topicId", homeEntity.topics.get(position).id)
                        .navigation();
            }
        });

        //热门车系-查看更多
        middleAdapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The middle header's see-more opens the search list with only type 6 set.
                SearchTipEntity searchTip = new SearchTipEntity();
                searchTip.type = 6;
                ARouter.getInstance()
                        .build("/search/SearchListActivity")
                        .withParcelable("searchTipEntity", searchTip)
                        .navigation();
            }
        });
        //前往搜索结果页
        middleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the combined down payment and brand list. Type 0 sends item2
                // as the name with search type 5. Type 1 sends item2 as the id and item1 as the
                // name with search type 2. Any other type sends an empty SearchTipEntity.
                HomeEntity.HotBrandsBean data = (HomeEntity.HotBrandsBean) middleAdapter.getItem(position);
                SearchTipEntity searchTip = new SearchTipEntity();
                if (data.type == 0) {
                    searchTip.name = data.item2;
                    searchTip.type = 5;
                } else if (data.type == 1) {
                    searchTip.type = 2;
                    searchTip.id = data.item2;
                    searchTip.name = data.item1;
                }
                ARouter.getInstance()
                        .build("/search/SearchListActivity")
                        .withParcelable("searchTipEntity", searchTip)
                        .navigation();
            }
        });

        //精选车型
        bottomAdapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header tap opens the full featured car list.
                ARouter.getInstance().build("/home/FeaturedCarListActivity").navigation();
            }
        });

        //车型详情
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens car detail using the id of the tapped chosen car.
                ARouter.getInstance().build("/detail/CarDetailActivity")
                        .withInt("carId", bottomAdapter.getItem(position).id)
                        .navigation();
            }
        });

        //车型详情
        footAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same detail route as the featured grid, reading the id from the random car list
                // instead.
                ARouter.getInstance().build("/detail/CarDetailActivity")
                        .withInt("carId", footAdapter.getItem(position).id)
                        .navigation();
            }
        });

    }

    /**
     * Left empty; data loading starts from initView.
     */
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    /**
     * Left empty; nothing waits for the lazy visibility hook.
     */
    @Override
    public void doLazyBusiness() {

    }

    /**
     * ButterKnife routes clicks on the search box, location label and service icon to the base
     * class onClick; onWidgetClick below handles the same three ids.
     */
    @OnClick({R.id.llHomeSearch, R.id.tvLocation, R.id.ivCustomService})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void onWidgetClick(View view) {
        // Search opens the search page, the location label opens area selection (its result
        // arrives in onAreaChosen), and the service icon starts the chat flow.
        switch (view.getId()) {
            case R.id.llHomeSearch:
                ARouter.getInstance()
                        .build("/search/SearchActivity")
                        .navigation();
                break;
            case R.id.tvLocation:
                ARouter.getInstance()
                        .build("/area/ChooseAreaActivity")
                        .navigation();
                break;
            case R.id.ivCustomService:
                conversationWrapper();
                break;
            default:
        }
    }

    /**
     * 在线客服-存储权限
     */
    private void conversationWrapper() {
        // Storage permission is requested before the chat screen opens; conversation runs only
        // from the granted callback.
        AndPermission.with(this)
                .runtime()
                .permission(
                        Permission.WRITE_EXTERNAL_STORAGE
                )
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        conversation();
                    }
                })
                .start();
    }

    /**
     * 在线客服-3
     */
    private void conversation() {
        // The chat library's image loader is set before its screen is built, so images in the chat
        // load through it.
        MQImage.setImageLoader(new MQGlideImageLoader4());
        // 启动在线客服聊天界面
        startActivity(new MQIntentBuilder(getContext()).build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaChosen(AreaEvent areaEvent) {
        // Delivered on the main thread, as TextView updates require; it replaces any city set by
        // location.
        tvLocation.setText(areaEvent.areaName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if startLocation ran after the permission was granted, hence the
        // null check.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // Matches the register in initView, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
