/*
 * Holds the home page data that HomeFragment receives from the index request. Each list feeds one
 * section of the page. banners supplies the image slider, topics the top grid, the two
 * HotBrandsBean lists together the middle grid and chosenCars the featured grid. ChosenCarsBean is
 * also the item type of the separate random car list.
 */
package com.fendario.fendario.feature.main.home;

import java.math.BigDecimal;
import java.util.List;

public class HomeEntity {


    public List<BannersBean> banners;
    public List<TopicsBean> topics;

    /**
     * Shares HotBrandsBean with hotBrands. HomeFragment joins the two into one list,
     * hotDownPayments first, for the middle grid.
     */
    public List<HotBrandsBean> hotDownPayments;
    public List<HotBrandsBean> hotBrands;

    public List<ChosenCarsBean> chosenCars;

    public static class TopicsBean {
        public String actionUrl;
        public int action;
        public String img;
        public String title;
        public String subtitle;
        public String colorValue;
        public int id;
        public String lable;
        public int type;
    }

    public static class BannersBean {
        public String actionUrl;
        public int action;
        public String img;
        public int id;
        public String value;
        public int type;
        public String title;
        public boolean enable;
    }

    public static class HotBrandsBean {
        public int action;
        public String actionUrl;

        public int id;
        public String item1;
        public String item2;
        public String item3;
        public int sort;
        public int type;
    }

    public static class ChosenCarsBean {
        public int action;
        public String actionUrl;
        public int id;
        public String goodsName;
        public String topImg;
        /**
         * Payment amounts are BigDecimal, so decimal values keep their exact digits with no binary
         * floating point rounding.
         */
        public BigDecimal lowestDownPayment;
        public BigDecimal lowestDownMonthPayment;
    }
}
