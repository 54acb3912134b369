package com.fendario.fendario.feature.search_list.result;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of search results: paging details plus the cars.
 */
public class SearchCarResultEntity {

    public PageBean page;
    public List<DataBean> data;

    public static class PageBean {

        public int size;
        /**
         * number is the 0-based page index; SearchResultFragment stops loading more once number +
         * 1 reaches totalPages, for example at number 2 of 3.
         */
        public int number;
        public int totalElements;
        public int totalPages;
    }

    public static class DataBean {

        public int id;
        public String goodsName;
        public String topImg;
        public BigDecimal lowestDownPayment;
        public BigDecimal lowestDownMonthPayment;
    }
}
