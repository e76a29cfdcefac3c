package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An online document: its title and its text, which the detail screen shows. It goes there as a
 * Parcelable extra.
 */
public class DocBean implements Parcelable {
    public String title;
    public String content;

    protected DocBean(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DocBean> CREATOR = new Creator<DocBean>() {
        @Override
        public DocBean createFromParcel(Parcel in) {
            return new DocBean(in);
        }

        @Override
        public DocBean[] newArray(int size) {
            return new DocBean[size];
        }
    };
}
