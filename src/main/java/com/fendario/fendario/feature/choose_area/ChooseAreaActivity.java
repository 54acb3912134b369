/*
 * Shows a city picker: a header row with the located city above an alphabetically indexed list of
 * cities loaded from DataManager, with a side index bar and floating group titles. initView asks
 * for storage, location and phone-state permissions; if they are granted, a one-shot location fix
 * fills the header, otherwise the header shows a failure message. mSourceData holds the header
 * bean first and the sorted cities after it, and the index bar and the title decoration share it.
 * Tapping a city, in the header grid or in the list, posts an AreaEvent with its name and closes
 * the activity.
 */
package com.fendario.fendario.feature.choose_area;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fendario.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.fendario.indexlib.IndexBar.widget.IndexBar;
import com.fendario.indexlib.suspension.SuspensionDecoration;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom.index.CommonAdapter;
import com.fendario.fendario.custom.index.HeaderRecyclerAndFooterWrapperAdapter;
import com.fendario.fendario.custom.index.OnItemClickListener;
import com.fendario.fendario.custom.index.ViewHolder;
import com.fendario.fendario.data.DataManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zzh.myframework.net.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/area/ChooseAreaActivity")
public class ChooseAreaActivity extends LgoToolBarActivity implements AMapLocationListener {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;

    /**
     * Wraps mAdapter so the located-city header sits above the city rows.
     */
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private CityAdapter mAdapter;
    private LinearLayoutManager mManager;

    /**
     * Holds one AreaHeadBean whose city list noitifyHeadData rewrites in place.
     */
    private List<AreaHeadBean> mHeaderData;
    /**
     * Combined list for the index bar and the decoration: the header bean first, then the sorted
     * cities that notifyData appends.
     */
    private List<BaseIndexPinyinBean> mSourceData;
    /**
     * Stays null until the city request succeeds; initData then assigns a new list.
     */
    private List<CityEntity> mBodyData;

    private SuspensionDecoration mDecoration;

    @Override
    public int bindLayout() {
        return R.layout.layout_index;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        setTitle("选择城市");


        // The permission result decides the header: a grant starts a single location request, a
        // denial writes a failure message straight into the header.
        AndPermission.with(this)
                .runtime()
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                )
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        noitifyHeadData("定位失败，请选择城市");
                    }
                })
                .start();
        mSourceData = new ArrayList<>();
        mHeaderData = new ArrayList<>();


        // Placeholder text shown until a location result or failure replaces it.
        List<String> list = new ArrayList<>();
        list.add("定位中");
        AreaHeadBean areaHeadBean = new AreaHeadBean(list, "当前定位城市", "定");

        mHeaderData.add(areaHeadBean);
        // The header bean goes into mSourceData before any city, so it stays at index 0 after the
        // cities are appended.
        mSourceData.addAll(mHeaderData);

        //使用indexBar
        mManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mManager);
        // mBodyData is still null here; the real list reaches the adapter later through setDatas
        // in notifyData.
        mAdapter = new CityAdapter(this, R.layout.item_area, mBodyData);
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            // Only the area_item_header layout is bound here, and its object is the AreaHeadBean
            // passed to setHeaderView.
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                //自己绑定数据
                if (layoutId == R.layout.area_item_header) {
                    AreaHeadBean bean = (AreaHeadBean) o;
                    RecyclerView rvCity = (RecyclerView) holder.getView(R.id.rvCity);
                    // Each bind builds a fresh grid adapter over the bean's current city list, so
                    // once noitifyHeadData changes that list and notifies position 0, the new text
                    // appears.
                    rvCity.setAdapter(new CommonAdapter<String>(ChooseAreaActivity.this.mContext, R.layout.area_item_header_item, bean.getCityList()) {
                        @Override
                        public void convert(ViewHolder holder, final String cityName) {
                            holder.setText(R.id.tvName, cityName);
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same outcome as a list tap: the chosen name goes out on the
                                    // default EventBus and the picker closes.
                                    EventBus.getDefault().post(new AreaEvent(cityName));
                                    finish();
                                }
                            });


                        }
                    });
                    rvCity.setLayoutManager(new GridLayoutManager(ChooseAreaActivity.this.mContext, 3));


                }

            }
        };
        //添加头布局
        mHeaderAdapter.setHeaderView(1, R.layout.area_item_header, mHeaderData.get(0));
        rvList.setAdapter(mHeaderAdapter);


        // The decoration reads group titles from the same list the index bar uses, so both follow
        // the same order.
        mDecoration = new SuspensionDecoration(this, mSourceData);

        // 35dp for the title height and 13sp for the font are converted to pixels for the current
        // screen before being passed on.
        mDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,
                getResources().getDisplayMetrics()));
        // Opaque light grey title background; the leading ff is the alpha.
        mDecoration.setColorTitleBg(0xffefefef);
        mDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        // Subtracts the header beans, which already sit at the start of mSourceData, from the
        // adapter's header view count; the index bar below gets the same offset.
        mDecoration.setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderData.size());


        //如果add两个，那么按照先后顺序，依次渲染。
        rvList.addItemDecoration(mDecoration);
        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));


        //indexbar初始化
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderData.size());
        // The city request starts only after the adapter, decoration and index bar exist, because
        // notifyData uses all three.
        initData();

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // position indexes mBodyData directly, the same list handed to mAdapter in
                // notifyData.
                EventBus.getDefault().post(new AreaEvent(mBodyData.get(position).name));
                finish();

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }


    /**
     * Fetches the city list, with the subscription bound to the activity lifecycle; only the
     * success path is handled here.
     */
    private void initData() {
        DataManager.getInstance().getCity()
                .compose(this.<List<CityEntity>>bindToLifecycle())
                .subscribe(new DefaultObserver<List<CityEntity>>() {
                    @Override
                    public void onSuccess(List<CityEntity> list) {
                        mBodyData = new ArrayList<>();
                        for (CityEntity cityEntity : list) {
                            // Copies topAbc into each city's index pinyin before the list is
                            // sorted and grouped.
                            cityEntity.setBaseIndexPinyin(cityEntity.topAbc);
                            mBodyData.add(cityEntity);

                        }
                        notifyData();
                    }
                });

    }


    /**
     * Created only in startLocation, so it stays null when permission is denied; onDestroy checks
     * for that.
     */
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Builds a high-accuracy, one-shot request with this activity as listener; the result arrives
     * in onLocationChanged.
     */
    private void startLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置单次定位
        mLocationOption.setOnceLocation(true);
//设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }


    /**
     * A null result is ignored and the header keeps its placeholder; error code 0 puts the city
     * name in the header, and any other code shows a failure text and logs the code and message.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
//可在其中解析amapLocation获取相应内容。
                noitifyHeadData(aMapLocation.getCity());
                int locationType = aMapLocation.getLocationType();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                float accuracy = aMapLocation.getAccuracy();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
            } else {
                noitifyHeadData("定位失败");

                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Posted to the decor view so the update runs on the UI thread; sorting comes first because
     * the adapter, the index bar and the decoration all take the sorted order.
     */
    private void notifyData() {
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                indexBar.getDataHelper().sortSourceDatas(mBodyData);//更新数据后，一定要调用此方法排序一下
                mAdapter.setDatas(mBodyData);
                // Notifies the wrapper rather than mAdapter, so the header and the rows refresh
                // together.
                mHeaderAdapter.notifyDataSetChanged();
                // Cities are appended after the header bean already at the front of mSourceData.
                mSourceData.addAll(mBodyData);
                indexBar.setmSourceDatas(mSourceData)
                        .invalidate();
                mDecoration.setmDatas(mSourceData);
            }
        });


    }

    /**
     * Replaces the header's single entry with city and redraws adapter position 0, the header;
     * posting keeps this on the UI thread whichever callback calls it.
     */
    private void noitifyHeadData(final String city) {
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                AreaHeadBean areaHeadBean = mHeaderData.get(0);
                areaHeadBean.getCityList().clear();
                areaHeadBean.getCityList().add(city);
                mHeaderAdapter.notifyItemChanged(0);
            }
        });


    }


    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when permission was denied, since the client is created only in startLocation.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }
}
