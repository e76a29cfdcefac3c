/*
 * Carries one device between screens through a Parcel. writeToParcel writes ten fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR is what Android
 * uses to rebuild instances and arrays from a Parcel. uid and brand have getters only, so inside
 * the class they are set only by the Parcel constructor.
 */
package com.calmeto.smartclient.ess.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device of webQueryDeviceEs: its collector (pn), serial number, protocol (devcode), address,
 * alias, state and brand. It goes to the device screens as a Parcelable extra; reads follow the
 * order writeToParcel writes.
 */
public class DeviceBean implements Parcelable {
    private String pn;
    private String sn;
    private int devcode;
    private int devaddr;
    private String devalias;
    private int status;
    private int uid;
    private int brand;
    private String devicePicture;
    private String devName;

    /**
     * Leaves the strings null and the ints 0 until setters run.
     */
    public DeviceBean() {
    }

    /**
     * Reads strings and ints in exactly the writeToParcel order. A field added, dropped or swapped
     * in one method but not the other shifts every later value.
     */
    protected DeviceBean(Parcel in) {
        pn = in.readString();
        sn = in.readString();
        devcode = in.readInt();
        devaddr = in.readInt();
        devalias = in.readString();
        status = in.readInt();
        uid = in.readInt();
        brand = in.readInt();
        devicePicture = in.readString();
        devName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pn);
        dest.writeString(sn);
        dest.writeInt(devcode);
        dest.writeInt(devaddr);
        dest.writeString(devalias);
        dest.writeInt(status);
        dest.writeInt(uid);
        dest.writeInt(brand);
        dest.writeString(devicePicture);
        dest.writeString(devName);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by its name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel in) {
            return new DeviceBean(in);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public String getDevalias() {
        return devalias;
    }

    public void setDevalias(String devalias) {
        this.devalias = devalias;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public int getBrand() {
        return brand;
    }

    public String getDevicePicture() {
        return devicePicture;
    }

    public void setDevicePicture(String devicePicture) {
        this.devicePicture = devicePicture;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }
}
