package com.telvavex.hbb.data.album.requestentity;

/**
 * Which album's photos: its id, and the paging point (the oldest datetime shown so far, ms).
 */
public class AlbumPhotosListParam {
    private String album_id;
    private Long max_datetime;

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public Long getMax_datetime() {
        return max_datetime;
    }

    public void setMax_datetime(Long max_datetime) {
        this.max_datetime = max_datetime;
    }
}
