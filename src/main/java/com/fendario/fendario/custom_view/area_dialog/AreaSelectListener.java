/*
 * Callback that receives the picked province, city and area nodes once the last level is chosen.
 */
package com.fendario.fendario.custom_view.area_dialog;

public interface AreaSelectListener {

    void onSelect(AreaEntity.DistrictsBeanX.DistrictsBean province,
                  AreaEntity.DistrictsBeanX.DistrictsBean city,
                  AreaEntity.DistrictsBeanX.DistrictsBean area);
}
