/*
 * Each method returns an RxJava observable whose subscription runs a blocking request through
 * OkHttpUtils, validates the text with check, parses the data field with JsonParser, emits one
 * result and completes. Any exception, including the TipException from check, is handed to
 * ErrorParse together with the subscriber. The month reply is grouped by toMonth, and check-in
 * image paths are expanded to full URLs before they are emitted.
 */
package com.telvavex.hbb.data.attendance.repository.impl;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.attendance.net.AttendanceApi;
import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordEntity;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;
import com.telvavex.hbb.domain.attendance.requestentity.LeaveAttendanceRequestEntity;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthAttendanceResponseEntity;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * The child's attendance from the server (the child is GlobalConstants.userId). A month comes as
 * one wrapper per day with a record, days in order; a return_code other than 0 becomes a
 * TipException with the server's code and message.
 */
public class AttendanceRepoImpl implements AttendanceRepo {
    /**
     * Retrofit proxy from the JSON adapter; every AttendanceApi method returns the reply body as a
     * String.
     */
    private final AttendanceApi mApi = RestAdapterBuilder.restJsonAdapter().create(AttendanceApi.class);

    @Override
    public Observable getStudentMonthAttendance(final String yearMonth) {
        return Observable.create(new Observable.OnSubscribe<MonthAttendanceResponseEntity>() {
            @Override
            public void call(Subscriber<? super MonthAttendanceResponseEntity> subscriber) {
                try {
                    // The request runs on the subscribing thread, and the child id is read from
                    // GlobalConstants at that moment, not when the observable was made.
                    JSONObject reply = check(OkHttpUtils.execute(mApi.getStudentMonthAttendance(GlobalConstants.userId, yearMonth)));
                    Object data = reply.opt("data");
                    // A missing data key and an explicit JSON null both give an empty list, so the
                    // subscriber gets an empty month rather than an error.
                    List<AttendanceEntity> days = data == null || data == JSONObject.NULL ? new ArrayList<AttendanceEntity>()
                            : JsonParser.<List<AttendanceEntity>>parse(data.toString(), new TypeToken<List<AttendanceEntity>>() {
                            }.getType());
                    subscriber.onNext(toMonth(days));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /** One wrapper per day, in the order of the days. */
    static MonthAttendanceResponseEntity toMonth(List<AttendanceEntity> days) {
        // Copies the input so the caller's list is not reordered; a null list counts as empty.
        List<AttendanceEntity> sorted = new ArrayList<>(days == null ? new ArrayList<AttendanceEntity>() : days);
        Collections.sort(sorted, new Comparator<AttendanceEntity>() {
            @Override
            public int compare(AttendanceEntity lhs, AttendanceEntity rhs) {
                // Days compare as strings, and String.valueOf turns a null day into the text null,
                // so a missing day does not throw; records of the same day end up adjacent.
                return String.valueOf(lhs.getAttendance_day()).compareTo(String.valueOf(rhs.getAttendance_day()));
            }
        });
        List<AttendanceEntityWrapper> wrappers = new ArrayList<>();
        String lastDay = null;
        AttendanceEntityWrapper wrapper = null;
        List<AttendanceEntity> entities = null;
        for (AttendanceEntity day : sorted) {
            String key = String.valueOf(day.getAttendance_day());
            // Since same-day records are adjacent, a record whose day equals the previous one
            // joins the current wrapper instead of starting a new one. For example, days 01, 01
            // and 03 give two wrappers holding two records and one record.
            if (wrapper != null && key.equals(lastDay)) {
                entities.add(day);
                wrapper.setAttendanceEntities(entities);
                continue;
            }
            lastDay = key;
            wrapper = new AttendanceEntityWrapper();
            wrapper.setDate(day.getAttendance_day());
            entities = new ArrayList<>();
            entities.add(day);
            wrapper.setAttendanceEntities(entities);
            wrappers.add(wrapper);
        }
        MonthAttendanceResponseEntity month = new MonthAttendanceResponseEntity();
        month.setAttendanceEntityWrappers(wrappers);
        return month;
    }

    @Override
    public Observable getMonthHoliday(final String yearMonth) {
        return Observable.create(new Observable.OnSubscribe<MonthHolidayRespEn>() {
            @Override
            public void call(Subscriber<? super MonthHolidayRespEn> subscriber) {
                try {
                    JSONObject reply = check(OkHttpUtils.execute(mApi.getMonthHoliday(GlobalConstants.schoolId, yearMonth)));
                    // optJSONObject gives null when data is absent or not an object, and then an
                    // empty MonthHolidayRespEn is emitted.
                    JSONObject data = reply.optJSONObject("data");
                    MonthHolidayRespEn holidays = data == null ? new MonthHolidayRespEn()
                            : JsonParser.parse(data.toString(), MonthHolidayRespEn.class);
                    subscriber.onNext(holidays);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable addLeaveAttendance(final LeaveAttendanceRequestEntity requestEntity) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    // The request entity is serialized to JSON and sent as the body; check throws
                    // before anything is emitted if the server refuses the leave.
                    JSONObject reply = check(OkHttpUtils.execute(mApi.addLeaveAttendance(
                            MyRequestBody.getRequestBody(JsonParser.toJson(requestEntity)))));
                    // Only return_code is carried over, and after check it is always 0, so the
                    // emitted ResponseEntity holds just that code.
                    JSONObject entity = new JSONObject();
                    entity.put("return_code", reply.optInt("return_code", 0));
                    subscriber.onNext(JsonParser.parse(entity.toString(), ResponseEntity.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getCheckinRecords() {
        return Observable.create(new Observable.OnSubscribe<List<CheckinRecordEntity>>() {
            @Override
            public void call(Subscriber<? super List<CheckinRecordEntity>> subscriber) {
                try {
                    JSONObject reply = check(OkHttpUtils.execute(mApi.getCheckinRecords(GlobalConstants.userId)));
                    Object data = reply.opt("data");
                    List<CheckinRecordEntity> records = data == null || data == JSONObject.NULL ? new ArrayList<CheckinRecordEntity>()
                            : JsonParser.<List<CheckinRecordEntity>>parse(data.toString(), new TypeToken<List<CheckinRecordEntity>>() {
                            }.getType());
                    // Each image path is replaced in place with its domain-qualified URL; records
                    // without an images list are left alone.
                    for (CheckinRecordEntity record : records) {
                        List<String> images = record.getImages();
                        if (images != null) {
                            for (int i = 0; i < images.size(); i++) {
                                images.set(i, FileUrlUtils.getImageUrlWithDomain(images.get(i)));
                            }
                        }
                    }
                    subscriber.onNext(records);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * A body that is not a JSON object throws JSONException. A missing return_code counts as
     * success; only a present, nonzero one fails.
     */
    private static JSONObject check(String body) throws Exception {
        JSONObject reply = new JSONObject(body);
        if (reply.optInt("return_code", 0) != 0) {
            String code = reply.optString("error_code");
            // error_code becomes the TipException code only when it is a non-empty string of
            // digits, otherwise -1. For example, 1002 gives 1002, while E12 or an empty string
            // gives -1.
            throw new TipException(!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code) ? Integer.parseInt(code) : -1,
                    reply.optString("error_msg"));
        }
        return reply;
    }
}
