package com.telvavex.hbb.data.album.responseentity;

/**
 * A photo of an album: its id, its address and when it was taken (datetime, ms).
 */
public class AlbumPhotosPicEntity {
    private String _id;
    private String url;
    private Long datetime;

    public String get_id() {
        return _id;
    }

    public String getUrl() {
        return url;
    }

    public Long getDatetime() {
        return datetime;
    }
}
