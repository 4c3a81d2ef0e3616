package com.telvavex.hbb.data.contactbook;

import com.activeandroid.query.Delete;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.auth.model.StudentModel;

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
 * class), so the contacts open without the network.
 */
public class ContactBookRepoImpl {

    interface ContactBookApi {
        @GET("/sb/contactbook/teacher/students")
        Call<String> teacherGetStudentsInfo() throws Exception;
    }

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
}
