/*
 * Carries a warning count and a list of ItemsBean records across Android Parcels. Each class
 * writes its fields in writeToParcel and reads them back in a Parcel constructor reached through
 * its static CREATOR, so both sides must keep the same field order and types. The outer list is
 * written with writeTypedList and rebuilt with createTypedArrayList using ItemsBean.CREATOR.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WarningInfo implements Parcelable {

    public int total;
    public List<ItemsBean> items;

    /**
     * Reads in the exact order writeToParcel writes: total first, then the typed list.
     */
    protected WarningInfo(Parcel in) {
        total = in.readInt();
        items = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WarningInfo> CREATOR = new Creator<WarningInfo>() {
        @Override
        public WarningInfo createFromParcel(Parcel in) {
            return new WarningInfo(in);
        }

        @Override
        public WarningInfo[] newArray(int size) {
            return new WarningInfo[size];
        }
    };

    /**
     * A single warning record whose public fields are carried one to one through the parcel.
     */
    public static class ItemsBean implements Parcelable {
        public String code;
        public String cts;
        public String desc;
        public int devaddr;
        public int devcode;
        public String gts;
        public boolean handle;
        public String id;
        public int level;
        public int pid;
        public String pn;
        public String sn;

        public boolean status;
        public int uid;
        /**
         * Builds a record holding only a description; every other field keeps its Java default
         * (null, 0 or false).
         */
        public ItemsBean(String msg) {
            this.desc = msg;
        }

        protected ItemsBean(Parcel in) {
            code = in.readString();
            cts = in.readString();
            desc = in.readString();
            devaddr = in.readInt();
            devcode = in.readInt();
            gts = in.readString();
            // Booleans travel as one byte written as 1 or 0, and any non-zero byte reads back as
            // true.
            handle = in.readByte() != 0;
            id = in.readString();
            level = in.readInt();
            pid = in.readInt();
            pn = in.readString();
            sn = in.readString();
            status = in.readByte() != 0;
            uid = in.readInt();
        }

        /**
         * The order here is the contract for the Parcel constructor above: adding, removing or
         * reordering a field must be mirrored there, or later fields read shifted values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(cts);
            dest.writeString(desc);
            dest.writeInt(devaddr);
            dest.writeInt(devcode);
            dest.writeString(gts);
            dest.writeByte((byte) (handle ? 1 : 0));
            dest.writeString(id);
            dest.writeInt(level);
            dest.writeInt(pid);
            dest.writeString(pn);
            dest.writeString(sn);
            dest.writeByte((byte) (status ? 1 : 0));
            dest.writeInt(uid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
