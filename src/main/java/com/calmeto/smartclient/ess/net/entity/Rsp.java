/*
 * Generic reply holding an error code, a description and a payload of type T; toString prints all
 * three.
 */
package com.calmeto.smartclient.ess.net.entity;

/**
 * 通用应答
 *
 * @param <T>
 */
public class Rsp<T> {
    public int err;
    public String desc;
    public T dat;
    @Override
    public String toString() {
        return "Rsp [err=" + err + ", desc=" + desc + ", dat=" + dat + "]";
    }
}
