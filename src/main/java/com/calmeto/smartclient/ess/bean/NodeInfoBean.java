package com.calmeto.smartclient.ess.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A server node of queryDomainList: its name and its host. The list goes to the registration
 * screen as a Parcelable extra.
 */
public class NodeInfoBean implements Parcelable {
    private String name;
    private String url;

    protected NodeInfoBean(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NodeInfoBean> CREATOR = new Creator<NodeInfoBean>() {
        @Override
        public NodeInfoBean createFromParcel(Parcel in) {
            return new NodeInfoBean(in);
        }

        @Override
        public NodeInfoBean[] newArray(int size) {
            return new NodeInfoBean[size];
        }
    };
}
