// Stand-in for FastBle's com.clj.fastble.data.BleDevice (FastBle is not served): one advertiser
// seen by a scan, with its name, address and advertising record. It is Parcelable because
// the screens hand it on in intents.
package com.clj.fastble.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {

    private final String name;
    private final String mac;
    private final byte[] scanRecord;

    public BleDevice(String name, String mac, byte[] scanRecord) {
        this.name = name;
        this.mac = mac;
        this.scanRecord = scanRecord;
    }

    protected BleDevice(Parcel in) {
        name = in.readString();
        mac = in.readString();
        scanRecord = in.createByteArray();
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mac);
        dest.writeByteArray(scanRecord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
