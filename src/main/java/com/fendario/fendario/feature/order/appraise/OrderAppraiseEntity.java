package com.fendario.fendario.feature.order.appraise;

/**
 * Request body for the appraisal. start holds the star count from 1 to 5, and imgs holds
 * comma-separated image URLs or stays null when there are none.
 */
public class OrderAppraiseEntity {

    /**
     * start : 1
     * content : <string>
     * orderId : <long>
     * imgs : <string>
     */

    public int start;
    public String content;
    public long orderId;
    public String imgs;
}
