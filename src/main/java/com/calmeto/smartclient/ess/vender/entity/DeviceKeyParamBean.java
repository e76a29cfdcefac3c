/*
 * Response whose dat holds a list of key strings, next to the err code and desc text.
 */
package com.calmeto.smartclient.ess.vender.entity;

import java.util.List;

public class DeviceKeyParamBean {

    public DatBean dat;
    public String desc;
    public int err;


    public static class DatBean {

        public List<String> keys;

    }
}
