/*
 * A mutable holder that pairs a day label with that day's photo list, filled through its setters
 * and read back through its getters.
 */
package com.telvavex.hbb.data.album.responseentity;

import java.util.List;

/**
 * The photos of one day ("yyyy年MM月dd日").
 */
public class AlbumPhotosEntity {
    private String date;
    private List<AlbumPhotosPicEntity> data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AlbumPhotosPicEntity> getData() {
        return data;
    }

    public void setData(List<AlbumPhotosPicEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A null list counts as 0 photos, so this never throws on an unfilled entity; a fresh one
        // prints "null: 0 photos".
        return date + ": " + (data == null ? 0 : data.size()) + " photos";
    }
}
