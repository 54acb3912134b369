/*
 * Shows the current search conditions as tappable labels above a paged list of cars, and keeps
 * both in step with SearchListActivity over EventBus. SearchEvents from the activity, the sort
 * menu, the brand fragment and the filter fragment set or hide a label by its type index. Taps,
 * clearing, refresh and load-more post SearchEvents of their own, and these come back to
 * getFragmentMsg as well. Result pages arrive as SearchResultEvents that replace or extend the
 * adapter's rows and end the refresh or load-more state. The fragment is on the bus from initView
 * until onDestroy.
 */
package com.fendario.fendario.feature.search_list.result;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoFragment;
import com.fendario.fendario.feature.search_list.SearchEvent;
import com.fendario.fendario.feature.search_list.SearchResultEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果: the chosen conditions, each tap clearing one, above the found cars. Refresh, load
 * more and clearing are asked of SearchListActivity with source 4 events; the pages come back as
 * SearchResultEvent.
 */
public class SearchResultFragment extends LgoFragment {

    @BindView(R.id.hsvSearchCondition)
    HorizontalScrollView hsvSearchCondition;
    @BindView(R.id.tvConditionKeyword)
    TextView tvConditionKeyword;
    @BindView(R.id.tvConditionSort)
    TextView tvConditionSort;
    @BindView(R.id.tvConditionBrand)
    TextView tvConditionBrand;
    @BindView(R.id.tvConditionDownPayment)
    TextView tvConditionDownPayment;
    @BindView(R.id.tvConditionLevel)
    TextView tvConditionLevel;
    @BindView(R.id.tvConditionSeries)
    TextView tvConditionSeries;
    @BindView(R.id.tvConditionClear)
    TextView tvConditionClear;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Condition views by the type that clears them: 0 keyword, 1 sort, 2 brand, 3 down payment,
     * 4 level, 5 series.
     */
    private TextView[] conditionViews;
    private SearchResultAdapter searchResultAdapter;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroy; this fragment also receives every SearchEvent
        // it posts itself.
        EventBus.getDefault().register(this);
        conditionViews = new TextView[]{tvConditionKeyword, tvConditionSort, tvConditionBrand,
                tvConditionDownPayment, tvConditionLevel, tvConditionSeries};

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider between rows.
        rvList.addItemDecoration(new RecyclerViewItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.gray_e5e5e5))
                .create());
        searchResultAdapter = new SearchResultAdapter();
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads the adapter's current rows, so the id matches the tapped row even
                // after refreshes and added pages.
                ARouter.getInstance().build("/detail/CarDetailActivity")
                        .withInt("carId", searchResultAdapter.getItem(position).id)
                        .navigation();
            }
        });
        // Fires when the list reaches its end and only posts type 12. getSearchResult must later
        // call loadMoreComplete, loadMoreEnd or loadMoreFail to end the loading state.
        searchResultAdapter.setOnLoadMoreListener(() -> postResultEvent(12), rvList);
        rvList.setAdapter(searchResultAdapter);

        srl.setRefreshHeader(new ClassicsHeader(getContext()));
        // Paging runs through the adapter's load-more, so the layout only refreshes.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header keeps spinning until getSearchResult gets a SearchResultEvent
                // with isRefresh set.
                postResultEvent(11);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_search_result;
    }

    @OnClick({R.id.tvConditionKeyword, R.id.tvConditionSort, R.id.tvConditionBrand, R.id.tvConditionDownPayment,
            R.id.tvConditionLevel, R.id.tvConditionSeries, R.id.tvConditionClear})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.tvConditionClear:
                // Type 10 comes back to getFragmentMsg, which hides every label.
                postResultEvent(10);
                break;
            default:
                // Posts the index of the tapped label as its type; for example tapping
                // tvConditionBrand, at index 2, posts type 2. Only the six labels reach this
                // branch, since onMyClick is bound to those ids plus the clear view.
                for (int i = 0; i < conditionViews.length; i++) {
                    if (conditionViews[i] == v) {
                        postResultEvent(i);
                    }
                }
                break;
        }
    }

    /**
     * 0-5 clear one condition, 10 clears all, 11 refreshes, 12 loads the next page.
     */
    private void postResultEvent(int type) {
        SearchEvent event = new SearchEvent();
        // Marked as coming from this fragment, so on its way back getFragmentMsg handles it in the
        // result-fragment branch.
        event.sourceType = SearchEvent.SOURCE_TYPE_SEARCH_RESULT_FRAGMENT;
        event.type = type;
        EventBus.getDefault().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFragmentMsg(SearchEvent msg) {
        // Branches by who posted; sources not listed here are ignored.
        switch (msg.sourceType) {
            case SearchEvent.SOURCE_TYPE_SEARCH_LIST_ACTIVITY:
                // The activity fills only the field of the search it was given; a keyword search
                // carries just the text. Without a text (no search, vehicle type) nothing changes.
                if (TextUtils.isEmpty(msg.showText)) {
                    break;
                } else if (!TextUtils.isEmpty(msg.brandId)) {
                    showCondition(2, msg.showText);
                } else if (!TextUtils.isEmpty(msg.seriesId)) {
                    showCondition(5, msg.showText);
                } else if (!TextUtils.isEmpty(msg.downPaymentStart) || !TextUtils.isEmpty(msg.downPaymentEnd)) {
                    showCondition(3, msg.showText);
                } else if (!TextUtils.isEmpty(msg.levelKey)) {
                    showCondition(4, msg.showText);
                } else {
                    showCondition(0, msg.showText);
                }
                break;
            case SearchEvent.SOURCE_TYPE_SORT_MENU_FRAGMENT:
                // An empty sort hides the sort label even when showText is set.
                showCondition(1, TextUtils.isEmpty(msg.sort) ? null : msg.showText);
                break;
            case SearchEvent.SOURCE_TYPE_BRAND_FRAGMENT:
                // A new brand drops the series, as the activity does with the condition.
                showCondition(2, msg.showText);
                showCondition(5, null);
                break;
            case SearchEvent.SOURCE_TYPE_FILTER_FRAGMENT:
                // Only a down-payment range is shown: with neither bound the label hides, and with
                // either one, for example only a start, showText is shown.
                boolean noLimit = TextUtils.isEmpty(msg.downPaymentStart) && TextUtils.isEmpty(msg.downPaymentEnd);
                showCondition(3, noLimit ? null : msg.showText);
                break;
            case SearchEvent.SOURCE_TYPE_SEARCH_RESULT_FRAGMENT:
                // Types 0 to 5 hide one label and 10 hides all of them; 11 and 12, the refresh and
                // load-more requests, change nothing here.
                if (msg.type < conditionViews.length) {
                    showCondition(msg.type, null);
                } else if (msg.type == 10) {
                    for (int i = 0; i < conditionViews.length; i++) {
                        showCondition(i, null);
                    }
                }
                break;
        }
    }

    /**
     * An empty text hides the condition; the bar shows while any condition does.
     */
    private void showCondition(int type, String text) {
        // type must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
        TextView conditionView = conditionViews[type];
        if (TextUtils.isEmpty(text)) {
            conditionView.setVisibility(View.GONE);
        } else {
            // The " ×" suffix marks the label as tappable to clear; text X shows as "X ×".
            conditionView.setText(text + " ×");
            conditionView.setVisibility(View.VISIBLE);
        }
        // Recomputed from all six views after each change, so the bar hides when the last label
        // hides and shows again when any label appears.
        int shown = View.GONE;
        for (TextView view : conditionViews) {
            if (view.getVisibility() == View.VISIBLE) {
                shown = View.VISIBLE;
            }
        }
        hsvSearchCondition.setVisibility(shown);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchResult(SearchResultEvent event) {
        if (event.isRefresh) {
            // Called for both outcomes so the header stops either way; the flag picks the success
            // or the failure display.
            srl.finishRefresh(event.isSuccess);
        }
        if (!event.isSuccess) {
            if (!event.isRefresh) {
                // A failed load-more lets the adapter show its failure footer, while a failed
                // refresh keeps the rows already shown.
                searchResultAdapter.loadMoreFail();
            }
            return;
        }
        if (event.isRefresh) {
            // A refresh replaces all rows, and a load-more appends the next page after them.
            searchResultAdapter.setNewData(event.entity.data);
        } else {
            searchResultAdapter.addData(event.entity.data);
        }
        // page.number is 0-based, so the last page is totalPages - 1.
        if (event.entity.page.number + 1 >= event.entity.page.totalPages) {
            // After a refresh that fits on one page no "no more" footer is shown.
            searchResultAdapter.loadMoreEnd(event.isRefresh);
        } else {
            // More pages remain, for example at number 0 of totalPages 3, so the adapter may ask
            // again with type 12.
            searchResultAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView, so the bus stops delivering to this destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
