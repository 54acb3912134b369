/*
 * One sales listing entry: the id used to open car details, the image URL, the name, and the
 * lowest monthly and down payments as BigDecimal.
 */
package com.fendario.fendario.feature.main.sales;

import java.math.BigDecimal;

public class SalesEntity {

    /**
     * id : 2
     * topImg : http://imgxxxx
     * goodsName : 名字
     * lowestDownMonthPayment : 100
     * lowestDownPayment : 100
     */

    public int id;
    public String topImg;
    public String goodsName;
    public BigDecimal lowestDownMonthPayment;
    public BigDecimal lowestDownPayment;

}
