/*
 * Data holder for one featured car: id, name, image and two payment amounts.
 */
package com.fendario.fendario.feature.main.home.featured;

import java.math.BigDecimal;

public class FeaturedEntity {
    public int id;
    public String goodsName;

    public String topImg;
    public BigDecimal lowestDownPayment;
    public BigDecimal lowestDownMonthPayment;
}
