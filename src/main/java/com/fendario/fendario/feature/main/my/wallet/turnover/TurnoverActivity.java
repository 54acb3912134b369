/*
 * Pages through the full list of balance records with pull-to-refresh and load-more. A refresh
 * resets the page counter to 0 and replaces the list. A load-more asks for the current counter and
 * appends. After each success, setData advances the counter and decides whether more pages may
 * exist. doBusiness starts with a refresh, and rows open the same detail screen as the wallet
 * page.
 */
package com.fendario.fendario.feature.main.my.wallet.turnover;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.data.DataManager;
import com.fendario.fendario.feature.main.my.wallet.WalletAdapter;
import com.fendario.fendario.feature.main.my.wallet.WalletEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;
import com.zzh.myframework.util.SizeUtils;
import com.zzh.myframework.util.ToastUtils;

import java.util.List;

@Route(path = "/my/wallet/TurnoverActivity")
public class TurnoverActivity extends LgoToolBarActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    WalletAdapter walletAdapter;

    /**
     * Page to request next. refresh sets it to 0 before requesting, and setData adds one after
     * each successful response.
     */
    private int mNextRequestPage = 1;

    /**
     * A response with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public int bindLayout() {
        return R.layout.activity_wallet_turnover;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        setTitle("流水明细");
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Gray divider inset 16dp from both sides.
        rvList.addItemDecoration(new RecyclerViewItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.gray_e5e5e5))
                .paddingStart(SizeUtils.dp2px(16))
                .paddingEnd(SizeUtils.dp2px(16))
                .create());
        walletAdapter = new WalletAdapter();
        walletAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/my/wallet/TurnoverDetailActivity")
                        .withString("recordId",walletAdapter.getItem(position).id)
                        .navigation();
            }
        });
        rvList.setAdapter(walletAdapter);
        srl.setRefreshHeader(new ClassicsHeader(this));
        srl.setRefreshFooter(new ClassicsFooter(this));
        // The refresh layout's pull-down and pull-up gestures drive the two request paths.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }

    @Override
    public void doBusiness() {
        refresh();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private void refresh() {
        mNextRequestPage = 0;
        // Load-more on the adapter is switched off while the first page is in flight and switched
        // back on whether the request succeeds or fails.
        walletAdapter.setEnableLoadMore(false);
        DataManager.getInstance().getBalanceTurnover(mNextRequestPage)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<WalletEntity.BalanceRecordsBean>() {

                    @Override
                    public void onSuccess(WalletEntity.BalanceRecordsBean balanceRecordsBean) {
                        setData(true, balanceRecordsBean.data);
                        walletAdapter.setEnableLoadMore(true);
                        srl.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        walletAdapter.setEnableLoadMore(true);
                        // finishRefresh(false) marks the refresh as failed; the counter is left
                        // unchanged because setData is not reached.
                        srl.finishRefresh(false);
                    }
                });
    }

    private void loadMore() {
        // Requests the page held in mNextRequestPage. On failure the counter stays the same, so
        // the next load-more asks for the same page again.
        DataManager.getInstance().getBalanceTurnover(mNextRequestPage)
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<WalletEntity.BalanceRecordsBean>() {

                    @Override
                    public void onSuccess(WalletEntity.BalanceRecordsBean balanceRecordsBean) {
                        // True only if the counter is still 0, meaning no first page has been
                        // stored yet; the result then replaces the list instead of appending.
                        setData(mNextRequestPage == 0, balanceRecordsBean.data);
                        srl.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        walletAdapter.loadMoreFail();
                        srl.finishLoadMore(false);
                    }
                });
    }

    /**
     * Advances the page counter, then replaces or appends rows and signals whether more pages
     * remain. A refresh returning 20 rows sets the counter to 1 and calls loadMoreComplete. A
     * following load-more of page 1 returning 7 rows appends them, sets the counter to 2, ends
     * load-more with the end view shown, and toasts. A refresh returning 5 rows sets the counter
     * to 1, ends load-more without the end view, and skips the toast.
     */
    private void setData(boolean isRefresh, List<WalletEntity.BalanceRecordsBean.DataBean> data) {
        mNextRequestPage++;
        // A null list counts as zero rows, which ends paging.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            walletAdapter.setNewData(data);
        } else {
            // An empty later page appends nothing.
            if (size > 0) {
                walletAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            walletAdapter.loadMoreEnd(isRefresh);
            // The counter is 1 only right after the first page, so the toast appears only when a
            // later page runs short.
            if (mNextRequestPage != 1) {
                ToastUtils.showShort("无更多数据");
            }
        } else {
            walletAdapter.loadMoreComplete();
        }
    }
}
