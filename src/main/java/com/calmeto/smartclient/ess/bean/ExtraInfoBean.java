/*
 * Holds device and warning identifiers (pid, uid, pn, device code and address, serial, warnId) and
 * a type code, in private fields with getters and setters. Setters store values as given with no
 * checks. Unset ints read as zero and unset strings as null.
 */
package com.calmeto.smartclient.ess.bean;

public class ExtraInfoBean {
    private int pid;
    private int uid;
    private String pn;
    private int devcode;
    private int devaddr;
    private String sn;
    private String warnId;
    /**
     * An int code whose values this class never interprets; readers decide what each number means.
     */
    private int type;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public int getDevcode() {
        return devcode;
    }

    public void setDevcode(int devcode) {
        this.devcode = devcode;
    }

    public int getDevaddr() {
        return devaddr;
    }

    public void setDevaddr(int devaddr) {
        this.devaddr = devaddr;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getWarnId() {
        return warnId;
    }

    public void setWarnId(String warnId) {
        this.warnId = warnId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
