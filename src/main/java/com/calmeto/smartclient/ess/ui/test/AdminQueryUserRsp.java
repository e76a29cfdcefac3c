/*
 * Holds the reply that TestActivity's account query receives: err and desc carry the status, and
 * dat.users lists the accounts found, each with a user name and a numeric role.
 */
package com.calmeto.smartclient.ess.ui.test;

import java.util.List;

/**
 * The answer to the administrator's account query (adminQueryUsrAccount): the accounts found.
 */
public class AdminQueryUserRsp {
    public int err;
    public String desc;
    public DatBean dat;

    public static class DatBean {
        public List<UsersBean> users;

        public static class UsersBean {
            private String usr;
            private int role;

            public String getUsr() {
                return usr;
            }

            public int getRole() {
                return role;
            }
        }
    }
}
