package com.telvavex.hbb.data.album.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

/**
 * Response wrapper whose data field holds the albums.
 */
public class AlbumResponse extends BaseResponse {
    private List<AlbumEntity> data;

    public List<AlbumEntity> getData() {
        return data;
    }
}
