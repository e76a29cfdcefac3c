/*
 * Holds one energy storage device's status, alias, identifiers, product name, address, code and
 * serial in private fields with plain getters and setters. No setter validates or converts its
 * input, so values pass through unchanged. Numeric fields read as zero and string fields as null
 * until they are set.
 */
package com.calmeto.smartclient.ess.bean;

public class EnergyStorageBean {

    private int status;
    private String alias;
    private String pn;
    private String proName;
    /**
     * Device address and code are kept as ints, alongside the pn and sn strings.
     */
    private int devaddr;
    private int devcode;
    private String sn;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public int getDevaddr() {
        return devaddr;
    }

    public void setDevaddr(int devaddr) {
        this.devaddr = devaddr;
    }

    public int getDevcode() {
        return devcode;
    }

    public void setDevcode(int devcode) {
        this.devcode = devcode;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
