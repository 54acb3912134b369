package com.fendario.fendario.feature.order.additional;

/**
 * localPath and value are both image sources; MultiItemAdapter prefers localPath over value.
 */
public class AdditionalEntity {

    public int templateId;
    public int id;
    public String localPath;
    public String value;

    /** A copy with the same fields, for merging values into without changing this entity. */
    AdditionalEntity copy() {
        AdditionalEntity copy = new AdditionalEntity();
        copy.templateId = templateId;
        copy.id = id;
        copy.localPath = localPath;
        copy.value = value;
        return copy;
    }
}
