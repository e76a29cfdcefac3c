package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Plain holder wrapping a list of Option entries, each a gts and val string pair.
 */
public class DeviceSPKeyParamBean {

    public List<Option> option;
}
