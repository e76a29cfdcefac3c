/*
 * Describes one GPRS tariff package as ten public strings and carries it through Android Parcels.
 * writeToParcel packs the strings into one array in a fixed order. The private Parcel constructor
 * unpacks an array of the same length by index. Because that constructor is the only one,
 * instances come into being only through CREATOR.
 */
package com.calmeto.smartclient.ess.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GPRSTariffPackageBean implements Parcelable {
    // 服务商类型，1-NB-IOT，2-spark，3-电信，4-移动，5-独立服务器，6-联通
    public String type;
    public String operators;
    // 服务编号
    public String number;
    // 计费种类：1-年，2-流量（按月），3-流量（按年）
    public String ctype;
    // 服务名称
    public String name;
    // 服务月数
    public String months;
    // 市场价格
    public String marketPrice;
    // 我们的售价
    public String sellPrice;
    // 七折、八折还是不打折
    public String discount;
    // 描述
    public String desc;

    private GPRSTariffPackageBean(Parcel parcel) {
        // Length 10 must match the array written by writeToParcel: index 0 holds type and index 9
        // holds desc, in the same order on both sides.
        String[] mDatas = new String[10];

        parcel.readStringArray(mDatas);
        this.type = mDatas[0];
        this.operators = mDatas[1];
        this.number = mDatas[2];
        this.ctype = mDatas[3];
        this.name = mDatas[4];
        this.months = mDatas[5];
        // 市场价格
        this.marketPrice = mDatas[6];
        // 我们的售价
        this.sellPrice = mDatas[7];
        // 七折、八折还是不打折
        this.discount = mDatas[8];
        // 描述
        this.desc = mDatas[9];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means growing this array and the reader's array together and putting the
        // value at the same index in both.
        dest.writeStringArray(new String[]{type, operators, number, ctype, name, months,
                marketPrice, sellPrice, discount, desc});
    }

    /**
     * Static creator that the Parcelable framework calls to rebuild packages and to allocate typed
     * arrays.
     */
    public static final Creator<GPRSTariffPackageBean> CREATOR = new Creator<GPRSTariffPackageBean>() {
        @Override
        public GPRSTariffPackageBean createFromParcel(Parcel in) {
            return new GPRSTariffPackageBean(in);
        }

        @Override
        public GPRSTariffPackageBean[] newArray(int size) {
            return new GPRSTariffPackageBean[size];
        }
    };
}
