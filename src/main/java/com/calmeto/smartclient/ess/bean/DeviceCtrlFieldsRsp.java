/*
 * Response holder carrying a list of device control field beans.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class DeviceCtrlFieldsRsp {

    public List<DeviceCtrlFieldBean> field;
}
