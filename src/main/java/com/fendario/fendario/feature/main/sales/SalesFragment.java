/*
 * Shows the sales screen: a pull-to-refresh list of SalesEntity rows, where tapping a row opens a
 * car detail page by id. onCreateView wraps the content view in a LoadSir load layout, and both
 * its reload and the refresh header call refreshData; the first fetch runs from doLazyBusiness.
 * refreshData gets the list through DataManager, tied to the fragment lifecycle and shown with a
 * progress bar. On success it replaces the adapter data and shows the content; on failure it
 * switches to the error layout. Both paths end the refresh animation.
 */
package com.fendario.fendario.feature.main.sales;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoLazyFragment;
import com.fendario.fendario.custom_view.layout_callback.ErrorCallback;
import com.fendario.fendario.data.DataManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.util.BarUtils;

import java.util.List;

public class SalesFragment extends LgoLazyFragment {
    @BindView(R.id.srl)
    SmartRefreshLayout srlSales;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvToolbarText)
    TextView tvToolbarText;

    private LoadService loadService;
    private SalesAdapter salesAdapter;
    private List<SalesEntity> salesList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // mContentView survives view recreation; when it already exists, its old parent's children
        // are removed so the view can be attached again, since a view can have only one parent.
        if (mContentView == null) {
            setBaseView(inflater, bindLayout());
        } else {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        // Registering wraps mContentView in a LoadSir layout; a reload from a callback layout
        // fetches the list again.
        loadService = LoadSir.getDefault().register(mContentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

                refreshData();
            }
        });
        // Before the error layout is shown, its ivEmpty image is set to the no-data picture.
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {

                ImageView imageView = view.findViewById(R.id.ivEmpty);
                imageView.setImageResource(R.drawable.pic_no_data);
            }
        });
        // Returns the load layout rather than mContentView, so LoadSir can swap between content
        // and callback views.
        return loadService.getLoadLayout();
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_sales;
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, final View contentView) {

        tvToolbarText.setText("活动");

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(new RecyclerViewItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.gray_e5e5e5))
                .create());

        salesAdapter = new SalesAdapter();
        salesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current data, so the tapped row's id is passed as
                // carId to the detail screen.
                ARouter.getInstance().build("/detail/CarDetailActivity")
                        .withInt("carId",salesAdapter.getItem(position).id)
                        .navigation();
            }
        });
        rvList.setAdapter(salesAdapter);

        srlSales.setRefreshHeader(new ClassicsHeader(getContext()));
        // Only pull-to-refresh is used; the whole list comes from one getSales call, so onLoadMore
        // does nothing.
        srlSales.setEnableLoadMore(false);
        srlSales.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void doLazyBusiness() {

        // Runs the first fetch; refresh and reload go through the same refreshData path.
        refreshData();
    }

    private void refreshData(){

        // bindToLifecycle stops delivery of the result once the fragment's lifecycle ends;
        // applyProgressBar wraps the request with the activity's progress display.
        DataManager.getInstance().getSales()
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .subscribe(new DefaultObserver<List<SalesEntity>>() {
                    @Override
                    public void onSuccess(List<SalesEntity> salesEntityList) {

                        // Switches back from an error layout left by an earlier failure before the
                        // new list is shown.
                        loadService.showSuccess();

                        salesList = salesEntityList;
                        // setNewData replaces the whole list, so repeated refreshes do not append
                        // duplicate rows.
                        salesAdapter.setNewData(salesList);
                        srlSales.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base observer's error handling, then shows the error layout,
                        // from which a reload can retry.
                        super.onError(e);

                        loadService.showCallback(ErrorCallback.class);
                        // finishRefresh is needed on both the success and error paths, or the
                        // refresh header keeps showing its loading state.
                        srlSales.finishRefresh();
                    }
                });
    }


    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected int topHeight() {

        // Above KitKat the top offset is the status bar height; on KitKat and below the base class
        // value is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            return BarUtils.getStatusBarHeight();
        } else {
            return super.topHeight();
        }
    }

}
