/*
 * Gson fills err and the list dat from the JSON reply. Each Dat is a Parcelable, so a list of them
 * can be carried as an intent extra and rebuilt on the other side through CREATOR.
 */
package com.calmeto.smartclient.ess.ble.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Answer of queryCollectorProtocol: the protocols that match the collector's device.
 */
public class FindProtocolBean {
    public int err;
    public ArrayList<Dat> dat;

    /**
     * One protocol; several go to the protocol choice screen as Parcelable extras. Reads follow
     * the order writeToParcel writes.
     */
    public static class Dat implements Parcelable {
        public int devcode;
        public String devcodeHex;
        public int devaddr;
        public String devtype;
        public String devbrand;
        public String devtemp;
        public String type;
        public String baud;
        public String prName;
        public String version;

        /**
         * Reads must keep the exact order and types of writeToParcel; a field added or moved in
         * only one of the two shifts every later field into the wrong member.
         */
        protected Dat(Parcel in) {
            devcode = in.readInt();
            devcodeHex = in.readString();
            devaddr = in.readInt();
            devtype = in.readString();
            devbrand = in.readString();
            devtemp = in.readString();
            type = in.readString();
            baud = in.readString();
            prName = in.readString();
            version = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Two ints and eight strings, in this order; the constructor above reads them back one
            // by one in the same sequence.
            dest.writeInt(devcode);
            dest.writeString(devcodeHex);
            dest.writeInt(devaddr);
            dest.writeString(devtype);
            dest.writeString(devbrand);
            dest.writeString(devtemp);
            dest.writeString(type);
            dest.writeString(baud);
            dest.writeString(prName);
            dest.writeString(version);
        }

        @Override
        public int describeContents() {
            // Zero, since a Dat holds no file descriptors.
            return 0;
        }

        /**
         * getParcelableArrayListExtra calls createFromParcel once for each item and newArray for
         * the array.
         */
        public static final Creator<Dat> CREATOR = new Creator<Dat>() {
            @Override
            public Dat createFromParcel(Parcel in) {
                return new Dat(in);
            }

            @Override
            public Dat[] newArray(int size) {
                return new Dat[size];
            }
        };
    }
}
