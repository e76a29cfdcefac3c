/*
 * Top-level CPS reply: an error code err with its payload dat.
 */
package com.calmeto.cpslib.bean;

/**
 * @Description
 * cps 返回数据 {err, dat}
 */
public class ValueResponse {
    private int err;
    private ValueDataBean dat;

    public int getErr() {
        return err;
    }

    public ValueDataBean getDat() {
        return dat;
    }
}
