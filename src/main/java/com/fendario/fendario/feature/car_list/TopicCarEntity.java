/*
 * Holds one car of a topic list: its id, used for detail navigation, plus its name, image and
 * prices.
 */
package com.fendario.fendario.feature.car_list;

import java.math.BigDecimal;

public class TopicCarEntity {

    public int id;
    public String goodsName;
    public String topImg;
    public BigDecimal lowestDownPayment;
    public BigDecimal lowestDownMonthPayment;
}
