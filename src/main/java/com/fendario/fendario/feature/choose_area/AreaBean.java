/*
 * Area list item holding one city name, which getTarget also returns as the index bar's sort
 * target; setCity returns the bean so calls can be chained.
 */
package com.fendario.fendario.feature.choose_area;

import com.fendario.indexlib.IndexBar.bean.BaseIndexPinyinBean;

class AreaBean extends BaseIndexPinyinBean {
    private String city;

    public AreaBean() {

    }

    public AreaBean(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public AreaBean setCity(String city) {
        this.city = city;
        return this;
    }

    @Override
    public String getTarget() {
        //indexBar进行排序
        return city;
    }
}
