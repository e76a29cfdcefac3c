/*
 * Holds a choose flag and three strings for one parameter selection entry and lets it travel
 * through Android Parcels. writeToParcel writes the flag as one byte, then name, optional and uint
 * in that order. The Parcel constructor reads them back in the same order, so the two must change
 * together.
 */
package com.calmeto.smartclient.ess.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceParameterSelectionDataBean implements Parcelable {

    private boolean choose;
    private String name;
    private String optional;
    private String uint;


    public DeviceParameterSelectionDataBean(boolean choose, String name, String optional, String uint) {
        this.choose = choose;
        this.name = name;
        this.optional = optional;
        this.uint = uint;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public String getUint() {
        return uint;
    }

    public void setUint(String uint) {
        this.uint = uint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.choose ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.optional);
        dest.writeString(this.uint);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side would
     * shift every later value into the wrong field.
     */
    protected DeviceParameterSelectionDataBean(Parcel in) {
        this.choose = in.readByte() != 0;
        this.name = in.readString();
        this.optional = in.readString();
        this.uint = in.readString();
    }

    /**
     * Static creator that the Parcelable framework uses to rebuild single instances and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<DeviceParameterSelectionDataBean> CREATOR = new Parcelable.Creator<DeviceParameterSelectionDataBean>() {
        @Override
        public DeviceParameterSelectionDataBean createFromParcel(Parcel source) {
            return new DeviceParameterSelectionDataBean(source);
        }

        @Override
        public DeviceParameterSelectionDataBean[] newArray(int size) {
            return new DeviceParameterSelectionDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
