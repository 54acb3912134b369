/*
 * Holds review data for an order. The base info block carries buyer identity and two region sets,
 * residence and license, each with names and codes at province, city and area level. It also holds
 * a list of review items, each a template entry with ids, a display name, a value, a sort order
 * and submission flags. Each item can hold child items of the same shape, but a child's own
 * children are an untyped list, so only two levels are modelled.
 */
package com.fendario.fendario.feature.order;

import java.util.List;

public class ReviewDataEntity {


    public ReviewBaseInfoBean reviewBaseInfo;
    public List<ReviewDatasBean> reviewDatas;

    /**
     * Same region and buyer fields as OrderAdditionalEntity, without orderId and reviewDataJson.
     */
    public static class ReviewBaseInfoBean {

        public String provinceCode;
        public String cityCode;
        public String areaCode;
        public String province;
        public String buyerTel;
        public String buyerName;
        public String city;
        public String licenseProvinceCode;
        public String area;
        public String licenseAreaCode;
        public String licenseCityCode;
        public String licenseProvince;
        public String licenseCity;
        public String licenseArea;
        public String buyerIdCarNo;
    }

    public static class ReviewDatasBean {
        /**
         * templateId : 11
         * submitted : true
         * icon :
         * orderId : 3
         * templateParentId : 0
         * id : 13
         * name : 征信信息
         * value :
         * sort : 8
         * children : []
         * many : false
         * submit : false
         * templateCode : ZXXX
         * remark :
         */

        public int templateId;
        public boolean submitted;
        public String icon;
        /**
         * orderId is a long while the other ids here are int.
         */
        public long orderId;
        public int templateParentId;
        public int id;
        public String name;
        public String value;
        public int sort;
        public boolean many;
        public boolean submit;
        public String templateCode;
        public String remark;
        /**
         * The second level of items; in the sample above the list is empty.
         */
        public List<ChildrenBean> children;

        /**
         * Same fields as ReviewDatasBean except that children is List<?>, so deeper entries are
         * not typed.
         */
        public static class ChildrenBean {
            /**
             * templateId : 5
             * submitted : true
             * icon : http://xxx
             * orderId : 3
             * templateParentId : 0
             * id : 61
             * name : 孩子的户口簿
             * value :
             * sort : 1
             * children : []
             * many : false
             * submit : true
             * templateCode : TC1702
             * remark : 备注哦
             */

            public int templateId;
            public boolean submitted;
            public String icon;
            public long orderId;
            public int templateParentId;
            public int id;
            public String name;
            public String value;
            public int sort;
            public boolean many;
            public boolean submit;
            public String templateCode;
            public String remark;
            public List<?> children;
        }
    }
}
