/*
 * Offers a fixed menu of five sort orders. A tap marks the row and broadcasts the chosen sort key,
 * direction and text as a SearchEvent on the default EventBus. The fragment also listens for
 * SearchEvents from the result list and moves the mark back to the default row when the sort or
 * every condition is cleared there. It is registered with the bus from initView until onDestroy,
 * so it receives events only in that span.
 */
package com.fendario.fendario.feature.search_list.sort;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoFragment;
import com.fendario.fendario.feature.search_list.SearchEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排序选择
 */
public class SortMenuFragment extends LgoFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    private SortMenuAdapter sortMenuAdapter;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroy; this fragment also receives its own posts, and
        // the source check in getFragmentMsg filters them out.
        EventBus.getDefault().register(this);
        // The first entry has no sort key: it stands for the server's default order.
        List<SortEntity> sortList = new ArrayList<>();
        sortList.add(new SortEntity("默认排序", "", ""));
        // Direction "0" is ascending and "1" descending, so the low and high entries share a key
        // and differ only in direction.
        sortList.add(new SortEntity("首付最低", "downPayment", "0"));
        sortList.add(new SortEntity("首付最高", "downPayment", "1"));
        sortList.add(new SortEntity("月供最低", "monthPayment", "0"));
        sortList.add(new SortEntity("月供最高", "monthPayment", "1"));
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        sortMenuAdapter = new SortMenuAdapter(sortList);
        rvList.setAdapter(sortMenuAdapter);
        sortMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is marked before the event goes out, so the menu already shows the
                // choice when listeners react.
                sortMenuAdapter.setCheckItem(position);
                // getItem takes the clicked position as a data index; with no header rows this
                // matches the row that was just marked.
                postSort(sortMenuAdapter.getItem(position));
            }
        });
    }

    private void postSort(SortEntity sortEntity) {
        SearchEvent event = new SearchEvent();
        // The source type lets receivers tell the sort menu's events apart from those of other
        // search parts.
        event.sourceType = SearchEvent.SOURCE_TYPE_SORT_MENU_FRAGMENT;
        event.sort = sortEntity.sort;
        event.direction = sortEntity.direction;
        event.showText = sortEntity.text;
        EventBus.getDefault().post(event);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_sort_menu;
    }

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * Delivered on the main thread, because it redraws the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFragmentMsg(SearchEvent msg) {
        // Clearing the sort (type 1) or every condition (type 10) in the result list marks the
        // default order again.
        if (msg.sourceType == SearchEvent.SOURCE_TYPE_SEARCH_RESULT_FRAGMENT && (msg.type == 1 || msg.type == 10)) {
            // Row 0 is the default-order entry; only the mark moves here, and no new event is
            // posted, so this does not start another search.
            sortMenuAdapter.setCheckItem(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered last, after the base class has handled its own destroy.
        EventBus.getDefault().unregister(this);
    }
}
