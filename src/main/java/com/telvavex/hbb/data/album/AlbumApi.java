package com.telvavex.hbb.data.album;

import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosResponse;
import com.telvavex.hbb.data.album.responseentity.AlbumResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 班级相册: the class albums (each with its pictures) and the photos of one album.
 */
public interface AlbumApi {

    /** The albums of the user's class, each with its cover pictures. */
    @GET("/sb/album/list")
    Call<AlbumResponse> getAlbumList();

    /** The photos of one album, newest first. */
    @POST("/sb/album/photos")
    Call<AlbumPhotosResponse> getAlbumPhotosList(@Body AlbumPhotosListParam param);
}
