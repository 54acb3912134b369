/*
 * Lists the cars of one topic. initView injects topicId and topicTitle and sets the title. It also
 * sets up the list, makes a row tap open the car detail route, and wraps the content view in a
 * LoadSir service. doBusiness makes the request. The reload listener repeats the same request.
 * Success shows the content and replaces the whole list. Failure switches to ErrorCallback.
 */
package com.fendario.fendario.feature.car_list;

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

@Route(path = "/list/CarListActivity")
public class CarListActivity extends LgoToolBarActivity {
    @Autowired
    int topicId;
    @Autowired
    String topicTitle;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Holds the whole topic list at once, with no paging.
     */
    CarListAdapter carListAdapter;

    /**
     * Switches the content view between the list and the error layout.
     */
    private LoadService loadService;

    @Override
    public int bindLayout() {
        return R.layout.activity_car_list;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must run before setTitle so the title comes from the intent.
        ARouter.getInstance().inject(this);

        // topicTitle is null when the intent carried no title.
        setTitle(topicTitle);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        carListAdapter = new CarListAdapter();
        rvList.setAdapter(carListAdapter);
        rvList.addItemDecoration(new RecyclerViewItemDecoration
                .Builder(this)
                .color(getResources().getColor(R.color.gray_e5e5e5))
                .create());
        // Opens the detail screen, passing the tapped car's id as the "carId" extra.
        carListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            TopicCarEntity entity = carListAdapter.getItem(position);
            ARouter.getInstance().build("/detail/CarDetailActivity")
                    .withInt("carId", entity.id)
                    .navigation();
        }));

        // register wraps mContentView. onReload fires when the user taps the callback view, such
        // as the error layout.
        loadService = LoadSir.getDefault().register(mContentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getData();
            }
        });
    }

    @Override
    public void doBusiness() {
        // The first load uses the same request that a reload repeats.
        getData();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private void getData() {
        DataManager.getInstance().getTopicCarList(topicId)
                .compose(this.bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<List<TopicCarEntity>>() {
                    @Override
                    public void onSuccess(List<TopicCarEntity> topicCarEntities) {
                        // This call is needed after a reload, so the list replaces the error
                        // layout.
                        loadService.showSuccess();
                        // Each response replaces the entire list.
                        carListAdapter.setNewData(topicCarEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DefaultObserver's default error handling still runs before the error
                        // layout is shown.
                        super.onError(e);
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }
}
