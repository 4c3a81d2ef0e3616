/*
 * Serves family activities and homework by calling TeachingApi, posting request objects as JSON
 * where there is a body, and reading each reply as a string that check parses and vets. A non-zero
 * return_code becomes a TipException, which the methods treat as the server's final answer and
 * pass on. Any other failure, such as no network or an unparsable body, lets the list and detail
 * reads fall back to copies in TeachingDB. List pages are saved to TeachingDB after each
 * successful fetch, and submitting homework or updating an activity's status removes that
 * activity's kept copy. The user, school and class ids come from GlobalConstants as each request
 * runs.
 */
package com.telvavex.hbb.data.teaching;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.data.teaching.db.TeachingDB;
import com.telvavex.hbb.data.teaching.net.TeachingApi;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.teaching.TeachingRepo;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyActivityReqEn;
import com.telvavex.hbb.domain.teaching.requestentity.AddHomeWorkReqEn;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Family activities from the server. Each page of a status is kept on the phone (TeachingDB) and
 * read from there when the server cannot be reached; a detail falls back to the kept activity.
 */
public class TeachingRepoImpl implements TeachingRepo {
    /** Attendance pushes: operate types 4 and 5 are check-ins at school, the others the school bus. */
    private static final int SERVICE_TYPE_ATTENDANCE = 7;
    /**
     * Only these three operate types are cleared below, so attendance pushes of types 4 and 5 stay
     * in the push store.
     */
    private static final int[] BUS_OPERATE_TYPES = {1, 2, 3};

    /**
     * Built once per repository; check receives each reply body as a string from
     * OkHttpUtils.execute.
     */
    private final TeachingApi mApi = RestAdapterBuilder.restJsonAdapter().create(TeachingApi.class);

    @Override
    public Observable getFamilyActivityList(final String max_create_ts, final String min_activity_id, final int status) {
        return Observable.create(new Observable.OnSubscribe<List<FamilyActivityEntity>>() {
            @Override
            public void call(Subscriber<? super List<FamilyActivityEntity>> subscriber) {
                List<FamilyActivityEntity> entities;
                try {
                    // A null min_activity_id is sent as an empty string, but the cache lookup
                    // below still receives the null.
                    JSONObject reply = check(OkHttpUtils.execute(mApi.getFamilyActivityList(GlobalConstants.classId,
                            GlobalConstants.userId, status, max_create_ts, min_activity_id == null ? "" : min_activity_id)));
                    JSONArray data = reply.optJSONArray("data");
                    if (data == null) {
                        // A reply without data is treated as an empty page, which is still saved
                        // and then ends in EmptyException below.
                        data = new JSONArray();
                    }
                    // The raw JSON page is saved under its status before conversion, so if
                    // conversion then throws, the fallback below reads back the page just saved.
                    TeachingDB.saveHomeInteract(data, status);
                    entities = new JsonConvertor().jsonToBeanCollection(data, FamilyActivityEntity.class);
                } catch (TipException e) {
                    subscriber.onError(e);
                    return;
                } catch (Exception e) {
                    // Any other failure serves the kept page for the same status and
                    // min_activity_id; only when that is empty too does the original exception go
                    // to ErrorParse.
                    entities = TeachingDB.getNativeFamilyEntity(min_activity_id, status);
                    if (entities.isEmpty()) {
                        ErrorParse.parse(subscriber, e);
                        return;
                    }
                }
                // Reached with either the server's list or the kept list; an empty list from
                // either source ends in EmptyException.
                if (entities.isEmpty()) {
                    subscriber.onError(new EmptyException());
                } else {
                    subscriber.onNext(entities);
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable getFamilyActivityDetail(final String activity_id) {
        return Observable.create(new Observable.OnSubscribe<ActivityDetailEntity>() {
            @Override
            public void call(Subscriber<? super ActivityDetailEntity> subscriber) {
                try {
                    JSONObject reply = check(OkHttpUtils.execute(mApi.getFamilyActivityDetail(activity_id, GlobalConstants.userId)));
                    JSONObject data = reply.optJSONObject("data");
                    if (data == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(new JsonConvertor().jsonToBean(data, new ActivityDetailEntity()));
                    subscriber.onCompleted();
                } catch (TipException e) {
                    // Error code 3 also removes the kept copy of this activity, so a later failure
                    // cannot serve it from the fallback below.
                    if (e.getErrorCode() == 3) {
                        TeachingDB.delHomeInteract(activity_id);
                    }
                    subscriber.onError(e);
                } catch (Exception e) {
                    // A failure that is not a server answer serves the activity kept by an earlier
                    // list fetch, if there is one.
                    ActivityDetailEntity kept = TeachingDB.getOneHomeInteract(activity_id);
                    if (kept != null) {
                        subscriber.onNext(kept);
                        subscriber.onCompleted();
                    } else {
                        ErrorParse.parse(subscriber, e);
                    }
                }
            }
        });
    }

    @Override
    public Observable submitHomework(final AddHomeWorkReqEn reqEn) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    List<String> keys = new ArrayList<>();
                    CommonRepoImpl commonRepo = new CommonRepoImpl();
                    // Images are uploaded one at a time in order, and their returned keys replace
                    // the local paths in the caller's request object. Three images give three
                    // uploads and a list of three keys in the same order, and a null image list
                    // becomes an empty one. If one upload throws, nothing is submitted and the
                    // request keeps its original paths.
                    if (reqEn.getImages() != null) {
                        for (String image : reqEn.getImages()) {
                            keys.add(commonRepo.uploadImage(image));
                        }
                    }
                    reqEn.setImages(keys);
                    reqEn.setUser_id(GlobalConstants.userId);
                    reqEn.setSchool_id(GlobalConstants.schoolId);
                    reqEn.setClass_id(GlobalConstants.classId);
                    JSONObject reply = check(OkHttpUtils.execute(mApi.submitHomework(
                            MyRequestBody.getRequestBody(JsonParser.toJson(reqEn)))));
                    // Runs only after check has accepted the reply, so a refused submission leaves
                    // the kept activity in place.
                    TeachingDB.delHomeInteract(reqEn.getActivity_id());
                    subscriber.onNext(toResponseEntity(reply));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable delHomework(final String homework_id) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    // No local copy is touched here; only the reply is turned into a
                    // ResponseEntity.
                    JSONObject reply = check(OkHttpUtils.execute(mApi.delHomework(homework_id)));
                    subscriber.onNext(toResponseEntity(reply));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable updateFamilyActivityStatus(final String activity_id) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    JSONObject reply = check(OkHttpUtils.execute(mApi.updateFamilyActivityStatus(activity_id, GlobalConstants.userId)));
                    // Cleared only on success, as in submitHomework.
                    TeachingDB.delHomeInteract(activity_id);
                    subscriber.onNext(toResponseEntity(reply));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable clearParentBusAttendanceMessage() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Local only: no request is made, and the Observable emits true once the rows
                    // are deleted.
                    PushMsgDBHelper.delMsgByServiceTypeAndOperateTypes(SERVICE_TYPE_ATTENDANCE, BUS_OPERATE_TYPES);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // A database failure goes straight to onError, not through ErrorParse as the
                    // network methods do.
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable pubFamilyActivity(final AddFamilyActivityReqEn reqEn) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    // The ids are overwritten on the caller's request object before it is
                    // serialised to JSON.
                    reqEn.setUser_id(GlobalConstants.userId);
                    reqEn.setSchool_id(GlobalConstants.schoolId);
                    reqEn.setClass_id(GlobalConstants.classId);
                    JSONObject reply = check(OkHttpUtils.execute(mApi.pubFamilyActivity(
                            MyRequestBody.getRequestBody(JsonParser.toJson(reqEn)))));
                    subscriber.onNext(toResponseEntity(reply));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable delFamilyActivity(final String activity_id) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    JSONObject reply = check(OkHttpUtils.execute(mApi.delFamilyActivity(activity_id)));
                    subscriber.onNext(toResponseEntity(reply));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable teacherUpdateReadStatus(final String activity_id) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    JSONObject reply = check(OkHttpUtils.execute(mApi.teacherUpdateReadStatus(activity_id)));
                    subscriber.onNext(toResponseEntity(reply));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /** The reply as JSON; a return_code other than 0 becomes a TipException with its code. */
    private static JSONObject check(String body) throws Exception {
        // A body that is not JSON throws JSONException here, which callers handle as a failure
        // that is not a server answer; a missing return_code reads as 0 and counts as success.
        JSONObject reply = new JSONObject(body);
        if (reply.optInt("return_code", 0) != 0) {
            String code = reply.optString("error_code");
            // isDigitsOnly is true for the empty string, hence the extra isEmpty test: error_code
            // "12" gives 12, while "" or "E5" gives -1. A digit string too long for an int makes
            // parseInt throw NumberFormatException, which leaves check as an ordinary exception.
            throw new TipException(TextUtils.isDigitsOnly(code) && !code.isEmpty() ? Integer.parseInt(code) : -1,
                    reply.optString("error_msg"));
        }
        return reply;
    }

    private static ResponseEntity toResponseEntity(JSONObject reply) throws Exception {
        JSONObject json = new JSONObject();
        // Only return_code and data are carried over; error_msg and any other fields of the reply
        // are dropped.
        json.put("return_code", reply.optInt("return_code", 0));
        Object data = reply.opt("data");
        if (data != null && data != JSONObject.NULL) {
            // data is stored as its JSON text rather than as an object, so an object in the reply
            // arrives in ResponseEntity as the string form of that object; a missing or JSON-null
            // data leaves the field out.
            json.put("data", data.toString());
        }
        return JsonParser.parse(json.toString(), ResponseEntity.class);
    }
}
