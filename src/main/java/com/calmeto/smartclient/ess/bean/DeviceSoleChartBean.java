/*
 * Holds a named series of Kv entries plus its uint and optional strings.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class DeviceSoleChartBean {

    public String name;
    public String uint;
    public String optional;
    public List<Kv> rets;
}
