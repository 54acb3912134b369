/*
 * Holds a buyer's change-of-details data for one order: name, phone, ID number, domicile and both
 * ID card side values. It also holds a residence region and a licence region, each as province,
 * city and area with their codes.
 */
package com.fendario.fendario.feature.order.change;

public class ChangeInfoEntity {
    public String area;
    public String areaCode;
    public String buyerDomicile;
    public String buyerIdCarNo;
    public String buyerName;
    public String buyerTel;
    public String city;
    public String cityCode;
    public String idCardBackSide;
    public String idCardFrontSide;
    public String licenseArea;
    public String licenseAreaCode;
    public String licenseCity;
    public String licenseCityCode;
    public String licenseProvince;
    public String licenseProvinceCode;
    public long orderId;
    public String province;
    public String provinceCode;
}
