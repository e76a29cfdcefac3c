package com.calmeto.smartclient.ess.bean;

/**
 * One parameter entry made of name, par, val, unit and mark, all strings.
 */
public class ParameterBean {

    public String name;
    public String par;
    public String val;
    public String unit;
    public String mark;

}
