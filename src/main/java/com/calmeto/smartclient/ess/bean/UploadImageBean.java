package com.calmeto.smartclient.ess.bean;

/**
 * Answer of uploadImg: picSmall is the uploaded image's thumbnail.
 */
public class UploadImageBean {
    public String picSmall;
}
