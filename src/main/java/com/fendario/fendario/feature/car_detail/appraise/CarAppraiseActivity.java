/*
 * Shows the paged buyer reviews of one product, identified by spuId, in a scrolling list. initView
 * injects spuId, sets up the list and its load-more listener, then requests page 0. Each
 * successful response goes through setData, which increments mNextRequestPage, so the next
 * load-more call asks for the following page. A response shorter than PAGE_SIZE ends paging and
 * shows a toast.
 */
package com.fendario.fendario.feature.car_detail.appraise;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.util.ToastUtils;

import java.util.List;

@Route(path = "/detail/CarAppraiseActivity")
public class CarAppraiseActivity extends LgoToolBarActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @Autowired
    int spuId;

    CarAppraiseAdapter appraiseAdapter;
    /**
     * Not sent with the request; it is used only to judge whether a page came back full.
     */
    private final static int PAGE_SIZE = 20;
    /**
     * Starts at 0 and is raised by each successful response, so after page 0 succeeds the next
     * load-more request asks for page 1.
     */
    private int mNextRequestPage = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_car_appraise;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must run before getData(0) so that spuId holds the intent value when the first request
        // is built.
        ARouter.getInstance().inject(this);

        setTitle("买家评价");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RecyclerViewItemDecoration
                .Builder(mContext)
                .color(mContext.getResources().getColor(R.color.gray_e5e5e5))
                .create());
        appraiseAdapter = new CarAppraiseAdapter();
        // The lambda reads mNextRequestPage when it fires, not when it is registered.
        appraiseAdapter.setOnLoadMoreListener(() -> getData(mNextRequestPage), rvList);
        rvList.setAdapter(appraiseAdapter);

        getData(0);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    private void getData(final int page) {
        // bindToLifecycle ties the request to this activity's lifecycle. Only onSuccess is
        // overridden, so errors get DefaultObserver's own handling.
        DataManager.getInstance().getCarAppraise(spuId, page)
                .compose(this.bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<CarAppraiseEntity>() {
                    @Override
                    public void onSuccess(CarAppraiseEntity carAppraiseEntity) {
                        // Page 0 replaces the list, and later pages append to it.
                        if (page == 0) {
                            setData(true, carAppraiseEntity.data);
                        } else {
                            setData(false, carAppraiseEntity.data);
                        }
                    }
                });
    }

    private void setData(boolean isRefresh, List<CarAppraiseEntity.AppraiseBean> data) {
        // Increments on every successful response, including an empty one.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // setNewData runs even when data is null or empty.
            appraiseAdapter.setNewData(data);
        } else {
            // Empty or null pages are not appended.
            if (size > 0) {
                appraiseAdapter.addData(data);
            }
        }
        // For example, 20 items give loadMoreComplete, so another page may load. 7 items give
        // loadMoreEnd and the toast.
        if (size < PAGE_SIZE) {
            // Passing true hides the end-of-list footer view.
            appraiseAdapter.loadMoreEnd(true);
            ToastUtils.showShort("已加载全部评价");
        } else {
            appraiseAdapter.loadMoreComplete();
        }
    }
}
