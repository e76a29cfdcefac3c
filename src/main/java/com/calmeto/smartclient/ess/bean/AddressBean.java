/*
 * Holds one map-picked location and moves it between screens through a Parcel. CREATOR rebuilds it
 * with the Parcel constructor, which reads two doubles and then five strings. The three-argument
 * constructor fills only the coordinates and address. The region parts stay null until they are
 * set.
 */
package com.calmeto.smartclient.ess.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked on a map: coordinates, address text and its parts. Handed back to the calling
 * screen as a Parcelable extra; reads follow the order writeToParcel writes.
 */
public class AddressBean implements Parcelable {
    private double latitude;
    private double longitude;
    private String address;
    private String country;
    private String province;
    private String city;
    private String district;

    public AddressBean() {
    }

    /**
     * Country, province, city and district stay null here and travel through the Parcel as nulls,
     * since writeString accepts null.
     */
    public AddressBean(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /**
     * Must read exactly the sequence writeToParcel writes. Adding or moving a field on one side
     * only shifts every later value; for example, country would land in address.
     */
    protected AddressBean(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object; newArray
     * supplies typed arrays.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
