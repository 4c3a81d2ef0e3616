/*
 * Sets up the app's libraries when the process starts and handles forced logout. onCreate installs
 * a crash handler first. Unless isInUnitTests says otherwise, it then sets up the data layer
 * before routing, so GlobalConstants.context is ready for the routed database providers. It also
 * builds the default EventBus, registers itself on it, and starts push, analytics, network
 * watching, dependency injection and sharing. Connectivity changes are reposted on the EventBus,
 * and a LoginConflictEvent arriving there drives logOut. getResources pins the font scale to the
 * default, and Fresco is set up in every case.
 */
package com.cmcc.hbb.android.phone.parents;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.VisibleForTesting;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.datacollector.ErrorEntity;
import com.cmcc.hbb.android.phone.common_data.datacollector.config.CollectorConfig;
import com.cmcc.hbb.android.phone.common_data.datacollector.utils.AppLifecycleCallBacks;
import com.cmcc.hbb.android.phone.common_data.datacollector.utils.CollectorUtil;
import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.envconfigs.EnvConfigManager;
import com.cmcc.hbb.android.phone.parents.base.MainUI;
import com.cmcc.hbb.android.phone.parents.base.presenter.LogPresenter;
import com.cmcc.hbb.android.phone.parents.base.service.GetUiIntentService;
import com.cmcc.hbb.android.phone.parents.base.service.GetUiPushService;
import com.cmcc.hbb.android.phone.parents.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.parents.collector.CollectorUpServer;
import com.cmcc.hbb.android.phone.parents.dagger.component.AppComponent;
import com.cmcc.hbb.android.phone.parents.dagger.component.DaggerAppComponent;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.utils.HuanXinHelper;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.stetho.Stetho;
import com.hx.hbb.phone.sharelibrary.IShareCallback;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.CommonlibEventBusIndex;
import com.telvavex.hbb.android.common.MyEventBusIndex;
import com.telvavex.hbb.android.common.datacollect.CrashHandler;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.reactivenetwork.ReactiveNetwork;
import com.telvavex.hbb.android.common.utils.AppUtils;
import com.telvavex.hbb.android.common.utils.ToolAvtivity;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.AuthHelper;
import com.telvavex.hbb.data.common.utils.DataLayerInitUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.vov.vitamio.Vitamio;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 描述: Global ctx
 */
public class ParentApplication extends MultiDexApplication {

    /**
     * A saved version code below these forces a data clear and logout in initDataLayer: the first
     * value applies to test and acceptance packages, the second to production.
     */
    public static final int TEST_ACCEPTANCE_CLEAR_DATA_VERSION_CODE = 1;  // 测试/验收
    public static final int PRODUCTION_CLEAR_DATA_VERSION_CODE = 1;       // 生产环境
    public static String clientRole = "1";
    /**
     * Read from the data layer at startup, and set to false on a forced clear or a conflict
     * logout.
     */
    public static boolean isLogin = false;
    /**
     * Lets only the first LoginConflictEvent that logs out act. This class never sets it back to
     * false.
     */
    public static AtomicBoolean sIsConflictLogin = new AtomicBoolean(false);
    /**
     * Set first in onCreate and returned by getInstance; it is null until onCreate runs.
     */
    public static Context instance;

    /**
     * Only built in the non-test branch of onCreate, so in unit tests it stays null unless
     * setAppComponent supplies one.
     */
    private AppComponent appComponent;
    private ReactiveNetwork reactiveNetwork;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else, so getInstance already works for code run later in startup.
        instance = this;
        // Installed before the other setup, so a crash during initialisation is still logged.
        catchGlobalException();
        // isInUnitTests returns false here; a subclass returning true skips all the setup in this
        // block and keeps only Fresco and ButterKnife.
        if (!isInUnitTests()) {
            // Must run before initARouter, because initARouter passes GlobalConstants.context,
            // which is set here, to the routed database provider.
            initDataLayer();
            initARouter();
            // installDefaultEventBus fails if the default bus already exists, so it must come
            // before any EventBus.getDefault call, including the register just below.
            EventBus.builder()
                    .addIndex(new CommonlibEventBusIndex())
                    .addIndex(new MyEventBusIndex())
                    .installDefaultEventBus(); //初始化事件总线
            // Registering is what lets logOut receive LoginConflictEvent on the main thread.
            EventBus.getDefault().register(this);
            Stetho.initialize(
                    Stetho.newInitializerBuilder(this)
                            .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                            .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                            .build());
            // 初始化个推
            PushManager.getInstance().initialize(getApplicationContext(), GetUiPushService.class);
            // 注册个推的intentService
            PushManager.getInstance().registerPushIntentService(getApplicationContext(), GetUiIntentService.class);

            //init umeng analytics
            MobclickAgent.setDebugMode(false);
            MobclickAgent.openActivityDurationTrack(false);
            //init vitamio library
            Vitamio.isInitialized(this);
            reactiveNetwork = new ReactiveNetwork();
            // Connectivity is watched on an io thread, and each status is reposted on the EventBus
            // from the MainUI scheduler, so subscribers get ConnectivityStatus events there.
            reactiveNetwork.observeConnectivity(this)
                    .observeOn(new MainUI().getScheduler())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<ConnectivityStatus>() {

                        @Override
                        public void call(ConnectivityStatus connectivityStatus) {
                            EventBus.getDefault().post(connectivityStatus);
                        }
                    });
            initAppComponent();
            UMShareAPI.get(this);
            initSharePlatform();

            // Chat and collector setup run only in the process whose name equals the package name;
            // an empty name, or any other process of the app, skips them.
            final String processName = AppUtils.getProcessName();
            if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName())) {
                HuanXinHelper.getInstance().init(this);

                //init my collector
                initCollector();
            }

        }
        // This sits outside the unit-test guard, so it always runs: every image request is logged
        // by RequestLoggingListener, and downsampling is on.
        Set<RequestListener> listeners = new HashSet<>();
        listeners.add(new RequestLoggingListener());
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .setRequestListeners(listeners)
                .build();
        Fresco.initialize(this, config);
        ButterKnife.setDebug(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here resets a non-default font scale before the framework handles
        // the change.
        if (newConfig.fontScale != 1)// 非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {

        // When the font scale is not 1, the configuration is replaced by a default one, which puts
        // fontScale back to 1 along with the other fields, so text keeps its default size whatever
        // the system font setting.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认

            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private void initCollector() {
        CollectorConfig config = new CollectorConfig.Buidler()
                .setIsShowLog(false)//是否打印日志
                .setCollectorType(2)//发送的网络类型
                .setPollingTime(10000L)//采集的时间间隔,10000毫秒
                .setLimitFileSize(512000L)
                .setUpServer(new CollectorUpServer())
                .Build();
        // The collector is started before the lifecycle callbacks are hooked up.
        CollectorUtil.getInstance().initCollector(this, config).start();

        //init life cycle
        AppLifecycleCallBacks.getInstance().initLifecycle(this);
    }

    private void catchGlobalException() {
        // Crashes are written to hbb_crash.log; after each save, the failure is committed to the
        // collector and also sent as text.
        CrashHandler.getInstance().init(this,
                "hbb_crash.log",
                new CrashHandler.OnLogSavedListener() {
                    @Override
                    public void onLogSaved(String filePath, String versionInfo, String failedInfo) {

                        // desc receives the failure details, and infos receives the version data.
                        ErrorEntity entity = new ErrorEntity();
                        entity.desc = failedInfo;
                        entity.infos = versionInfo;
                        CollectorUtil.getInstance().commitError(entity, null);

                        //send log to dingtalk
                        StringBuilder errorLog = new StringBuilder();
                        errorLog.append(filePath);
                        errorLog.append("\n");
                        errorLog.append(versionInfo);
                        errorLog.append("\n");
                        errorLog.append(failedInfo);
                        new LogPresenter(null).sendLogToDingding(errorLog.toString());
                    }
                });
    }

    private void initARouter() {
        ARouter.init(this);//初始化路由

        //初始化数据层数据库
        if (!TextUtils.isEmpty(GlobalConstants.current_user_id)) {

            DBProvider dbProvider = (DBProvider) ARouter.getInstance().build("/commondata_database/initcommondata").navigation();
            dbProvider.initDB(GlobalConstants.context, GlobalConstants.current_user_id);

            //integral
            DBProvider dbProviderForIntegral = (DBProvider) ARouter.getInstance().build("/integral_data/initdb").navigation();
            dbProviderForIntegral.initDB(getApplicationContext(), GlobalConstants.current_user_id);

            DataDbInit.getInstance().init(getApplicationContext(), GlobalConstants.current_user_id);
            // Records which user the data database was opened for.
            DataDbInit.mInitedCurrentUserId = GlobalConstants.current_user_id;
        }
    }

    private void initDataLayer() {
        CommonConstants.sLogDebug = false;
        GlobalConstants.context = this;
        GlobalConstants.client_role = "1";

        /**
         * isTestAcceptanceVersion is true if the current package is a test or acceptance version;
         * isProductionVersion is true if the current package is a production version.
         * If the saved version code is below the clear-data version code, clear all cache data and logout.
         */
        int oldVersionCode = EnvConfigManager.getSavedVersionCode(this);
        final String packageNamePostfix = AppUtils.getPackageName(this);
        boolean isTestAcceptanceVersion = packageNamePostfix.endsWith("test") || packageNamePostfix.endsWith("acceptance");
        boolean isProductionVersion = packageNamePostfix.endsWith("parent");
        boolean isNeedClearDataAndLogin = false;
        // && binds tighter than ||, so each suffix group is compared with its own threshold; for
        // example, a name ending in test with a saved code of 0 gives 0 < 1 and clears data, while
        // a name matching neither suffix never clears.
        if (isTestAcceptanceVersion && oldVersionCode < TEST_ACCEPTANCE_CLEAR_DATA_VERSION_CODE ||
                isProductionVersion && oldVersionCode < PRODUCTION_CLEAR_DATA_VERSION_CODE) {
            isNeedClearDataAndLogin = true;
        }
        // Runs in both branches, after the saved version code has already been read.
        EnvConfigManager.initConfig(this);
        if (isNeedClearDataAndLogin) {
            isLogin = false;
            UserDataUtils.clearAllCacheData(this);

        } else {
            // Otherwise the login state is read back, and the data layer and dynamic config are
            // set up for GlobalConstants.userId.
            isLogin = DataLayerInitUtil.checkIsLogin();
            DataLayerInitUtil.initDateLayer();
            DataLayerInitUtil.initDynamicConfig(GlobalConstants.userId);
        }
    }

    private void initAppComponent() {
        appComponent = DaggerAppComponent.create();
    }

    private void initSharePlatform() {
        // The WeChat id and secret are read by AppUtils.getMedaData under the two keys shown.
        PlatformConfig.setWeixin(AppUtils.getMedaData(this, "SHARE_WEIXIN_ID"),
                AppUtils.getMedaData(this, "SHARE_WEIXIN_SECRET"));
        Config.DEBUG = false;

        // Only onOpenShare acts, saving the address through a LogPresenter created with a null
        // argument; the other callbacks ignore their events.
        ShareUtils.getInstance().setShareCallback(new IShareCallback() {
            @Override
            public void onStart(String shareTo, SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(String shareTo, SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(String shareTo, SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(String shareTo, SHARE_MEDIA share_media) {

            }

            @Override
            public void onOpenShare(String address) {
                LogPresenter logPresenter = new LogPresenter(null);
                logPresenter.saveLog(address);
            }
        });
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @VisibleForTesting
    public void setAppComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Casts the application context, so it throws ClassCastException if the application is not a
     * ParentApplication.
     */
    public static ParentApplication get(Context context) {
        return (ParentApplication) context.getApplicationContext();
    }

    protected boolean isInUnitTests() {
        return false;
    }

    public static Context getInstance() {
        return instance;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @SuppressWarnings("unused")
    private void startStrictMode() {
        if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll().penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll().penaltyLog().build());
        }
    }

    /**
     * Runs on the main thread. The flag is set only when the app is in front and logs out, so a
     * conflict event that comes while it is in the background leaves the next one to act.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logOut(LoginConflictEvent param) {
        // A conflict already handled in this process is ignored.
        if (sIsConflictLogin.get()) {
            return;
        }
        if (!ToolAvtivity.isApplicationBroughtToBackground(this)) {
            // The flag is set before clearing data, so further events arriving during the logout
            // return early.
            sIsConflictLogin.set(true);
            clearUserDataOnLoginOut();
            // LoginActivity is not relaunched if it is already showing. NEW_TASK is needed to
            // start it from the application context, CLEAR_TASK drops the activities already on
            // the stack, and the event travels as login_param.
            if (!LoginActivity.IS_CURRENTIN) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("login_param", param);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//开启新的栈
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);//清除栈里面原有activity
                startActivity(intent);
            }
        }
    }

    /**
     * Logs out of the auth layer, resets the environment config and marks the app logged out; it
     * leaves sIsConflictLogin unchanged.
     */
    public void clearUserDataOnLoginOut() {

        AuthHelper.getInstance().logout();
        EnvConfigManager.resetConfig(this);
        isLogin = false;
    }
}
