/*
 * Performs teacher and parent login and profile loading as RxJava Observables whose OnSubscribe
 * bodies make blocking network and database calls in a fixed order. A login first posts
 * credentials and stores the token and user id in the static GlobalConstants and in shared
 * preferences. The per-user databases are then opened, the profile is fetched, an active class or
 * child is chosen and cached, and the dynamic config is requested. Because these steps communicate
 * through the static fields, login must come first, and loadUserInfo relies on the client_role a
 * login set. Failures go to ErrorParse.parse.
 */
package com.telvavex.hbb.data.auth.repository.impl;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.auth.db.UserDBHelper;
import com.telvavex.hbb.data.auth.net.AuthApiClient;
import com.telvavex.hbb.data.common.db.DBHelper;
import com.telvavex.hbb.data.config.repository.ConfigRepository;
import com.telvavex.hbb.data.contactbook.ContactBookRepoImpl;
import com.telvavex.hbb.domain.DefaultSubscriber;
import com.telvavex.hbb.domain.auth.AuthRepo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AuthRepoImpl implements AuthRepo {

    /**
     * Built once per repository, so every login reuses the same auth adapter, while profile
     * fetches make new adapters inside the client.
     */
    private AuthApiClient mAuthApiClient = new AuthApiClient();
    private ConfigRepository configRepository = new ConfigRepository();

    private UserDBHelper mUserDBHelper = new UserDBHelper();

    /**
     * Throws on failure. A reply with return_code 1 becomes a LoginException for codes that
     * checkoutIsLoginError accepts, and a plain Exception with the server message otherwise. On
     * success, the token, user id, username and current time are saved.
     */
    private void login(String username, String password, String client_role) throws Exception {
        // Assigned before the request, so the role stays changed even when the login then fails.
        GlobalConstants.client_role = client_role;
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("client_role", client_role);
        map.put("request_from", "0");
        String res = OkHttpUtils.execute(mAuthApiClient.getAuthApi().login(map));
        JSONObject jsonObject = new JSONObject(res);
        if (jsonObject.getInt("return_code") == 1) {
            int errorCode = jsonObject.getInt(CommonConstants.ERROR_CODE);
            String errorMessage = jsonObject.getString(CommonConstants.ERROR_MESSAGE);
            if (checkoutIsLoginError(errorCode)) {
                throw new LoginException(errorCode, errorMessage);
            }
            throw new Exception(errorMessage);
        }
        // The database steps called next take or read these values, so they must run after this
        // method.
        GlobalConstants.access_token = jsonObject.getString("access_token");
        GlobalConstants.current_user_id = jsonObject.getString("current_user_id");
        SharedPreferenceUtil.getInstance().setAuthInfo(GlobalConstants.access_token, GlobalConstants.current_user_id, username, System.currentTimeMillis());
    }

    /**
     * Fetches the teacher profile, maps its teacher object onto AuthTeacherEntity and marks one
     * class active, then caches the raw teacher JSON and saves the user id. JSONObject throws if
     * the response has no teacher object.
     */
    private AuthTeacherEntity loadTeacherInfo() throws Exception {
        String info = mAuthApiClient.getTeacherInfo();
        JSONObject infoJson = new JSONObject(info);
        JSONObject teacherInfo = infoJson.getJSONObject("teacher");
        AuthTeacherEntity authTeacher = new AuthTeacherEntity();
        authTeacher = new JsonConvertor().jsonToBean(teacherInfo, authTeacher);
        // A school different from GlobalConstants.schoolId wipes the local database before the new
        // profile is saved below.
        if (!authTeacher.getSchool_id().equals(GlobalConstants.schoolId)) {
            DBHelper.clearAllDataFromDB();
        }

        int activePosition = 0;
        List<ClassEntity> classEntities = authTeacher.getClasses();
        if (classEntities != null && classEntities.size() > 0) {
            // The saved active class is restored only for the same user as before. Example:
            // classes A, B, C with saved id B and a matching user give position 1; a new user or
            // no match keeps 0; an empty or null list gives -1.
            if (GlobalConstants.userId.equals(authTeacher.getUser_id())) {
                String activeClassId = SharedPreferenceUtil.getInstance().getActiveClassId();
                int size = classEntities.size();
                for (int i = 0; i < size; i++) {
                    if (activeClassId.equals(classEntities.get(i).getClass_id())) {
                        activePosition = i;
                        break;
                    }
                }
            }
            classEntities.get(activePosition).setActived(true);
        } else {
            activePosition = -1;
        }
        // Receives -1 when the teacher has no classes, and in that case no class was marked.
        UrlConstants.setTeacherClassActiveInfo(authTeacher, activePosition);
        // Stores the teacher JSON as text, keyed by user id and school id, rather than the parsed
        // entity.
        mUserDBHelper.saveTeacherInfo(authTeacher.getUser_id(), authTeacher.getSchool_id(), infoJson.getString("teacher"));
        SharedPreferenceUtil.getInstance().saveUserId(authTeacher.getUser_id());
        return authTeacher;
    }

    /**
     * Mirrors loadTeacherInfo for the parent object, choosing the active child by student user id,
     * but with no school check or database wipe.
     */
    private AuthParentEntity loadParentInfo() throws Exception {
        String info = mAuthApiClient.getParentInfo();
        JSONObject infoJson = new JSONObject(info);
        JSONObject parentInfo = infoJson.getJSONObject("parent");
        AuthParentEntity parent = new AuthParentEntity();
        parent = new JsonConvertor().jsonToBean(parentInfo, parent);

        int studentActive = 0;
        List<StudentEntity> students = parent.getStudents();
        if (students != null && students.size() > 0) {
            // As with classes, the saved child is kept only for the same parent; otherwise the
            // first child is chosen, and -1 is used when there are no children.
            if (GlobalConstants.parentId.equals(parent.getParent_id())) {
                String student_id = SharedPreferenceUtil.getInstance().getActiveStudentId();
                int size = students.size();
                for (int i = 0; i < size; i++) {
                    if (student_id.equals(students.get(i).getUser_id())) {
                        studentActive = i;
                        break;
                    }
                }
            }
            students.get(studentActive).setActive(true);
        } else {
            studentActive = -1;
        }
        UrlConstants.setParentChildActiveInfo(parent, studentActive);

        mUserDBHelper.saveParentInfo(parent.getParent_id(), infoJson.getString("parent"));
        SharedPreferenceUtil.getInstance().saveUserId(parent.getParent_id());
        return parent;
    }

    /**
     * Login chain for role "0". Order matters because each step reads state the previous step
     * wrote, and only an emitted profile lets doOnNext start the contact-book refresh.
     */
    @Override
    public Observable<AuthTeacherEntity> teacherLogin(final String username, final String password) {
        return Observable.create(new Observable.OnSubscribe<AuthTeacherEntity>() {
            @Override
            public void call(Subscriber<? super AuthTeacherEntity> subscriber) {
                try {
                    login(username, password, "0");

                    // Opens the user database for the id login just stored, then the component
                    // databases for the same user.
                    DBHelper.initDB(GlobalConstants.current_user_id, GlobalConstants.context);
                    initComponentDB();

                    AuthTeacherEntity authTeacher = loadTeacherInfo();

                    // Requests dynamic config for GlobalConstants.userId, not for current_user_id.
                    configRepository.getDynamicConfig(GlobalConstants.userId);

                    subscriber.onNext(authTeacher);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        }).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Runs only after a successful onNext, so a failed login never starts the
                // contact-book fetch.
                loadStudentAddressBook();
            }
        });
    }


    /**
     * Same chain as teacherLogin, using role "1" and the parent profile, but with no contact-book
     * step afterwards.
     */
    @Override
    public Observable<AuthParentEntity> parentLogin(final String username, final String password) {

        Observable observable = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    login(username, password, "1");

                    DBHelper.initDB(GlobalConstants.current_user_id, GlobalConstants.context);
                    initComponentDB();

                    AuthParentEntity parentInfo = loadParentInfo();

                    configRepository.getDynamicConfig(GlobalConstants.userId);

                    subscriber.onNext(parentInfo);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Reloads the profile for the role a previous login stored and emits true. A role other than
     * "0" or "1" emits true without loading anything.
     */
    @Override
    public Observable loadUserInfo() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    if ("1".equals(GlobalConstants.client_role)) {
                        loadParentInfo();
                    } else if ("0".equals(GlobalConstants.client_role)) {
                        loadTeacherInfo();
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Initializes the component databases at most once per user, with the work notification module
     * only for teachers. Example: the same user logging in twice skips the second run, while
     * switching to another user id reruns all providers and DataDbInit.
     */
    private void initComponentDB() {
        if (TextUtils.isEmpty(DataDbInit.mInitedCurrentUserId) || !GlobalConstants.current_user_id.equals(DataDbInit.mInitedCurrentUserId)) {
            ((DBProvider) ARouter.getInstance().build("/commondata_database/initcommondata").navigation())
                    .initDB(GlobalConstants.context, GlobalConstants.current_user_id);
            ((DBProvider) ARouter.getInstance().build("/integral_data/initdb").navigation())
                    .initDB(GlobalConstants.context, GlobalConstants.current_user_id);
            if ("0".equals(GlobalConstants.client_role)) {
                ((DBProvider) ARouter.getInstance().build("/work_notification/initdb").navigation())
                        .initDB(GlobalConstants.context, GlobalConstants.current_user_id);
            }
            DataDbInit.getInstance().init(GlobalConstants.context, GlobalConstants.current_user_id);
            // Recorded last, so if a provider throws, the id stays unset and the next login
            // retries.
            DataDbInit.mInitedCurrentUserId = GlobalConstants.current_user_id;
        }
    }

    /**
     * The fetch runs on the io scheduler and delivers on the main thread. Its result or error goes
     * to a DefaultSubscriber, never back to the login caller.
     */
    private void loadStudentAddressBook() {
        new ContactBookRepoImpl().teacherGetStudentsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber());
    }

    /**
     * 异常错误码：10100001-10100007
     **/
    private boolean checkoutIsLoginError(int errorCode) {
        // Inclusive range: 10100001 and 10100007 give true, while 10100008 gives false, so login
        // raises it as a plain Exception.
        boolean isError = (errorCode >= 10100001 && errorCode <= 10100007);
        return isError;
    }
}
