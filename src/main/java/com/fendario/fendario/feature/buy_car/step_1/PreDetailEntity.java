/*
 * Holds the pre-order detail for a model: its id, name texts, top image, comma-separated item
 * names, and its installment and colour option lists. Each option has an isChecked flag that
 * BuyCarStep1Activity's click handlers set and its adapters read.
 */
package com.fendario.fendario.feature.buy_car.step_1;

import java.math.BigDecimal;
import java.util.List;

public class PreDetailEntity {

    public int id;
    /**
     * A comma-separated string that handleItem splits into labels before any plan is chosen.
     */
    public String allItemNames;
    public String topImg;
    public String spuName;
    public String seriesName;

    public List<InstallmentsBean> installments;
    public List<SkusBean> skus;

    public static class InstallmentsBean {

        /**
         * Added to the chosen colour's skuAmount to give the displayed total.
         */
        public BigDecimal downPayment;
        public String downPaymentRatio;
        public int id;
        public String interestRate;
        public String itemIds;
        /**
         * Comma-separated names that replace the labels when this plan is picked.
         */
        public String itemNames;
        public int month;
        public BigDecimal monthPayment;
        public int sort;
        public int spuId;

        public boolean isChecked;
    }

    public static class SkusBean {

        public String colorName;
        public String colorValue;
        public int id;
        public BigDecimal skuAmount;
        public String skuNo;
        public int sort;
        public int spuId;
        /**
         * A stock of 0 disables the next button when this colour is picked.
         */
        public int stock;

        public boolean isChecked;
    }

}
