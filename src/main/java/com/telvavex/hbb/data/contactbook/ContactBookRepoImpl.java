package com.telvavex.hbb.data.contactbook;

import com.activeandroid.query.Delete;
import android.content.Context;
import android.content.SharedPreferences;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.auth.model.StudentModel;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;

import rx.Observable;
import rx.Subscriber;

/**
 * The address book of the signed-in account. Here: the children of a teacher's classes, fetched
 * after a teacher logs in and kept on the device (table Student, one row per child with its
 * class), so the contacts open without the network. For a parent: the teachers of the child's
 * classes, kept on the device per user (preferences "contact_teachers") for the same reason.
 */
public class ContactBookRepoImpl implements ContactBookRepo {

    interface ContactBookApi {
        @GET("/sb/contactbook/teacher/students")
        Call<String> teacherGetStudentsInfo() throws Exception;

        @GET("/sb/contactbook/parent/teachers")
        Call<String> parentGetTeachersInfo() throws Exception;
    }

    private static final String PREFS_TEACHERS = "contact_teachers";

    private ContactBookApi mApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, false)
            .create(ContactBookApi.class);

    /**
     * Fetches the children of the teacher's classes, replaces the stored ones with them and emits
     * them. A reply that is not a success is an error with the server's message.
     */
    public Observable teacherGetStudentsInfo() {
        return Observable.create(new Observable.OnSubscribe<List<StudentEntity>>() {
            @Override
            public void call(Subscriber<? super List<StudentEntity>> subscriber) {
                try {
                    JSONObject reply = new JSONObject(OkHttpUtils.execute(mApi.teacherGetStudentsInfo()));
                    if (!"0".equals(reply.optString("return_code"))) {
                        subscriber.onError(new Exception(reply.optString("error_msg")));
                        return;
                    }
                    JSONArray data = reply.optJSONArray("data");
                    List<StudentEntity> students = new ArrayList<>();
                    List<StudentModel> models = new ArrayList<>();
                    for (int i = 0; data != null && i < data.length(); i++) {
                        JSONObject json = data.getJSONObject(i);
                        students.add(JsonParser.parse(json.toString(), StudentEntity.class));
                        StudentModel model = new StudentModel();
                        model.set_id(json.optString("user_id"));
                        model.setClass_id(json.optString("class_id"));
                        model.setData(json.toString());
                        models.add(model);
                    }
                    new Delete().from(StudentModel.class).execute();
                    for (StudentModel model : models) {
                        model.save();
                    }
                    subscriber.onNext(students);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Type 1: the teachers stored for this user; type 2: the server's list, which then replaces
     * the stored one. No teachers is an EmptyException; a reply that is not a success is an error
     * with the server's message.
     */
    @Override
    public Observable parentGetTeacherContactList(final int type) {
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                try {
                    String data;
                    if (type == TYPE_LOCAL) {
                        data = teacherPrefs().getString(GlobalConstants.userId, null);
                    } else {
                        JSONObject reply = new JSONObject(OkHttpUtils.execute(mApi.parentGetTeachersInfo()));
                        if (!"0".equals(reply.optString("return_code"))) {
                            subscriber.onError(new Exception(reply.optString("error_msg")));
                            return;
                        }
                        JSONArray teachers = reply.optJSONArray("data");
                        data = teachers == null ? "[]" : teachers.toString();
                        teacherPrefs().edit().putString(GlobalConstants.userId, data).apply();
                    }
                    List<TeacherEntity> teachers = data == null ? null
                            : JsonParser.<List<TeacherEntity>>parse(data, new TypeToken<List<TeacherEntity>>() {
                            }.getType());
                    if (teachers == null || teachers.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(teachers);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    private static SharedPreferences teacherPrefs() {
        return GlobalConstants.context.getSharedPreferences(PREFS_TEACHERS, Context.MODE_PRIVATE);
    }
}
