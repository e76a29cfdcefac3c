/*
 * Response wrapper pairing an err code and desc text with a NodeInfoBean payload.
 */
package com.calmeto.smartclient.ess.bean;

public class NodeInfoBeanRsp {

    public int err;
    public String desc;
    public NodeInfoBean dat;
}
