package com.calmeto.smartclient.ess.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of a pop-up or selection list: the name shown, desc its code or value, an optional unit
 * and icon, and whether it is selected. Lists of them go between screens as Parcelable extras,
 * without the icon.
 */
public class Popbean implements Parcelable {
    private String name;
    private String desc;
    private String unit;
    private boolean select;
    private Drawable drawable;

    public Popbean() {
    }

    public Popbean(String name) {
        this.name = name;
    }

    public Popbean(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * An entry for a number, shown as the number.
     */
    public Popbean(int number) {
        this.name = String.valueOf(number);
    }

    protected Popbean(Parcel in) {
        name = in.readString();
        desc = in.readString();
        unit = in.readString();
        select = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(unit);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Popbean> CREATOR = new Creator<Popbean>() {
        @Override
        public Popbean createFromParcel(Parcel in) {
            return new Popbean(in);
        }

        @Override
        public Popbean[] newArray(int size) {
            return new Popbean[size];
        }
    };
}
