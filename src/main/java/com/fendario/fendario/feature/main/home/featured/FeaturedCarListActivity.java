/*
 * Shows a list of featured cars. initView sets the title, injects routed arguments, builds the
 * list with dividers and the adapter, and wraps the content view in a LoadSir state manager.
 * doBusiness and the reload callback both call getData, which fetches the list from DataManager
 * with a progress indicator. On success it fills the adapter and shows the content, and on failure
 * it switches to the error page. Tapping a row routes to the car detail screen with that row's id.
 */
package com.fendario.fendario.feature.main.home.featured;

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
import com.fendario.fendario.custom_view.layout_callback.ErrorCallback;
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;

import java.util.List;

/**
 * 精选
 */
@Route(path = "/home/FeaturedCarListActivity")
public class FeaturedCarListActivity extends LgoToolBarActivity {

    /**
     * Set from the launch Intent's "topicId" extra when ARouter.inject runs in initView; before
     * that it holds 0.
     */
    @Autowired
    int topicId;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    FeaturedCarListAdapter carListAdapter;

    private LoadService loadService;

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("精选车型");
        ARouter.getInstance().inject(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.gray_e5e5e5))
                .create());
        carListAdapter = new FeaturedCarListAdapter();
        rvList.setAdapter(carListAdapter);
        carListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance()
                        .build("/detail/CarDetailActivity")
                        .withInt("carId", carListAdapter.getItem(position).id)
                        .navigation();
            }
        });

        // 页面状态管理器
        loadService = LoadSir.getDefault().register(mContentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying from the error page repeats the same request; a success then switches
                // the page back to the content.
                getData();
            }
        });
    }

    @Override
    public void doBusiness() {
        getData();
    }

    private void getData() {
        DataManager.getInstance().getShowShort()
                .compose(bindToLifecycle())
                .compose(ProgressUtils.<List<FeaturedEntity>>applyProgressBar(this))
                .subscribe(new DefaultObserver<List<FeaturedEntity>>() {
                    @Override
                    public void onSuccess(List<FeaturedEntity> result) {
                        // Both loadService and carListAdapter are assigned in initView and must
                        // exist before any result arrives.
                        loadService.showSuccess();
                        carListAdapter.setNewData(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs DefaultObserver's own error handling before the error
                        // page replaces the content.
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_car_list;
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

}
