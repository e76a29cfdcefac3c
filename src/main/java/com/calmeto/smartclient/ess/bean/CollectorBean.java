/*
 * Holds one collector record as parsed from the webQueryCollectorInfo answer. Each field has a
 * getter and none has a setter, so callers only read what the parser filled in.
 */
package com.calmeto.smartclient.ess.bean;

/**
 * One collector of webQueryCollectorInfo: load is the number of devices on it, datFetch and
 * maxDatFetch the current and standard acquisition periods in seconds.
 */
public class CollectorBean {
    private String pn;
    private String alias;
    private int status;
    private String fireware;
    private int signal;
    private int load;
    private String descx;
    private int datFetch;
    private int maxDatFetch;
    private String baudRate;
    private String communicationMode;
    private String gprsadate;
    /**
     * Stored as a double, so an offset that is a fraction of an hour can be held.
     */
    private double timezone;
    private String devicePicture;

    public String getPn() {
        return pn;
    }

    public String getAlias() {
        return alias;
    }

    public int getStatus() {
        return status;
    }

    public String getFireware() {
        return fireware;
    }

    public int getSignal() {
        return signal;
    }

    public int getLoad() {
        return load;
    }

    public String getDescx() {
        return descx;
    }

    public int getDatFetch() {
        return datFetch;
    }

    public int getMaxDatFetch() {
        return maxDatFetch;
    }

    public String getBaudRate() {
        return baudRate;
    }

    public String getCommunicationMode() {
        return communicationMode;
    }

    public String getGprsadate() {
        return gprsadate;
    }

    public double getTimezone() {
        return timezone;
    }

    public String getDevicePicture() {
        return devicePicture;
    }
}
