/*
 * A base class for items that IndexBar indexes and SuspensionDecoration groups. Subclasses supply
 * the text in getTarget. IndexBarDataHelper fills the pinyin and tag through the setters, which
 * return this so calls can be chained. Subclasses may override the header text and can opt out of
 * tagging and sorting.
 */
package com.fendario.indexlib.IndexBar.bean;

/**
 * 可被 IndexBar 索引、被 SuspensionDecoration 分组的数据基类。
 * baseIndexPinyin 为排序用的拼音（由调用方给出），baseIndexTag 为其首字母（A-Z，其余为 "#"）。
 */
public abstract class BaseIndexPinyinBean {
    private String baseIndexPinyin;
    private String baseIndexTag;

    /**
     * @return 需要排序、取索引的文字
     */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    /**
     * @return 悬停标题的文字，默认为索引字母
     */
    public String getSuspensionTag() {
        return getBaseIndexTag();
    }

    /**
     * @return false 表示固定数据（如头部），不参与排序、索引字母由自身给出
     */
    public boolean isNeedToPinyin() {
        // true by default, so IndexBarDataHelper tags and sorts every item unless a subclass
        // returns false.
        return true;
    }
}
