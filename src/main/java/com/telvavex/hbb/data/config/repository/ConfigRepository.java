/*
 * Loads app configuration from the server and exposes it as Observables. getConfigInfo emits the
 * general configuration once an access token exists. getDynamicConfigLN first runs the data
 * layer's dynamic configuration setup for the user, then fetches fresh values by client role.
 * Parent results update global state, the data layer and the database, while teacher results
 * update global state and the database. Any failure raises a shared failure counter and surfaces
 * as DynamicException.
 */
package com.telvavex.hbb.data.config.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.telvavex.hbb.data.common.utils.DataLayerInitUtil;
import com.telvavex.hbb.data.config.db.DynamicConfigDBHelper;
import com.telvavex.hbb.data.config.exceptions.DynamicException;
import com.telvavex.hbb.data.config.net.ConfigApi;
import com.telvavex.hbb.data.config.net.ConfigApiClient;
import com.telvavex.hbb.data.config.responseentity.ConfigResponseEntity;
import com.telvavex.hbb.data.config.responseentity.ParentDynamicResponse;
import com.telvavex.hbb.data.config.responseentity.TeacherDynamicResponse;

import rx.Observable;
import rx.Subscriber;

public class ConfigRepository {

    private ConfigApi api;

    public ConfigRepository() {
        api = RestAdapterBuilder.restAdapter().create(ConfigApi.class);
    }

    /**
     * 老师和家长获取配置项
     */
    public Observable<ConfigDataEntity> getConfigInfo() {
        Observable<ConfigDataEntity> observable = Observable.create(new Observable.OnSubscribe<ConfigDataEntity>() {
            @Override
            public void call(Subscriber<? super ConfigDataEntity> subscriber) {
                try {
                    // Without an access token no request is sent and the subscriber gets
                    // EmptyException.
                    if (TextUtils.isEmpty(GlobalConstants.access_token)) {
                        subscriber.onError(new EmptyException());
                    } else {
                        ConfigResponseEntity entity = OkHttpUtils.execute(api.getConfigInfo());
                        // A missing response or missing data also gives EmptyException. When data
                        // is present, only error_code "0" emits it, and any other code yields a
                        // plain Exception.
                        if (entity == null || entity.getData() == null) {
                            subscriber.onError(new EmptyException());
                        } else {
                            if ("0".equals(entity.getError_code())) {
                                subscriber.onNext(entity.getData());
                            } else {
                                subscriber.onError(new Exception());
                            }
                        }
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }
    /**
     * 获取动态配置项
     */

    public Observable<Boolean> getDynamicConfigLN(final String user_id) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    //先进行一次动态配置项初始化操作
                    DataLayerInitUtil.initDynamicConfig(user_id);
                    // Two true values are emitted: one after the local setup and one after the
                    // fresh fetch succeeds. A failed fetch therefore reaches onError after the
                    // first true has already been delivered.
                    subscriber.onNext(true);
                    getDynamicConfig(user_id);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (DynamicException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Role "1" takes the parent path and "0" the teacher path. For any other role nothing is
     * fetched and the method returns without error.
     */
    public void getDynamicConfig(String user_id) throws DynamicException {
        try {
            if (GlobalConstants.client_role.equals("1")) {
                ParentDynamicResponse parentDynamicResponse = new ConfigApiClient().getParentDynamicConfig(user_id);
                // The response counts only when it is non-null, has return_code "0" and carries
                // data. Otherwise the DynamicException thrown here is caught below, counted and
                // replaced.
                if (parentDynamicResponse != null && "0".equals(parentDynamicResponse.getReturn_code()) && parentDynamicResponse.getData() != null) {
                    // Global parent state changes only when user_id is the current user, while the
                    // data layer and database are updated for any user.
                    if (GlobalConstants.userId.equals(user_id)) {
                        GlobalConstants.parentDynamicConfigEntity = parentDynamicResponse.getData();
                    }
                    DataLayerInitUtil.initDynamicConfig(user_id, parentDynamicResponse.getData());
                    DynamicConfigDBHelper.saveDynamicConfig(user_id, JsonParser.toJson(parentDynamicResponse.getData()));
                } else {
                    throw new DynamicException("配置项拉取失败");
                }
            } else if (GlobalConstants.client_role.equals("0")) {
                TeacherDynamicResponse teacherDynamicResponse = new ConfigApiClient().getTeacherDynamicConfig(user_id);
                if (teacherDynamicResponse != null && "0".equals(teacherDynamicResponse.getReturn_code()) && teacherDynamicResponse.getData() != null) {
                    // Unlike the parent path, the teacher result replaces the global entity for
                    // any user_id and is not passed to the data layer.
                    GlobalConstants.teacherDynamicConfigEntity = teacherDynamicResponse.getData();
                    DynamicConfigDBHelper.saveDynamicConfig(user_id, JsonParser.toJson(teacherDynamicResponse.getData()));
                } else {
                    throw new DynamicException("配置项拉取失败");
                }
            }
        } catch (Exception e) {
            // Every failure, including the ones thrown in the branches above, increments the
            // shared counter once. It is then replaced by a new DynamicException, so the original
            // cause is not kept.
            CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT++;
            throw new DynamicException("配置项拉取失败");
        }
    }

}
