/*
 * Shows a paged car list filtered by the injected search condition. initView injects the extras,
 * sets up the adapter and wraps the content in LoadSir, and doBusiness then asks for page 0.
 * getData fetches one page: page 0 replaces the list or shows the empty or error page, and later
 * pages are appended when the adapter asks for more at the bottom. mNextRequestPage links the
 * load-more listener to the response handler. Tapping a row opens the car detail screen with that
 * row's id.
 */
package com.fendario.fendario.feature.banner_list;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom_view.layout_callback.EmptyCallback;
import com.fendario.fendario.custom_view.layout_callback.ErrorCallback;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.search_list.SearchConditionEntity;
import com.fendario.fendario.feature.search_list.result.SearchCarResultEntity;
import com.fendario.fendario.feature.search_list.result.SearchResultAdapter;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;

/**
 * 首页 banner 的车辆列表（品牌、车系或车型），分页加载，点击进入车型详情。
 */
@Route(path = "/main/BannerListActivity")
public class BannerListActivity extends LgoToolBarActivity {
    /**
     * Used as the toolbar title once inject has run.
     */
    @Autowired
    String title;
    @Autowired
    SearchConditionEntity searchConditionEntity;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Keeps the rows of every page loaded so far.
     */
    SearchResultAdapter bannerListAdapter;

    /**
     * Registered in initView. getData's callbacks use it, so requests must start only after
     * initView.
     */
    private LoadService loadService;

    /**
     * Page numbers start at 0; incremented only after a page has been applied.
     */
    private int mNextRequestPage = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_car_list;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must come before setTitle and any getData, because both read the injected fields.
        ARouter.getInstance().inject(this);
        setTitle(title);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RecyclerViewItemDecoration
                .Builder(this)
                .color(getResources().getColor(R.color.gray_e5e5e5))
                .create());
        bannerListAdapter = new SearchResultAdapter();
        bannerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/detail/CarDetailActivity")
                        .withInt("carId", bannerListAdapter.getItem(position).id)
                        .navigation();
            }
        });
        bannerListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one applied. After page 0 succeeds this is 1.
                getData(mNextRequestPage);
            }
        }, rvList);
        rvList.setAdapter(bannerListAdapter);

        loadService = LoadSir.getDefault().register(mContentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload from the empty or error page starts again at page 0 and replaces the
                // list.
                getData(0);
            }
        });
    }

    @Override
    public void doBusiness() {
        getData(0);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Page 0 replaces the list (empty or error page when it fails); later pages append.
     */
    private void getData(final int page) {
        DataManager.getInstance().getSearchCarList(page, searchConditionEntity)
                .compose(this.bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<SearchCarResultEntity>() {
                    @Override
                    public void onSuccess(SearchCarResultEntity result) {
                        // The cursor moves only on success. After a failed load-more it still
                        // points at the same page, so a retry asks for that page again.
                        mNextRequestPage = page + 1;
                        if (page == 0) {
                            // An empty first page shows the empty page and returns before any
                            // load-more state is set.
                            if (result.data.isEmpty()) {
                                loadService.showCallback(EmptyCallback.class);
                                return;
                            }
                            loadService.showSuccess();
                            bannerListAdapter.setNewData(result.data);
                        } else {
                            bannerListAdapter.addData(result.data);
                        }
                        // Example: totalPages 3 and page 2 succeeds, so the cursor becomes 3 and
                        // load-more ends. Passing true when only page 0 exists hides the end
                        // footer.
                        if (mNextRequestPage >= result.page.totalPages) {
                            bannerListAdapter.loadMoreEnd(page == 0);
                        } else {
                            bannerListAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed first page shows the error page. A failed later page lets the
                        // adapter offer a retry, which calls onLoadMoreRequested again.
                        if (page == 0) {
                            loadService.showCallback(ErrorCallback.class);
                        } else {
                            bannerListAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
