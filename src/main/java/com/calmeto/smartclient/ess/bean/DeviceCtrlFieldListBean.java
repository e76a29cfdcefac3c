/*
 * Plain holder wrapping a list of device control field beans.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class DeviceCtrlFieldListBean {

    public List<DeviceCtrlFieldBean> field;
}
