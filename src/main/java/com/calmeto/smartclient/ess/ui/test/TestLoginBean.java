/*
 * Gson model of a login response: error code, description, and dat with secret, token, expiry and
 * role.
 */
package com.calmeto.smartclient.ess.ui.test;

public class TestLoginBean {
    public int err;
    public LoginDataBean dat;
    public String desc;


    public class LoginDataBean {
        public String secret;
        public String token;
        public int expire;
        public int role;

    }
}
