/*
 * Shows a brand list with a side index bar and posts the tapped brand on the EventBus. initView
 * builds the adapter, the SuspensionDecoration, a divider and the index bar. doBusiness then loads
 * brands into mDatas, one list that the adapter, index bar and decoration all read. A tap checks
 * the row and posts a SearchEvent with the brand id and name. A SearchEvent from the search result
 * fragment with type 2 or 10 clears the check.
 */
package com.fendario.fendario.feature.search_list.brand;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendario.indexlib.IndexBar.widget.IndexBar;
import com.fendario.indexlib.suspension.SuspensionDecoration;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoFragment;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.search_list.SearchEvent;
import com.zzh.myframework.net.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌选择
 */
public class BrandFragment extends LgoFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;

    /**
     * Shared by reference with the decoration from construction, and with the adapter and index
     * bar once loaded; the shown code only appends to it.
     */
    private List<BrandEntity> mDatas;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    private BrandAdapter brandAdapter;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }


    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroy; getFragmentMsg needs this to receive
        // clears sent by the search result fragment.
        EventBus.getDefault().register(this);
        mDatas = new ArrayList<>();
        mManager = new LinearLayoutManager(getContext());
        brandAdapter=new BrandAdapter();
        rvList.setAdapter(brandAdapter);
        rvList.setLayoutManager(mManager);
        mDecoration = new SuspensionDecoration(getContext(), mDatas);

        //如果add两个，那么按照先后顺序，依次渲染。
        rvList.addItemDecoration(mDecoration);
        rvList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Updates the check mark first, then posts the tapped brand for the other search
                // fragments.
                brandAdapter.setCheckItem(position);
                postBrand(position);
            }
        });
    }

    private void postBrand(int position) {
        // position comes straight from the click callback; only the brand's id and name travel in
        // the event.
        BrandEntity brandEntity=brandAdapter.getItem(position);
        SearchEvent event=new SearchEvent();
        event.sourceType=SearchEvent.SOURCE_TYPE_BRAND_FRAGMENT;
        event.brandId=brandEntity.id;
        event.showText=brandEntity.brandName;
        EventBus.getDefault().post(event);
    }

    @Override
    public void doBusiness() {
        DataManager.getInstance().getBrandList()
                .compose(this.<List<BrandEntity>>bindToLifecycle())
                .subscribe(new DefaultObserver<List<BrandEntity>>() {
                    @Override
                    public void onSuccess(List<BrandEntity> brandList) {
                        for (BrandEntity brandEntity : brandList) {
                            // The index letter comes from the loaded brandPy field, not from
                            // converting brandName, so the index bar groups rows by brandPy.
                            brandEntity.setBaseIndexPinyin(brandEntity.brandPy);
                            mDatas.add(brandEntity);
                        }
                        // The adapter gets the same list object as the index bar and decoration
                        // below, so all three describe the same rows.
                        brandAdapter.setNewData(mDatas);
                        brandAdapter.notifyDataSetChanged();
                        indexBar.setmSourceDatas(mDatas)
                                .invalidate();
                        mDecoration.setmDatas(mDatas);
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_index;
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFragmentMsg(SearchEvent msg){
        // Only a search result event of type 2 or 10 clears the selection; setCheckItem(-1) then
        // hides every check mark.
        if (msg.sourceType==SearchEvent.SOURCE_TYPE_SEARCH_RESULT_FRAGMENT&&(msg.type==2||msg.type==10)){
            brandAdapter.setCheckItem(-1);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
