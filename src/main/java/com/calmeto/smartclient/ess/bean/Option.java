/*
 * Plain pair of gts and val strings, used in DeviceSPKeyParamBean lists.
 */
package com.calmeto.smartclient.ess.bean;

public class Option {

    public String gts;
    public String val;
}
