/*
 * City record from the city request; getTarget returns name as the index bar's target, while
 * topAbc supplies the index key.
 */
package com.fendario.fendario.feature.choose_area;

import com.fendario.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class CityEntity extends BaseIndexPinyinBean {

    public int id;
    public String name;
    public String level;
    public int adcode;
    public String center;
    public int cityCode;



    public String topAbc;


    @Override
    public String getTarget() {
        return name;
    }

}
