package com.calmeto.smartclient.ess.bean;

/**
 * A row of the settings list: its group id, name (string resource) and icon (drawable resource).
 */
public class SettingItemBean {
    public String itemId;
    public int itemName;
    public int itemImage;
}
