/*
 * Holds a device group's identity, device counts, member count, picture, status and uid as public
 * fields, plus a readable text form.
 */
package com.calmeto.smartclient.ess.bean;

public class DeviceGroupBean {

    public String id;
    public String name;
    public String pn;
    public int devTotal;
    public int devOnline;
    public int devOffline;
    public long memberCount;
    public String devicePicture;
    public int status;
    public int uid;

    /**
     * The text form covers every field except status and uid, as comma-joined name:value pairs.
     */
    @Override
    public String toString() {
        return "id:"+id+",name:"+name+",pn:"+pn+",devTotal:"
                +devTotal+",devOnline:"+devOnline+",devOffline:"+devOffline+",memberCount:"+memberCount+",devicePicture:"+devicePicture;
    }
}
