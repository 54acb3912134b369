/*
 * Lists the user's followed car models, opens a model's detail screen on tap, and in edit mode
 * lets the user pick rows and unfollow them in one request. getData fills FollowAdapter from
 * DataManager and switches the LoadSir layer between the list, empty and error layouts. The
 * toolbar toggle flips the adapter's edit flag and shows the selection bar, and delFollow sends
 * the picked ids and drops those rows. A selection is kept twice, as a position in positionList
 * and as the entity's isCheck flag, and the click handler changes both together.
 */
package com.fendario.fendario.feature.main.my.follow;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom_view.layout_callback.EmptyCallback;
import com.fendario.fendario.custom_view.layout_callback.ErrorCallback;
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/my/FollowActivity")
public class FollowActivity extends LgoToolBarActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlFollowContainer)
    RelativeLayout rlFollowContainer;


    @BindView(R.id.tvFollowChooseTotal)
    TextView tvFollowChooseTotal;
    @BindView(R.id.tvFollowDel)
    TextView tvFollowDel;
    FollowAdapter followAdapter;
    /**
     * Adapter positions of the selected rows, in click order. Positions only match rows while the
     * list is unchanged, so delFollow clears this list after removing rows.
     */
    List<Integer> positionList;
    private LoadService loadService;


    @Override
    public int bindLayout() {
        return R.layout.activity_follow;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setTitle("关注车型");
        positionList = new ArrayList<>();
        // register wraps mContentView in a layer that can show the empty or error layout in place
        // of the list; tapping that layout calls getData again.
        loadService = LoadSir.getDefault().register(mContentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getData();
            }
        });
        // Fills tvEmptyText in the shared empty layout with this screen's own message.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) (view.findViewById(R.id.tvEmptyText))).setText("暂无关注车型");
            }
        });
        setSubText("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar label itself holds the mode: "编辑" means viewing, so a tap enters
                // edit mode, and any other label leaves it. Leaving edit mode only hides the
                // checkboxes and the bar, so positionList and each isCheck keep their values.
                if (tvToolbarSubText.getText().toString().equals("编辑")) {
                    followAdapter.setEdit(true);
                    tvToolbarSubText.setText("完成");
                    rlFollowContainer.setVisibility(View.VISIBLE);
                } else {
                    tvToolbarSubText.setText("编辑");
                    followAdapter.setEdit(false);
                    rlFollowContainer.setVisibility(View.GONE);
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.gray_e5e5e5)).create());
        followAdapter = new FollowAdapter();
        rvList.setAdapter(followAdapter);
        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // In edit mode a tap toggles the row's selection; otherwise it opens the detail
                // screen with the row's spuId passed as carId.
                if (followAdapter.getEdit()) {
                    if (positionList.contains(i)) {
                        // Boxed so that remove(Object) drops the value i, whereas remove(int)
                        // would drop the element at index i. Example: with [5, 0], tapping row 0
                        // must leave [5], not [0].
                        positionList.remove(Integer.valueOf(i));
                    } else {
                        positionList.add(Integer.valueOf(i));
                    }
                    followAdapter.getItem(i).isCheck = !followAdapter.getItem(i).isCheck;
                    followAdapter.notifyItemChanged(i);
                    tvFollowChooseTotal.setText(String.format("已选(%d条)", positionList.size()));
                } else {
                    ARouter.getInstance()
                            .build("/detail/CarDetailActivity")
                            .withInt("carId", followAdapter.getItem(i).spuId)
                            .navigation();
                }

            }
        });
    }

    /**
     * Joins the selected spuIds with a comma after each one, so rows with spuIds 12 and 7 send
     * "12,7,". With nothing selected it returns without a request. Rows and the selection change
     * only in onSuccess.
     */
    private void delFollow() {
        int positionSize = positionList.size();
        if (positionSize == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < positionSize; i++) {
            builder.append(followAdapter.getItem(positionList.get(i)).spuId);
            builder.append(",");
        }
        DataManager.getInstance().deleteFollows(builder.toString())
                .compose(this.<BaseResponse>bindToLifecycle())
                .compose(ProgressUtils.<BaseResponse>applyProgressBar(this))
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.showShort("取消关注成功");
                        // remove from the highest position down so earlier removals don't shift later ones
                        Collections.sort(positionList, Collections.<Integer>reverseOrder());
                        // Example: positions [1, 4] become [4, 1]. Removing 1 first would shift
                        // the old row 4 to position 3, and the second removal would hit the wrong
                        // row.
                        for (int i = 0; i < positionList.size(); i++) {
                            followAdapter.remove(positionList.get(i));
                        }
                        if (followAdapter.getData().size() > 0) {
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(EmptyCallback.class);
                        }
                        // Cleared because the stored positions would no longer match the shortened
                        // list.
                        positionList.clear();
                        tvFollowChooseTotal.setText(String.format("已选(%d条)", positionList.size()));
                    }
                });
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {
        getData();
    }

    /**
     * Loads the followed list, tied to the activity lifecycle and shown with a progress bar. On
     * success the list replaces the adapter data, and the empty layout is shown when it has no
     * items. On failure the base observer's handling runs first, then the error layout appears,
     * and its reload calls this method again.
     */
    private void getData() {
        DataManager.getInstance().getFollowList()
                .compose(this.<List<FollowEntity>>bindToLifecycle())
                .compose(ProgressUtils.<List<FollowEntity>>applyProgressBar(this))
                .subscribe(new DefaultObserver<List<FollowEntity>>() {
                    @Override
                    public void onSuccess(final List<FollowEntity> entities) {
                        if (entities.size() > 0) {
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(EmptyCallback.class);
                        }
                        followAdapter.setNewData(entities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }

    /**
     * Only the delete button is handled here.
     */
    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.tvFollowDel) {
            delFollow();
        }
    }

    @OnClick({R.id.tvFollowDel})
    void onMyClick(View view) {
        onClick(view);
    }
}
