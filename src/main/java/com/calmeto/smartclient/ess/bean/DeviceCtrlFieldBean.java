/*
 * Carries one device control field (id, name, unit, hint and a list of key/value options) across
 * Android Parcels, and its nested KV pair type does the same. Each type writes its strings as one
 * fixed-length string array and reads them back into an array of the same size. Field order in
 * writeToParcel and in the Parcel constructor must therefore stay in step. The outer bean then
 * writes its KV list, which is restored with KV's class loader.
 */
package com.calmeto.smartclient.ess.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DeviceCtrlFieldBean implements Parcelable {

    public String id;
    public String name;
    public String unit;
    public String hint;
    public ArrayList<KV> item;

    private DeviceCtrlFieldBean(Parcel in) {
        // The array length must equal the count written in writeToParcel, because
        // Parcel.readStringArray fails on a length mismatch; adding a field means changing both
        // sides together.
        String[] arr = new String[4];
        in.readStringArray(arr);
        this.id = arr[0];
        this.name = arr[1];
        this.unit = arr[2];
        this.hint = arr[3];
        // Read after the string array because writeToParcel writes the list second; the KV class
        // loader lets each parcelled element be rebuilt through KV's CREATOR.
        this.item = in.readArrayList(KV.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeviceCtrlFieldBean> CREATOR = new Creator<DeviceCtrlFieldBean>() {
        @Override
        public DeviceCtrlFieldBean[] newArray(int size) {
            return new DeviceCtrlFieldBean[size];
        }

        @Override
        public DeviceCtrlFieldBean createFromParcel(Parcel src) {
            return new DeviceCtrlFieldBean(src);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{id, name, unit, hint});
        // Each KV element is written through its own writeToParcel, so the list can be read back
        // only while KV stays Parcelable.
        dest.writeList(item);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Key/value pair kept in the outer item list; it parcels its two strings as one array and
     * reads them back in the same key-then-val order.
     */
    public static class KV implements Parcelable{
        public String key;
        public String val;

        private KV(Parcel in) {
            String[] arr = new String[2];
            in.readStringArray(arr);
            this.key = arr[0];
            this.val = arr[1];
        }

        public static final Parcelable.Creator<KV> CREATOR = new Creator<KV>() {
            @Override
            public KV[] newArray(int size) {
                return new KV[size];
            }

            @Override
            public KV createFromParcel(Parcel src) {
                return new KV(src);
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringArray(new String[]{key, val});
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
