/*
 * Prepares lists for IndexBar in three steps. fillIndexTag gives each item an index letter,
 * sortSourceDatas fills the tags and then sorts the list in place, and getSortedIndexDatas
 * collects the distinct letters in list order. Sorting before collecting gives the index bar its
 * letters in alphabetical order with "#" last. Each method returns this so calls can be chained,
 * and a null list is a no-op.
 */
package com.fendario.indexlib.IndexBar.helper;

import com.fendario.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * IndexBar 的数据处理：由拼音得出索引字母、按字母排序、收集索引列表。
 * 拼音取 baseIndexPinyin，未设置时取 getTarget()。
 */
public class IndexBarDataHelper {

    /**
     * The tag for any item whose pinyin does not start with a letter A-Z.
     */
    public static final String TAG_OTHER = "#";

    /**
     * 为需要拼音的数据填上索引字母：拼音首字母大写，非 A-Z 时为 "#"。
     */
    public IndexBarDataHelper fillIndexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            // Items that opt out keep whatever tag they set themselves.
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            String pinyin = bean.getBaseIndexPinyin();
            // Only a null pinyin is replaced, and the value is stored back for the sort to use. An
            // empty string is kept and gets "#".
            if (pinyin == null) {
                pinyin = bean.getTarget();
                bean.setBaseIndexPinyin(pinyin);
            }
            String tag = TAG_OTHER;
            if (pinyin != null && pinyin.length() > 0) {
                // Uppercased with an English locale, so under a Turkish locale "i" still becomes
                // "I" and matches [A-Z]. For example "beijing" gives "B" and "1hao" gives "#".
                String first = pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
                if (first.matches("[A-Z]")) {
                    tag = first;
                }
            }
            bean.setBaseIndexTag(tag);
        }
        return this;
    }

    /**
     * 填索引字母后按字母排序，"#" 排在最后，同字母按拼音排序。
     */
    public IndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        fillIndexTag(datas);
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean l, BaseIndexPinyinBean r) {
                // Any pair that includes a fixed item compares as equal, so fixed items take no
                // part in the letter order.
                if (!l.isNeedToPinyin() || !r.isNeedToPinyin()) {
                    return 0;
                }
                boolean lOther = TAG_OTHER.equals(l.getBaseIndexTag());
                boolean rOther = TAG_OTHER.equals(r.getBaseIndexTag());
                // Only one side is "#", and that side goes last: "#" against "A" returns 1.
                if (lOther != rOther) {
                    return lOther ? 1 : -1;
                }
                int byTag = l.getBaseIndexTag().compareTo(r.getBaseIndexTag());
                if (byTag != 0) {
                    return byTag;
                }
                // Within one letter the pinyin decides, ignoring case: "baoding" comes before
                // "Beijing" because 'a' comes before 'e'.
                return l.getBaseIndexPinyin().compareToIgnoreCase(r.getBaseIndexPinyin());
            }
        });
        return this;
    }

    /**
     * 按数据顺序收集不重复的索引字母，加到 indexDatas 末尾。
     */
    public IndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> datas, List<String> indexDatas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            String tag = bean.getBaseIndexTag();
            // The first occurrence of each tag decides its place; indexDatas must not be null, and
            // items with no tag are skipped.
            if (tag != null && !indexDatas.contains(tag)) {
                indexDatas.add(tag);
            }
        }
        return this;
    }
}
