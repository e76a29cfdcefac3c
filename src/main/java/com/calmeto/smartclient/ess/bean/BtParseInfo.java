package com.calmeto.smartclient.ess.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.clj.fastble.data.BleDevice;

import java.nio.charset.StandardCharsets;

/**
 * A collector found by a BLE scan: the device, its local name and its PN. Built from the
 * advertising record, it reads the local name (AD types 0x08 and 0x09) and the PN from the
 * manufacturer data (AD type 0xFF, after the 2-byte company id); without manufacturer data the
 * PN is the local name.
 */
public class BtParseInfo implements Parcelable {
    private BleDevice bleDevice;
    private String localName;
    private String localPN;

    public BtParseInfo() {
    }

    public BtParseInfo(byte[] scanRecord) {
        int i = 0;
        while (scanRecord != null && i < scanRecord.length && scanRecord[i] > 0) {
            int length = scanRecord[i] & 0xFF;
            if (i + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xFF;
            if (type == 0x08 || type == 0x09) {
                localName = new String(scanRecord, i + 2, length - 1, StandardCharsets.US_ASCII).trim();
            } else if (type == 0xFF && length > 3) {
                localPN = new String(scanRecord, i + 4, length - 3, StandardCharsets.US_ASCII).trim();
            }
            i += length + 1;
        }
        if (localPN == null) {
            localPN = localName;
        }
    }

    protected BtParseInfo(Parcel in) {
        bleDevice = in.readParcelable(BleDevice.class.getClassLoader());
        localName = in.readString();
        localPN = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bleDevice, flags);
        dest.writeString(localName);
        dest.writeString(localPN);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BtParseInfo> CREATOR = new Creator<BtParseInfo>() {
        @Override
        public BtParseInfo createFromParcel(Parcel in) {
            return new BtParseInfo(in);
        }

        @Override
        public BtParseInfo[] newArray(int size) {
            return new BtParseInfo[size];
        }
    };

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getLocalPN() {
        return localPN;
    }

    public void setLocalPN(String localPN) {
        this.localPN = localPN;
    }
}
