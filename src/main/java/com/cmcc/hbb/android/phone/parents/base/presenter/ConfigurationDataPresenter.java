/*
 * Drives the startup data loads: optional parent login, app config download, dynamic config and
 * user info, each run as a use case with the supplied transformer. The constructor chosen decides
 * which loads start and which callback object is set. Config results are saved on a worker thread,
 * which then signals the Handler, and the Handler calls onCompleted on the view. Login success
 * triggers the config load, so completion is always reported after onLoginSuccess.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import android.os.Handler;
import android.os.Message;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.ALogEntity;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.envconfigs.EnvConfigManager;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoCallback;
import com.cmcc.hbb.android.phone.parents.base.utils.UserDataUtils;
import com.telvavex.hbb.data.auth.interactors.UserInfoLoadUseCase;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.data.config.interactors.ConfigUseCase;
import com.telvavex.hbb.data.config.interactors.DynamicConfigUseCase;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.domain.auth.AuthRepo;
import com.telvavex.hbb.domain.auth.interactors.ParentLoginUseCase;

import rx.Observable;

public class ConfigurationDataPresenter {

    private IUserInfoCallback mIUserInfoCallback;
    private IConfigurationDataView mIInitDataView;
    private Observable.Transformer mTransformer;

    private boolean loadConfigFinish = false;

    public static final int LOAD_CONFIG_FINISH = 1;

    /**
     * Created with the constructing thread's Looper, which that thread must have. Worker threads
     * post LOAD_CONFIG_FINISH here, so onCompleted runs on that looper thread. Only constructors
     * that set mIInitDataView ever start a config load, so the view is non-null when this runs.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_CONFIG_FINISH:
                    loadConfigFinish = true;
                    break;
            }
            // The flag is never reset, so any later LOAD_CONFIG_FINISH message calls onCompleted
            // again.
            if (loadConfigFinish) {
                mIInitDataView.onCompleted();
            }
            // Returning false lets Handler.handleMessage also run after this callback.
            return false;
        }
    });

    public ConfigurationDataPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }



    public ConfigurationDataPresenter(IConfigurationDataView iInitDataView, Observable.Transformer transformer) {
        mIInitDataView = iInitDataView;
        mTransformer = transformer;

        // Starts three independent async loads. tId takes whatever userId holds at this moment,
        // not a value from these loads.
        getConfigData();
        getDynamicConfig();
        getUserInfo();
        ALogEntity.tId = GlobalConstants.userId;
    }

    public ConfigurationDataPresenter(IUserInfoCallback iUserInfoCallback, Observable.Transformer transformer) {
        mIUserInfoCallback = iUserInfoCallback;
        mTransformer = transformer;
        getUserInfo();
    }

    /**
     * Leaves mTransformer null, and that null is passed to the use-case executes.
     */
    public ConfigurationDataPresenter(String userName, String password, IConfigurationDataView iInitDataView) {

        mIInitDataView = iInitDataView;
        parentsLogin(userName, password);
    }

    public ConfigurationDataPresenter(String userName, String password, IConfigurationDataView iInitDataView, Observable.Transformer transformer) {
        mIInitDataView = iInitDataView;
        mTransformer = transformer;
        parentsLogin(userName, password);
    }

    /**
     * 家长登录
     *
     * @param userName 用户名
     * @param password 密码
     */
    private void parentsLogin(final String userName, final String password) {
        AuthRepo authRepo = new AuthRepoImpl();
        ParentLoginUseCase parentLoginUseCase = new ParentLoginUseCase(userName, password, authRepo);
        parentLoginUseCase.execute(new FeedSubscriber<AuthParentEntity>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailed(Throwable throwable) {
                // onEmpty below turns an empty login result into an EmptyException, so the view
                // sees a single failure path.
                mIInitDataView.onLoginFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                mIInitDataView.onLoginFailed(new EmptyException());
            }

            @Override
            public void onSuccess(AuthParentEntity o) {
                // The view is told about the login before the config load starts, and tId is set
                // from userId only after a successful login.
                mIInitDataView.onLoginSuccess();
                getConfigData();
                ALogEntity.tId = GlobalConstants.userId;
            }
        }, mTransformer);
    }


    private void getConfigData() {

        // Logs the app-open path before each config request.
        new LogPresenter(mTransformer).saveLog("/sb/open/app");
        ConfigUseCase configUseCase = new ConfigUseCase();
        configUseCase.execute(new FeedSubscriber<ConfigDataEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                updateDBDataStatus();
            }

            @Override
            public void onEmpty() {
                updateDBDataStatus();
            }

            // Disk and database work runs on a new thread. The status update happens before the
            // finish signal, but the file-cache clear runs after it, so onCompleted may fire
            // before that clear ends.
            @Override
            public void onSuccess(final ConfigDataEntity entity) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EnvConfigManager.saveConfigFromNet(ParentApplication.getInstance(), entity);
                        CacheModelDBHelper.updateUnSendMomentStatus();
                        handler.sendEmptyMessage(LOAD_CONFIG_FINISH);
                        UserDataUtils.clearFileCacheData(ParentApplication.getInstance());
                    }
                }).start();
            }
        }, mTransformer);
    }

    /**
     * Results reach a callback only when mIUserInfoCallback is set. The view-based constructor
     * calls this method with no callback, so its outcome is ignored there.
     */
    public void getUserInfo(){
        UserInfoLoadUseCase useCase = new UserInfoLoadUseCase(new AuthRepoImpl());
        useCase.execute(new FeedSubscriber<Boolean>(){

            @Override
            public void onSuccess(Boolean data) {
                if (mIUserInfoCallback != null){
                    mIUserInfoCallback.onSuccess();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (mIUserInfoCallback != null){
                    mIUserInfoCallback.onFailed(throwable);
                }
            }
        }, mTransformer);
    }

    /**
     * Used on failure or empty config: nothing is saved, but unsent moments are still updated and
     * completion is still signalled, so the view is never left waiting.
     */
    private void updateDBDataStatus() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CacheModelDBHelper.updateUnSendMomentStatus();
                handler.sendEmptyMessage(LOAD_CONFIG_FINISH);
            }
        }).start();
    }


    public void  getDynamicConfig(){
        // userId is read at call time, and the result is discarded here.
        DynamicConfigUseCase dynamicConfigUseCase = new DynamicConfigUseCase(GlobalConstants.userId);
        dynamicConfigUseCase.execute(new FeedSubscriber(){

            @Override
            public void onSuccess(Object data) {

            }
        },mTransformer);
    }
}
