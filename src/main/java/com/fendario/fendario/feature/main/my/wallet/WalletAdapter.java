/*
 * Binds one balance record per row of item_wallet and serves both the wallet page's short list and
 * the paged turnover list. It starts with no rows; callers fill it through setNewData or addData.
 */
package com.fendario.fendario.feature.main.my.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendario.fendario.R;

public class WalletAdapter extends BaseQuickAdapter<WalletEntity.BalanceRecordsBean.DataBean, BaseViewHolder> {
    public WalletAdapter() {
        super(R.layout.item_wallet, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletEntity.BalanceRecordsBean.DataBean item) {
        helper.setText(R.id.tvWalletTitle,item.title)
                .setText(R.id.tvWalletTime,item.createTime)
                .setText(R.id.tvWalletMoney,item.operationAmount + "元");
    }
}
