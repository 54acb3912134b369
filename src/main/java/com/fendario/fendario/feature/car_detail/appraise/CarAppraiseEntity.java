/*
 * Holds one response of the review list: page metadata plus the review beans. The activity reads
 * data, and CarAppraiseAdapter reads the AppraiseBean fields.
 */
package com.fendario.fendario.feature.car_detail.appraise;

import java.util.List;

public class CarAppraiseEntity {

    public PageBean page;
    /**
     * May be null. setData then treats the page as zero items.
     */
    public List<AppraiseBean> data;

    public static class PageBean {

        public int size;
        public int number;
        public int totalElements;
        public int totalPages;
    }

    public static class AppraiseBean {

        public int id;
        public int star;
        public String content;
        public String nickName;
        public long orderId;
        /**
         * Only its first ten characters are displayed.
         */
        public String createTime;
        public String userIcon;
        public long userId;
        public String spuName;
        public int spuId;
        public int parentId;
        public boolean show;
        /**
         * Comma-separated picture entries, split by CarAppraiseAdapter. Null or empty means the
         * row has no pictures.
         */
        public String imgs;
        public boolean reply;
    }
}
