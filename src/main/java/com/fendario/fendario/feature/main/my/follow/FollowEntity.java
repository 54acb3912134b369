/*
 * One followed car model as loaded for the list; spuId identifies it for the detail screen and for
 * unfollowing, and isCheck holds its list selection.
 */
package com.fendario.fendario.feature.main.my.follow;

import java.math.BigDecimal;

public class FollowEntity {
    public BigDecimal guidanceAmount;
    /**
     * 2016款 1.5L 两驱 轩逸经典
     */
    public String goodsName;
    public String topImg;

    public BigDecimal lowestDownPayment;

    public long userId;
    public int spuId;
    /**
     * 是否选中
     */
    public boolean isCheck;
}
