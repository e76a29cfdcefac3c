/*
 * Holds one user account as listed in vendor account and group views: ids, role, counts of plants,
 * collectors and devices, contact fields, group membership and two selection flags for the UI. The
 * class is Parcelable so entries can travel in Android Intents or Bundles. writeToParcel and the
 * Parcel constructor both handle all sixteen fields in the same order, because a Parcel is read
 * back by position.
 */
package com.calmeto.smartclient.ess.vender.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VenderUserBean implements Parcelable {

    /**
     * uid : 77
     * role : 8
     * rid : 2
     * enable : true
     * group : 默认分组
     * groupId : 1
     * gts : 1582159601000
     * plants : 0
     * collectors : 0
     * devices : 0
     * mobile : （可空）
     * visable：是否选中，默认false
     * active：是否可以被选中，默认true
     * source:0表示增加账户，非0表示默认账号
     */

    public int uid;
    public String usr;
    public int role;
    public int rid;
    public boolean enable;
    public String gts;
    public int plants;
    public int collectors;
    public int devices;
    public String mobile;
    public String email;
    public boolean visable;
    public boolean active;
    public int source;
    public String group;
    public String groupId;

    /**
     * Leaves every field at its Java default: numbers are 0, strings are null, and visable and
     * active are both false.
     */
    public VenderUserBean(){

    }

    /**
     * Mirrors writeToParcel field by field. A new field must be added at the same position in both
     * methods, or every later value is read from the wrong slot.
     */
    protected VenderUserBean(Parcel in) {
        uid = in.readInt();
        usr = in.readString();
        role = in.readInt();
        rid = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        enable = in.readByte() != 0;
        gts = in.readString();
        plants = in.readInt();
        collectors = in.readInt();
        devices = in.readInt();
        mobile = in.readString();
        email = in.readString();
        visable = in.readByte() != 0;
        active = in.readByte() != 0;
        source = in.readInt();
        group = in.readString();
        groupId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(usr);
        dest.writeInt(role);
        dest.writeInt(rid);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeString(gts);
        dest.writeInt(plants);
        dest.writeInt(collectors);
        dest.writeInt(devices);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeByte((byte) (visable ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(source);
        dest.writeString(group);
        dest.writeString(groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances, and arrays of them, from
     * a Parcel.
     */
    public static final Creator<VenderUserBean> CREATOR = new Creator<VenderUserBean>() {
        @Override
        public VenderUserBean createFromParcel(Parcel in) {
            return new VenderUserBean(in);
        }

        @Override
        public VenderUserBean[] newArray(int size) {
            return new VenderUserBean[size];
        }
    };
}
