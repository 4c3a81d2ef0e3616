package com.telvavex.hbb.data.album.repository;

import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;

import rx.Observable;

/**
 * The class albums: every album's pictures in one list, and one album's photos by day.
 */
public interface AlbumRepo {

    Observable getAlbumList();

    Observable getAlbumPhotosList(AlbumPhotosListParam param);
}
