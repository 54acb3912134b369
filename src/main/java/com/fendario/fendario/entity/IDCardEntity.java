/*
 * Plain public-field holder that getIDCardData parses the ID-card recognition response into.
 */
package com.fendario.fendario.entity;

//身份证info结果实体
public class IDCardEntity {

    public boolean success;
    public String name;
    public String sex;
    public String nationality;
    public String birth;
    public String address;
    public String num;

}
