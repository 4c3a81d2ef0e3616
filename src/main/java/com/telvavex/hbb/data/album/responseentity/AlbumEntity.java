package com.telvavex.hbb.data.album.responseentity;

import java.util.List;

/**
 * An album: its id and name, and its pictures (data).
 */
public class AlbumEntity {
    private String _id;
    private String name;
    private List<AlbumPicEntity> data;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public List<AlbumPicEntity> getData() {
        return data;
    }
}
