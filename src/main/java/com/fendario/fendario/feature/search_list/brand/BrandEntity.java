/*
 * Brand record for the index bar: getTarget returns brandName, while BrandFragment sets brandPy as
 * the index pinyin before display.
 */
package com.fendario.fendario.feature.search_list.brand;

import com.fendario.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 品牌实体类.
 */
public class BrandEntity extends BaseIndexPinyinBean {

    public String id;
    public String brandName;//品牌名称
    public String brandPy;//品牌拼音
    public String brandPic;//品牌图片
    public List<String> makes;//品牌车系

    @Override
    public String getTarget() {
        return brandName;
    }
}
