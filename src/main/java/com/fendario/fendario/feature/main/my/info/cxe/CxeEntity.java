/*
 * Holds one certification record as public fields with no behaviour: numeric id and userId, plus
 * strings for ID card and related documents, name, ID number, province, city and area names with
 * codes, and review details and times.
 */
package com.fendario.fendario.feature.main.my.info.cxe;

public class CxeEntity {

    public int id;
    public long userId;
    public String idCardFrontSide;
    public String idCardBackSide;
    public String countrySideWaiterPic;
    public String houseRegister;
    public String idCardNo;
    public String name;
    public String agentProvince;
    public String agentProvinceCode;
    public String agentCity;
    public String agentCityCode;
    public String agentArea;
    public String agentAreaCode;
    public String reviewStatus;
    public String reviewType;
    public String reviewRemark;
    public String reviewTime;
    public String submitTime;

}
