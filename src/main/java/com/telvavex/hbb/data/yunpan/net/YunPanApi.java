package com.telvavex.hbb.data.yunpan.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.yunpan.requestentity.RenameOrMoveFileParam;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFileResponse;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 云盘: the school's shared folders and their files.
 */
public interface YunPanApi {

    /** The school's folders. */
    @GET("/sb/yunpan/folders")
    Call<YunPanFolderResponse> getYunPanFolder(@Query("school_id") String schoolId);

    /** The files of one folder. */
    @GET("/sb/yunpan/folders/{folder_id}/files")
    Call<YunPanFileResponse> getYunPanFile(@Path("folder_id") String folderId);

    /** Deletes a file; role says in which capacity the user deletes it. */
    @DELETE("/sb/yunpan/folders/{folder_id}/files/{file_id}")
    Call<BaseResponse> deleteFile(@Path("folder_id") String folderId, @Path("file_id") String fileId,
                                  @Query("role") String role);

    /** Gives a file a new name, or moves it to another folder. */
    @PUT("/sb/yunpan/folders/{folder_id}/files/{file_id}")
    Call<BaseResponse> renameOrMoveFile(@Path("folder_id") String folderId, @Path("file_id") String fileId,
                                        @Body RenameOrMoveFileParam param);
}
