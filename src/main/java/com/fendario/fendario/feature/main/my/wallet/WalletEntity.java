/*
 * Holds the parsed balance response: the total balance plus one page of balance records with its
 * paging numbers. MyWalletActivity reads all of it, while TurnoverActivity receives only the
 * BalanceRecordsBean part for each page.
 */
package com.fendario.fendario.feature.main.my.wallet;

import java.math.BigDecimal;
import java.util.List;

public class WalletEntity {
    /**
     * BigDecimal, so the caller does the rounding before withdraw.
     */
    public BigDecimal totalAmount;
    public BalanceRecordsBean balanceRecords;

    public static class BalanceRecordsBean {
        public PageBean page;
        public List<DataBean> data;

        public static class PageBean {
            public int size;
            public int number;
            /**
             * MyWalletActivity shows its record list only when this is above zero.
             */
            public int totalElements;
            public int totalPages;
        }

        public static class DataBean {
            public String id;
            public String userId;
            public String tradeEvent;
            public String tradeType;
            public String localTradeNo;
            /**
             * Kept as text and displayed as sent.
             */
            public String operationAmount;
            public String businessId;
            public String createTime;
            public String title; //交易标题
            public String totalAmount; //交易后余额
            public String channel; //交易渠道
        }
    }
}
