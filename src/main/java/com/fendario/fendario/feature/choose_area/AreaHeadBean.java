/*
 * Wraps a list of city names as one header entry for the indexed city list, with its section title
 * and index-bar letter supplied by the caller.
 */
package com.fendario.fendario.feature.choose_area;

import com.fendario.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 城市列表的头部数据（当前定位城市）：不参与排序，悬停标题与索引字母由构造时给出。
 */
public class AreaHeadBean extends BaseIndexPinyinBean {
    private List<String> cityList;
    private String suspensionTag;

    public AreaHeadBean(List<String> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(indexBarTag);
    }

    public List<String> getCityList() {
        return cityList;
    }

    @Override
    public String getTarget() {
        // There is no text of its own here, because the entry's tags are fixed at construction.
        return null;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }
}
