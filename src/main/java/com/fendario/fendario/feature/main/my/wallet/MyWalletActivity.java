/*
 * Shows the user's wallet: a balance, a withdraw button, a help link and a short list of recent
 * balance records. initView builds the list and its adapter first. doBusiness then loads the
 * balance info once and passes the records to handleResponse, which needs walletAdapter to exist
 * already. The rounded balance is kept in money, so the withdraw click sends whatever the last
 * successful load produced. Tapping a record opens its detail by id, and the list footer opens the
 * full paged turnover list.
 */
package com.fendario.fendario.feature.main.my.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendario.fendario.R;
import com.fendario.fendario.base.LgoToolBarActivity;
import com.fendario.fendario.custom.CustomLinearDecoration;
import com.fendario.fendario.data.DataManager;
import com.zzh.myframework.net.DefaultObserver;
import com.zzh.myframework.net.ProgressUtils;

import java.math.BigDecimal;

@Route(path = "/my/MyWalletActivity")
public class MyWalletActivity extends LgoToolBarActivity {

    @BindView(R.id.tvMyWalletQuestion)
    TextView tvMyWalletQuestion;

    @BindView(R.id.tvMyBalance)
    TextView tvMyBalance;

    @BindView(R.id.rvWalletDetail)
    RecyclerView rvWalletDetail;

    @BindView(R.id.tvWalletWithdraw)
    TextView tvWalletWithdraw;

    /**
     * ConstraintLayout Group, so one visibility call shows or hides every view it references in
     * the layout.
     */
    @BindView(R.id.group2)
    Group groupWalletDetail;

    WalletAdapter walletAdapter;
    /**
     * Balance rounded to two places. It is set only in onSuccess and read by the withdraw click,
     * so it stays 0.0 until the first load succeeds.
     */
    private double money;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        setTitle("我的钱包");
        rvWalletDetail.setLayoutManager(new LinearLayoutManager(this));
        // A 3dp gap under each row.
        rvWalletDetail.addItemDecoration(new CustomLinearDecoration(this,3));
        walletAdapter = new WalletAdapter();
        // The clicked row's id is passed as the "recordId" extra, which TurnoverDetailActivity
        // reads back into its field under the same key.
        walletAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/my/wallet/TurnoverDetailActivity")
                        .withString("recordId",walletAdapter.getItem(position).id)
                        .navigation();
            }
        });
        rvWalletDetail.setAdapter(walletAdapter);
    }

    @Override
    public void doBusiness() {
        // The subscription is tied to the activity lifecycle through bindToLifecycle; only
        // onSuccess is overridden, so failures are left to DefaultObserver.
        DataManager.getInstance().getBalanceInfo()
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribe(new DefaultObserver<WalletEntity>() {
                    @Override
                    public void onSuccess(WalletEntity walletEntity) {
                        // Rounds half-up to two decimals before the zero test, so 0.004 becomes
                        // 0.0 and disables withdraw, while 12.345 becomes 12.35.
                        money = walletEntity.totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (money == 0d) {
                            tvWalletWithdraw.setEnabled(false);
                        } else {
                            tvWalletWithdraw.setEnabled(true);
                        }
                        // The label shows the unrounded value, so a balance of 12.345 reads
                        // "12.345" while withdraw receives 12.35.
                        tvMyBalance.setText(walletEntity.totalAmount.toString());
                        handleResponse(walletEntity.balanceRecords);
                    }
                });
    }

    /**
     * Shows the records group and fills the adapter only when the page reports at least one
     * element; otherwise the group is hidden and the adapter keeps its current rows.
     */
    private void handleResponse(WalletEntity.BalanceRecordsBean balanceRecords) {
        if (balanceRecords.page.totalElements > 0) {
            groupWalletDetail.setVisibility(View.VISIBLE);
            // Reuses the appraise footer layout. The click is set on getFooterLayout, the
            // container that holds footer views, so the whole footer area opens TurnoverActivity.
            View footer = LayoutInflater.from(this).inflate(R.layout.layout_car_detail_appraise_foot_view, null, false);
            TextView tvCarDetailAppraiseFoot = footer.findViewById(R.id.tvCarDetailAppraiseFoot);
            tvCarDetailAppraiseFoot.setText("查看更多 ");
            walletAdapter.setFooterView(footer);
            walletAdapter.getFooterLayout()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/my/wallet/TurnoverActivity").navigation();
                        }
                    });
            walletAdapter.setNewData(balanceRecords.data);
        } else {
            groupWalletDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvWalletWithdraw:
                // Sends the rounded balance as a double under "money".
                ARouter.getInstance().build("/my/wallet/WithdrawActivity")
                        .withDouble("money", money)
                        .navigation();
                break;
            case R.id.tvMyWalletQuestion:
                ARouter.getInstance().build("/my/wallet/WalletQuestionActivity")
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Both bound views go through the inherited onClick; onWidgetClick holds the per-view
     * navigation.
     */
    @OnClick({R.id.tvMyWalletQuestion, R.id.tvWalletWithdraw})
    void onMyClick(View view) {
        onClick(view);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initData(@NonNull Bundle bundle) {

    }
}
