package com.telvavex.hbb.data.smartlab.net;

import com.telvavex.hbb.data.smartlab.responseentity.BindDeviceResponse;
import com.telvavex.hbb.data.smartlab.responseentity.DeviceListResponse;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListResponse;
import com.telvavex.hbb.data.smartlab.responseentity.VideoOpenResponse;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 智能实验室 and 视频监控: the child's smart devices and the class's video monitors.
 */
public interface SmartlabApi {

    /** Every kind of device, each with the child's bound device or none. */
    @GET("/sb/smartlab/devices")
    Call<DeviceListResponse> getDeviceList(@Query("student_id") String studentId);

    @FormUrlEncoded
    @POST("/sb/smartlab/device/bind")
    Call<BindDeviceResponse> bindDevice(@Field("student_id") String studentId, @Field("type") String type,
                                        @Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("/sb/smartlab/device/unbind")
    Call<ResponseEntity> unbindDevice(@Field("student_id") String studentId, @Field("device_id") String deviceId,
                                      @Field("type") String type);

    /** The monitors of the class, with whether each can be watched now. */
    @GET("/sb/video/list")
    Call<VideoListResponse> getVideoList(@Query("class_id") String classId);

    /** Whether the monitor can be watched now, and for how many seconds. */
    @GET("/sb/video/open")
    Call<VideoOpenResponse> getIsVideoOpen(@Query("_id") String id);
}
