/*
 * Carries the user's identity, contact details, display skin and client value between the help and
 * feedback screens. The Parcel constructor and writeToParcel move eleven fields as seven strings,
 * two bytes and two ints, and both must keep the same order and types. A field added to one must
 * go in the same place in the other, or every later field is read from the wrong bytes. id and
 * qName have setters but no getters.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user as the help and feedback screens know them: id and token for the feedback backend,
 * names and contacts, the skin to draw with and the client (clientContent) asking. Handed between
 * the screens as a Parcelable extra; reads follow the order writeToParcel writes.
 */
public class UserInfo implements Parcelable {
    private String id;
    private String token;
    private String name;
    private String qName;
    private String phone;
    private String emill;
    private String photo;
    private boolean mobileAccr;
    private boolean emailAccr;
    /**
     * Ints default to 0, so skinResId and clientContent are 0 until set.
     */
    private int skinResId;
    private int clientContent;

    public UserInfo() {
    }

    /**
     * Reads must match writeToParcel one for one: a string read where an int was written would
     * shift every field after it.
     */
    protected UserInfo(Parcel in) {
        id = in.readString();
        token = in.readString();
        name = in.readString();
        qName = in.readString();
        phone = in.readString();
        emill = in.readString();
        photo = in.readString();
        // Each boolean travels as one byte; any nonzero value reads back as true.
        mobileAccr = in.readByte() != 0;
        emailAccr = in.readByte() != 0;
        skinResId = in.readInt();
        clientContent = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(token);
        dest.writeString(name);
        dest.writeString(qName);
        dest.writeString(phone);
        dest.writeString(emill);
        dest.writeString(photo);
        // 1 for true and 0 for false, matching the != 0 test in the reading constructor.
        dest.writeByte((byte) (mobileAccr ? 1 : 0));
        dest.writeByte((byte) (emailAccr ? 1 : 0));
        dest.writeInt(skinResId);
        dest.writeInt(clientContent);
    }

    @Override
    public int describeContents() {
        // 0 because only strings, bytes and ints are written, no file descriptors.
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            // Android calls this to rebuild a UserInfo extra at the receiving screen.
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setqName(String qName) {
        this.qName = qName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmill() {
        return emill;
    }

    public void setEmill(String emill) {
        this.emill = emill;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isMobileAccr() {
        return mobileAccr;
    }

    public void setMobileAccr(boolean mobileAccr) {
        this.mobileAccr = mobileAccr;
    }

    public boolean isEmailAccr() {
        return emailAccr;
    }

    public void setEmailAccr(boolean emailAccr) {
        this.emailAccr = emailAccr;
    }

    public int getSkinResId() {
        return skinResId;
    }

    public void setSkinResId(int skinResId) {
        this.skinResId = skinResId;
    }

    public int getClientContent() {
        return clientContent;
    }

    public void setClientContent(int clientContent) {
        this.clientContent = clientContent;
    }
}
