/*
 * Describes one account: its id, name, photo, role, enabled flag, two timestamps, last login
 * address and two code scopes, each holding integer device codes and string codes. The class only
 * carries data.
 */
package com.calmeto.smartclient.ess.vender.entity;

import java.util.List;

public class AccountInfoBean {
    /**
     * uid : 4
     * vendor : {"devcode":[],"vcode":[]}
     * dist : {"devcode":[],"vcode":[]}
     * role : 3
     * enable : true
     * gts : 1572685620000
     * lastAtuhTs : 1586338964000
     * bomb : true
     */

    public int uid;
    public String photo;
    public VendorBean vendor;
    public DistBean dist;
    public String usr;
    public int role;
    public boolean enable;
    /**
     * gts and lastAtuhTs are strings although the sample shows 13-digit numbers, so they need
     * parsing before any arithmetic.
     */
    public String gts;
    public String lastAtuhTs;
    public String lastAtuhAddr;
    public boolean bomb;

    public static class VendorBean {
        public List<Integer> devcode;
        public List<String> vcode;
    }

    public static class DistBean {
        public List<Integer> devcode;
        public List<String> vcode;
    }
}
