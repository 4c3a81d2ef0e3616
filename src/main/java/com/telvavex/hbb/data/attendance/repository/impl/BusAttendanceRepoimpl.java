/*
 * Builds RxJava 1 observables for bus attendance and safe-car data. Each one does its blocking
 * network call and parsing only when subscribed, so every subscription sends a fresh request. Each
 * method wraps a call on the shared BusAttendanceApiClient and either emits one result followed by
 * onCompleted or signals onError; thrown exceptions go to ErrorParse.parse together with the
 * subscriber. Read methods decode JSON text into models, while write methods post a parameter
 * object and emit the parsed BaseResponse.
 */
package com.telvavex.hbb.data.attendance.repository.impl;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.telvavex.hbb.data.attendance.model.BusAttendanceModel;
import com.telvavex.hbb.data.attendance.net.BusAttendanceApiClient;
import com.telvavex.hbb.data.attendance.repository.BusAttendanceRepo;
import com.telvavex.hbb.data.attendance.requestentity.BusAttendanceParam;
import com.telvavex.hbb.data.attendance.requestentity.UpdateSafeCarParam;
import com.telvavex.hbb.data.attendance.responseentity.GetSafeCarEntity;
import com.telvavex.hbb.data.attendance.responseentity.GetSafeCarResponse;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class BusAttendanceRepoimpl implements BusAttendanceRepo {

    /**
     * Created once in the constructor and shared by every observable this instance returns.
     */
    private BusAttendanceApiClient attendanceApi;

    public BusAttendanceRepoimpl() {
        attendanceApi = new BusAttendanceApiClient();
    }

    @Override
    public Observable getParentBusAttendance(final String datetime) {
        // Emits one BusAttendanceModel for the given datetime. The integer return_code must be 0
        // and the data string must be non-null and non-empty. A non-zero code yields a plain
        // Exception with a fixed message, and empty data yields EmptyException.
        Observable<BusAttendanceModel> observable = Observable.create(new Observable.OnSubscribe<BusAttendanceModel>() {
            @Override
            public void call(Subscriber<? super BusAttendanceModel> subscriber) {
                try {
                    String strResponse = attendanceApi.getParentBusAttendance(datetime);
                    JSONObject jsonObject = new JSONObject(strResponse);
                    ResponseEntity responseEntity = new ResponseEntity();
                    responseEntity = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
                    if (responseEntity.getReturn_code() == 0) {
                        if (responseEntity.getData() != null && !responseEntity.getData().equals("")) {
                            // The data field is itself a JSON string, so it is parsed a second
                            // time here; text that is not valid JSON throws and reaches the catch
                            // below.
                            JSONObject jsonObject1 = new JSONObject(responseEntity.getData());
                            JSONArray enterArray = jsonObject1.optJSONArray("enter");
                            JSONArray leaveArray = jsonObject1.optJSONArray("leave");
                            List<BusAttendanceModel> jsonToBeans = new ArrayList<>();
                            jsonToBeans.addAll(new JsonConvertor().jsonToBeanCollection(enterArray, BusAttendanceModel.class));
                            // The emitted model is decoded by Gson directly from the whole data
                            // string.
                            BusAttendanceModel busAttendanceModel = new Gson().fromJson(responseEntity.getData(),BusAttendanceModel.class);
                            subscriber.onNext(busAttendanceModel);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    } else {
                        subscriber.onError(new Exception("获取数据失败"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable confirmGoHome(final String datetime) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                // The param is built inside call, so each subscription posts its own request
                // carrying the captured datetime.
                BusAttendanceParam param = new BusAttendanceParam();
                param.setDatetime(datetime);
                try {
                    // The response is emitted as it is, with no return_code check, so a
                    // server-side failure still arrives through onNext; only a thrown exception
                    // reaches onError.
                    BaseResponse baseResponse = attendanceApi.postGoHome(param);
                    subscriber.onNext(baseResponse);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable getSafeCarInfo(final Map<String, String> params) {
        Observable<List<GetSafeCarEntity>> observable = Observable.create(new Observable.OnSubscribe<List<GetSafeCarEntity>>() {
            @Override
            public void call(Subscriber<? super List<GetSafeCarEntity>> subscriber) {
                try {
                    // The params map is handed unchanged to the API call, and the text returned by
                    // OkHttpUtils.execute is parsed into GetSafeCarResponse.
                    String attendanceData = OkHttpUtils.execute(attendanceApi.getAttendanceApi().getSafeCarInfo(params));
                    GetSafeCarResponse getSafeCarResponse = JsonParser.parse(attendanceData, GetSafeCarResponse.class);
                    // Here return_code is compared as the string "0", unlike the integer
                    // comparison in getParentBusAttendance.
                    if (!"0".equals(getSafeCarResponse.getReturn_code())) {
                        // Error code 10200001 is reported as EmptyException so callers can tell it
                        // apart from other failures, which carry the server's error_msg.
                        if ("10200001".equals(getSafeCarResponse.getError_code())) {
                            subscriber.onError(new EmptyException());
                        } else {
                            subscriber.onError(new Exception(getSafeCarResponse.getError_msg()));
                        }
                    } else {
                        List<GetSafeCarEntity> entities = getSafeCarResponse.getData();
                        // Each avatar path is rewritten in place to a full URL through
                        // FileUrlUtils; the same list instance is then set back and emitted.
                        for (GetSafeCarEntity entity : entities) {
                            entity.setStudent_avatar(FileUrlUtils.getImageUrlWithDomain(entity.getStudent_avatar()));
                        }
                        getSafeCarResponse.setData(entities);
                        subscriber.onNext(getSafeCarResponse.getData());
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable updateSafeCarInfo(final UpdateSafeCarParam param) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                // Sets user_id on the caller's own param object, using GlobalConstants.userId as
                // read at subscribe time, before it is serialized to JSON.
                param.setUser_id(GlobalConstants.userId);
                String json= JsonParser.toJson(param);
                try {
                    String attendanceData=OkHttpUtils.execute(attendanceApi.getAttendanceApi().updateSafeCarInfo(MyRequestBody.getRequestBody(json)));
                    BaseResponse updateSafeCarResponse=JsonParser.parse(attendanceData,BaseResponse.class);
                    // A null parse result and a return_code other than "0" both end in onError; in
                    // the null case the Exception has a null message.
                    if (updateSafeCarResponse ==null || !"0".equals(updateSafeCarResponse.getReturn_code())) {
                        subscriber.onError(new Exception(updateSafeCarResponse == null ? null : updateSafeCarResponse.getError_msg()));
                    } else {
                        subscriber.onNext(updateSafeCarResponse);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }
}
