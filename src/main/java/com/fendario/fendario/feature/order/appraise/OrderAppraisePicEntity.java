/*
 * One grid slot's local image path. A null or empty path marks the add placeholder.
 */
package com.fendario.fendario.feature.order.appraise;

public class OrderAppraisePicEntity {
    public String localPath;
}
