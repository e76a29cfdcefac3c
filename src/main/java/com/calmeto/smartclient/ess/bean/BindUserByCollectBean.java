package com.calmeto.smartclient.ess.bean;

import java.util.Map;

/**
 * Answer of getBindUserByCollectorPn: dat maps each asked PN to the user it is bound to.
 */
public class BindUserByCollectBean {
    private int err;
    private Map<String, String> dat;

    public int getErr() {
        return err;
    }

    public Map<String, String> getDat() {
        return dat;
    }
}
