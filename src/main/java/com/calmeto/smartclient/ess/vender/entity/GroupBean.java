/*
 * Represents one user group as a group node for an expandable RecyclerView adapter, with its
 * member VenderUserBean entries as the children. The adapter interface methods getChildCount,
 * getChildAt and isExpandable all read childList. Parcelling carries only id, name, desc and
 * memberCount. childList is not written to the Parcel, so a group rebuilt from one has a null
 * childList until setChildList is called.
 */
package com.calmeto.smartclient.ess.vender.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<VenderUserBean>, Parcelable {
    /**
     * id : 1
     * name : 默认分组
     * desc : 默认分组
     * memberCount : 1
     */
    public String id;
    public String name;
    public String desc;
    public int memberCount;
    List<VenderUserBean> childList;

    public GroupBean() {
        childList = new ArrayList<>();
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. childList stays null here, and
     * getChildCount treats that as zero children.
     */
    protected GroupBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        desc = in.readString();
        memberCount = in.readInt();
    }

    public List<VenderUserBean> getChildList() {
        return childList;
    }

    public void setChildList(List<VenderUserBean> childList) {
        this.childList = childList;
    }

    /**
     * Empties the existing list in place, so any other holder of the same list object also sees it
     * cleared.
     */
    public void clearChilcList() {
        if (childList != null) {
            childList.clear();
        }
    }

    @Override
    public int getChildCount() {
        // A null childList counts as no children.
        return childList == null ? 0 : childList.size();
    }

    @Override
    public VenderUserBean getChildAt(int childIndex) {
        // An index at or past the end returns null instead of throwing: index 3 on a three-item
        // list gives null.
        return childList.size() > childIndex ? childList.get(childIndex) : null;
    }

    @Override
    public boolean isExpandable() {
        // A group with no members, or with a null list, is shown as not expandable.
        return getChildCount() > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, because a Parcel is read back by
        // position.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeInt(memberCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel in) {
            return new GroupBean(in);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };
}
