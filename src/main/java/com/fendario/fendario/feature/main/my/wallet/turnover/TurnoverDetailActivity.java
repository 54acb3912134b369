/*
 * Shows one balance record in detail: its amount, a channel title with icon, and a list of label
 * and value rows. initView injects recordId from the launching intent, builds the list, then
 * requests the record by id. On success the channel code picks the title and icon. The content
 * field, a JSON array of objects, is then flattened into TurnoverContentEntity rows for
 * TurnoverDetailAdapter.
 */
package com.fendario.fendario.feature.main.my.wallet.turnover;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@Route(path = "/my/wallet/TurnoverDetailActivity")
public class TurnoverDetailActivity extends LgoToolBarActivity {

    @BindView(R.id.tvTurnoverMoney)
    TextView tvTurnoverMoney;

    /**
     * Filled by the inject call in initView from the "recordId" extra, which both wallet lists put
     * when a row is tapped.
     */
    @Autowired
    String recordId;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    TurnoverDetailAdapter detailAdapter;

    /**
     * Rebuilt on each successful response and handed to the adapter.
     */
    List<TurnoverContentEntity> contentEntityList;

    @Override
    public int bindLayout() {
        return R.layout.activity_turnover_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        setTitle("账单详情");
        // Must run before the request below; otherwise recordId is still unset when the call is
        // built.
        ARouter.getInstance().inject(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.gray_e5e5e5))
                .create());
        detailAdapter = new TurnoverDetailAdapter();
        rvList.setAdapter(detailAdapter);
        DataManager.getInstance().getTurnoverDetail(recordId)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<TurnoverDetailEntity>() {
                    @Override
                    public void onSuccess(TurnoverDetailEntity turnoverDetailEntity) {
                        tvTurnoverMoney.setText(turnoverDetailEntity.operationAmount);
                        // Codes 2 and 3 each get their own title and icon. Code 0 and every other
                        // value share one title and differ only in icon: 0 gets one icon and all
                        // remaining codes get another.
                        if (turnoverDetailEntity.channel == 2) {
                            tvTitle.setText("示例平台个人钱包");
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_withdraw_detail_qb);
                            // setCompoundDrawables draws with whatever bounds the drawable already
                            // has, so bounds of intrinsic size are set first; with empty bounds
                            // the icon would not show.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            tvTitle.setCompoundDrawables(drawable, null, null, null);
                        } else if (turnoverDetailEntity.channel == 3) {
                            tvTitle.setText("示例平台");
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_withdraw_detail_lgc);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            tvTitle.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            if (turnoverDetailEntity.channel == 0) {
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_withdraw_detail_wx);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                tvTitle.setCompoundDrawables(drawable, null, null, null);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_withdraw_detail_zfb);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                tvTitle.setCompoundDrawables(drawable, null, null, null);
                            }
                            tvTitle.setText("示例平台商户");
                        }
                        // With List.class as the target, Gson turns each JSON object into a
                        // LinkedTreeMap, which keeps keys in their JSON order. For content
                        // [{"a":"1"},{"b":"2","c":"3"}] the loop yields rows a=1, b=2 and c=3 in
                        // that order.
                        List<LinkedTreeMap> jsonList = new Gson().fromJson(turnoverDetailEntity.content, List.class);
                        contentEntityList = new ArrayList<>();
                        for (LinkedTreeMap map : jsonList) {
                            Set<String> set = map.keySet();
                            for (String key : set) {
                                TurnoverContentEntity contentEntity = new TurnoverContentEntity();
                                contentEntity.key = key;
                                // Values are read as JSON strings; the cast admits no other type.
                                contentEntity.value = (String) map.get(key);
                                contentEntityList.add(contentEntity);
                            }
                        }
                        detailAdapter.setNewData(contentEntityList);
                    }
                });
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }
}
