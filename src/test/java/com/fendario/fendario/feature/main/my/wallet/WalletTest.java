/*
 * Checks the wallet for the seeded user with a balance of 1200. It covers the balance, the enabled
 * withdraw button, the record list and the links to the FAQ, to withdrawal and to the full
 * turnover list. The turnover test loads two records, pulls up for a next page that comes back
 * empty, and opens the first record's detail.
 */
package com.fendario.fendario.feature.main.my.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendario.fendario.R;
import com.fendario.fendario.feature.Taps;
import com.fendario.fendario.feature.main.my.MyTestCase;
import com.fendario.fendario.feature.main.my.wallet.turnover.TurnoverActivity;
import com.fendario.fendario.feature.main.my.wallet.turnover.TurnoverDetailActivity;
import com.fendario.fendario.feature.main.my.wallet.withdraw.WithdrawActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet, its latest records and the FAQ; the turnover list and a detail. */
public class WalletTest extends MyTestCase {

    @Test
    public void walletShowsBalanceAndRecordsAndLeadsOn() {
        login(TEL);
        final MyWalletActivity wallet = launch(MyWalletActivity.class);
        // The balance text is set once the wallet data arrives, and the withdraw button and record
        // group are checked only after that.
        waitUntil("the balance", () -> "1200".equals(wallet.tvMyBalance.getText().toString()));
        assertTrue(wallet.tvWalletWithdraw.isEnabled());
        assertEquals(View.VISIBLE, wallet.groupWalletDetail.getVisibility());
        assertTrue(texts(wallet).contains("-300.00元"));

        click(wallet, R.id.tvMyWalletQuestion);
        assertTrue(texts(follow(WalletQuestionActivity.class)).contains("常见问题"));
        click(wallet, R.id.tvWalletWithdraw);
        Intent withdraw = nextStarted();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw intent carries the balance, 1200, as a double under "money".
        assertEquals(1200d, withdraw.getDoubleExtra("money", 0), 0);
        // The adapter's footer view opens the full turnover list.
        click(wallet.walletAdapter.getFooterLayout());
        follow(TurnoverActivity.class);
    }

    @Test
    public void turnoverListsRecordsAndOpensADetail() {
        login(TEL);
        TurnoverActivity turnover = launch(TurnoverActivity.class);
        RecyclerView list = turnover.findViewById(R.id.rvList);
        final WalletAdapter adapter = (WalletAdapter) list.getAdapter();
        waitUntil("the records", () -> adapter.getData().size() == 2);
        assertEquals("提现", adapter.getItem(0).title);
        // Pulling up asks for a second page. With only two records it comes back empty and the
        // no-more-data toast shows.
        Taps.pullUp(turnover.findViewById(R.id.srl));
        waitUntil("the next page", () -> "无更多数据".equals(lastToast()));
        Taps.row(list, 0);
        final TurnoverDetailActivity detail = follow(TurnoverDetailActivity.class);
        // The detail amount "-300.00" is the same as the record shown in the wallet list.
        waitUntil("the detail", () -> "-300.00".equals(((TextView) detail.findViewById(R.id.tvTurnoverMoney)).getText().toString()));
        assertTrue(texts(detail).contains("示例平台商户"));
        assertTrue(texts(detail).contains("交易类型"));
    }
}
