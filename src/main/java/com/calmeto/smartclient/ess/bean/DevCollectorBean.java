package com.calmeto.smartclient.ess.bean;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * A collector row of the device list, with the counts of its devices and, once loaded, the devices
 * themselves as its children.
 */
public class DevCollectorBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<DeviceChildBean> {
    public String id;
    public String name;
    public int status;
    public String pn;
    public String devicePicture;
    public int uid;
    public int devTotal;
    public int devOnline;
    public int devOffline;
    private List<DeviceChildBean> childList;

    public List<DeviceChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<DeviceChildBean> childList) {
        this.childList = childList;
    }

    @Override
    public int getChildCount() {
        return childList == null ? 0 : childList.size();
    }

    @Override
    public DeviceChildBean getChildAt(int childIndex) {
        return childList.get(childIndex);
    }

    /**
     * A group opens only when it has children.
     */
    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }
}
