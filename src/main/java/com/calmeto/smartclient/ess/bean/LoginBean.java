/*
 * Response with an err code, desc text and a dat payload kept as a plain Object.
 */
package com.calmeto.smartclient.ess.bean;

public class LoginBean {
    public int err;
    public String desc;
    public Object dat;
}
