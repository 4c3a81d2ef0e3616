/*
 * Supplies the teacher list as RxJava Observables from the network, from the local database, or
 * from the network with the database as fallback. Both network paths fetch synchronously inside
 * Observable.create and hand the JSON text to parseData, which refreshes this school's rows in the
 * greenDAO cache and then emits the parsed entities. The database path reads TeacherDBHelper and
 * reports an empty result as EmptyException. The work runs on whichever thread subscribes, because
 * no scheduler is applied here.
 */
package com.cmcc.hbb.android.phone.common_data.repository;

import com.cmcc.hbb.android.phone.common_data.CommonDataHelper;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.db.TeacherDBHelper;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.model.TeacherModel;
import com.cmcc.hbb.android.phone.common_data.model.TeacherModelDao;
import com.cmcc.hbb.android.phone.common_data.net.ContactBookApiClient;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.net.TeacherInfoApi;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class TeacherInfoRepoImpl implements TeacherInfoRepo{
    private ContactBookApiClient contactBookApiClient = new ContactBookApiClient();
    private TeacherInfoApi mApi = RestAdapterBuilder.restAdapter().create(TeacherInfoApi
            .class);

    //获取老师列表,网络失败时读取数据库
    @Override
    public Observable<List<TeacherEntity>> getTeacherInfoNL (){

        Observable<List<TeacherEntity>> observable = Observable
                .create(new Observable.OnSubscribe<List<TeacherEntity>>() {
                    @Override public void call(Subscriber<? super List<TeacherEntity>>
                            subscriber) {
                        try {
                            // OkHttpUtils.execute blocks the subscribing thread until the response
                            // arrives.
                            String teacherInfo = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().teacherGetTeacherInfo());
                            parseData(teacherInfo, subscriber);

                        } catch (Exception e) {
                            ErrorParse.parse(subscriber, e);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends
                        List<TeacherEntity>>>() {
                    @Override
                    public Observable<? extends List<TeacherEntity>> call(Throwable
                            throwable) {
                        // Any error reaching this point, including the EmptyException that
                        // parseData raises for an empty array, is replaced by the cached list.
                        // Unlike getTeachersInfoL, this fallback has no empty check.
                        List<TeacherEntity> nativeTeacher = TeacherDBHelper
                                .getNativeTeacher();
                        return Observable.just(nativeTeacher);
                    }
                });
        return observable;
    }

    /**
     * 数据库读取老师数据
     * @return
     */
    @Override
    public Observable getTeachersInfoL(){

        Observable<List<TeacherEntity>> observable = Observable
                .create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override public void call(Subscriber<? super List<TeacherEntity>>
                    subscriber) {
                List<TeacherEntity> nativeTeacher = TeacherDBHelper
                        .getNativeTeacher();
                // A null or empty cache is reported as an error, not as an empty list, so
                // subscribers must handle EmptyException.
                if (nativeTeacher == null || nativeTeacher.size() == 0){
                    subscriber.onError(new EmptyException());
                    return;
                }
                subscriber.onNext(nativeTeacher);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 网络请求老师数据
     * @return
     */
    @Override
    public Observable getTeachersInfoN() {
        // Same fetch as getTeacherInfoNL but with no database fallback, so network, parse and
        // empty-list errors reach the subscriber.
        Observable<List<TeacherEntity>> observable = Observable.create(new
                Observable.OnSubscribe<List<TeacherEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<TeacherEntity>>
                                             subscriber) {
                        try {
                            String teacherInfo = OkHttpUtils.execute(contactBookApiClient.getContactBookApi().teacherGetTeacherInfo());
                            parseData(teacherInfo, subscriber);
                        } catch (Exception e) {
                            ErrorParse.parse(subscriber, e);
                        }
                    }
                });
        return observable;
    }

    /**
     * 数据解析
     * @param teacherInfo
     * @param subscriber
     * @throws Exception
     */
    private void parseData(String teacherInfo, Subscriber subscriber) throws Exception {

        JSONObject object = new JSONObject(teacherInfo);

        // getJSONArray throws if "data" is missing or not an array; the exception reaches the
        // caller's catch block.
        JSONArray data = object.getJSONArray("data");
        List<TeacherEntity> teacherList = JsonParser.parse(data.toString(), new
                TypeToken<List<TeacherEntity>>() {
                }.getType());
        TeacherModelDao teacherModelDao = CommonDataHelper.getDaoSession()
                .getTeacherModelDao();

        // Cached rows are deleted only when the server returned at least one teacher, and only for
        // the current schoolId. An empty response therefore keeps the old cache, and other
        // schools' rows are never touched.
        int length = data.length();
        //删除本校已缓存的老师数据
        if (length > 0){
            List<TeacherModel> teacherModelList = teacherModelDao.queryBuilder().where
                    (TeacherModelDao.Properties.School_id.eq(GlobalConstants.schoolId)).list();
            teacherModelDao.deleteInTx(teacherModelList);
        }

        List<TeacherModel> instancesList = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            TeacherModel instances = new TeacherModel();
            JSONObject jsonObject = data.getJSONObject(i);
            // Each row keeps the element's raw JSON, so the cache stores the avatar exactly as the
            // server sent it, before the domain is added below.
            instances._id = jsonObject.getString("user_id");
            instances.data = jsonObject.toString();
            instances.school_id = GlobalConstants.schoolId;
            instancesList.add(instances);
        }
        // Insert-or-replace means a user_id that appears twice in the array keeps the last element
        // written.
        teacherModelDao.insertOrReplaceInTx(instancesList);
        // The empty check comes after the cache work, which for an empty array does nothing except
        // insert an empty list.
        if (data.length() == 0){
            subscriber.onError(new EmptyException());
            return;
        }

        //domain拼接
        for (TeacherEntity teacherEntity : teacherList) {
            // Only the emitted entities get the full avatar URL from FileUrlUtils; the cached JSON
            // is left unchanged.
            teacherEntity.setUser_avatar(FileUrlUtils
                    .getImageUrlWithDomain(teacherEntity.getUser_avatar()));
        }


        subscriber.onNext(teacherList);
        subscriber.onCompleted();
    }
}
