package com.calmeto.smartclient.ess.bean;

public class ParameterSortingBean {
    public int id;
    public String parameterName;
    /**
     * isChecked is a public field with no accessor and starts as false.
     */
    public boolean isChecked;
}
