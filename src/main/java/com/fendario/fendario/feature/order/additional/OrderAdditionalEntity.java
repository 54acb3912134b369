/*
 * A flat record of an order's buyer identity and its residence and license regions, the same
 * fields as the review base info, plus the order id and the review data carried as a JSON string.
 */
package com.fendario.fendario.feature.order.additional;

public class OrderAdditionalEntity {

    public String provinceCode;
    public String cityCode;
    public String areaCode;
    public String province;
    public String buyerTel;
    public String buyerName;
    public String city;
    public String licenseProvinceCode;
    public String area;
    public String licenseAreaCode;
    public String licenseCityCode;
    public String licenseProvince;
    public String licenseCity;
    public String licenseArea;
    public String buyerIdCarNo;
    public long orderId;
    public String reviewDataJson;
}
