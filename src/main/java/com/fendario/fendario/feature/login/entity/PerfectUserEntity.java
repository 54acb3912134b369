package com.fendario.fendario.feature.login.entity;

/**
 * Body of perfectUserInfo: type 1 is an ordinary buyer, type 2 a village agent with photos and area.
 */
public class PerfectUserEntity {

    /**
     * UserTypeActivity sends only type 1, and every other field stays null for a buyer.
     */
    public int type;
    public String name;
    public String idCardNo;
    public String idCardFrontSide;
    public String idCardBackSide;
    public String countrySideWaiterPic;
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String area;
    public String areaCode;
}
