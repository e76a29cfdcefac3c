package com.huantansheng.easyphotos.models.album.entity;

/**
 * Stand-in for EasyPhotos' Photo (com.huantansheng.easyphotos, not served): a chosen image, as a
 * file the app can read.
 */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
