package com.calmeto.smartclient.ess.bean;

/**
 * A key and its value, e.g. a chart point (time, value) or a currency.
 */
public class Kv {
    public String key;
    public String val;

    public Kv() {
    }

    public Kv(String key, String val) {
        this.key = key;
        this.val = val;
    }

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }
}
