package com.telvavex.hbb.data.album.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

/**
 * Response wrapper whose data field holds an album's photos.
 */
public class AlbumPhotosResponse extends BaseResponse {
    private List<AlbumPhotosPicEntity> data;

    public List<AlbumPhotosPicEntity> getData() {
        return data;
    }
}
