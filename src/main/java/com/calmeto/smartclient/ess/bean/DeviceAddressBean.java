package com.calmeto.smartclient.ess.bean;

/**
 * Answer of queryCollectorAddressEs: where the plant of the collector is, who installed it, its
 * power and prices.
 */
public class DeviceAddressBean {
    public String country;
    public String province;
    public String city;
    public String county;
    public String town;
    public String village;
    public String address;
    public String lon;
    public String lat;
    public String installer;
    public String installDate;
    public double nominalPower;
    public String currency;
    public double unitProfit;
    public double buyProfit;
    public double sellProfit;
}
