/*
 * Holds the carrier, area code, province and city found for a phone number. Each setter returns
 * the bean, so a result can be filled in one chained call.
 */
package com.elnorex.daohang.dydm.bean;

/**
 * Description: 根据电话号码查询的归属地
 */

public class NumberAddressBean {

    //运营商
    private String type;
    //电话区号
    private String area;
    //电话所在省
    private String province;
    //电话所在城市
    private String city;

    public String getProvince() {
        return province;
    }

    /**
     * Fields start as null, so the getter for any value that was never set returns null.
     */
    public NumberAddressBean setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getType() {
        return type;
    }

    public NumberAddressBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getArea() {
        return area;
    }

    public NumberAddressBean setArea(String area) {
        this.area = area;
        return this;
    }

    public String getCity() {
        return city;
    }

    public NumberAddressBean setCity(String city) {
        this.city = city;
        return this;
    }
}
