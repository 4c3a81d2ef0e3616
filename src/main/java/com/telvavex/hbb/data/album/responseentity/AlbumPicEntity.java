package com.telvavex.hbb.data.album.responseentity;

/**
 * A picture of an album: its id, its album and its address.
 */
public class AlbumPicEntity {
    private String _id;
    private String album_id;
    private String url;

    public String get_id() {
        return _id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public String getUrl() {
        return url;
    }
}
