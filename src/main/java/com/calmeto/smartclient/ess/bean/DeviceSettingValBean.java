/*
 * Plain id, name and string value triple for one device setting.
 */
package com.calmeto.smartclient.ess.bean;

public class DeviceSettingValBean {
    public String id;
    public String name;
    public String val;
}
