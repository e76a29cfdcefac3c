package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

/**
 * A language of the language list: its name, language id and area, and whether it is the chosen
 * one.
 */
public class CheckBean {
    public String itemName;
    public String itemId;
    public String area;
    public boolean isCheck;
}
