package com.fendario.fendario.feature.order.additional;

/**
 * localPath and value are both image sources; MultiItemAdapter prefers localPath over value.
 */
public class AdditionalEntity {

    public int templateId;
    public int id;
    public String localPath;
    public String value;
}
