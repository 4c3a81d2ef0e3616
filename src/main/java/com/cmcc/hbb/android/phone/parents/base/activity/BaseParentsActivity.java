/*
 * Base activity for the parents app that adds two features on top of BaseHbbActivity: a
 * top-of-screen offline warning and a shared popup. onCreate inflates the warning view and
 * registers a receiver for connectivity and Wi-Fi broadcasts. Both that receiver and onResume run
 * checkNetWork, which adds or removes the warning through the WindowManager, but only when a
 * subclass enables checking. The popup state is static, so sIsShowTopWin and
 * sBusinessExeciseEntity are shared by every instance. Whichever activity gains window focus shows
 * the popup, and onPause hides it, while touches ending in ACTION_UP are reported to
 * AppLifecycleCallBacks.
 */
package com.cmcc.hbb.android.phone.parents.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.cmcc.hbb.android.phone.common_data.datacollector.utils.AppLifecycleCallBacks;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.model.BusinessExeciseModel;
import com.cmcc.hbb.android.phone.parents.base.widget.TopPopWin;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.telvavex.hbb.android.common.utils.AppManager;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.PostExeciseView;

import org.greenrobot.eventbus.EventBus;

/**
 * Description  :   Activity基类
 */
public abstract class BaseParentsActivity extends BaseHbbActivity {
    private static final String TAG = BaseParentsActivity.class.getSimpleName();
    /**
     * Subclasses set this to true, or override isCheckNetWork, to get the offline warning; while
     * it is false the warning is never added or removed.
     */
    protected boolean mCheckNetWork = false;
    private NetworkChangedReceiver mNetworkChangedReceiver;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    private View mNetworkTipView;
    /**
     * Static so the popup request outlives a single activity; either popup button clears it, and
     * so does onDestroy once AppManager reports a size of zero or less.
     */
    public static boolean sIsShowTopWin = false;
    protected TopPopWin mTopPopWin;
    /**
     * Must be non-null whenever sIsShowTopWin is true, because showTopWin reads getContent() from
     * it.
     */
    public static BusinessExeciseModel sBusinessExeciseEntity;
    private PostExeciseView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new PostExeciseView(this);
        initNetworkTipView();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION); // wifi状态改变
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION); // 网络状态改变
        mNetworkChangedReceiver = new NetworkChangedReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // activity.
        registerReceiver(mNetworkChangedReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on every resume keeps the warning in step with the current network state when
        // the activity comes back to the front, independent of broadcasts.
        checkNetWork();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Acts only on gaining focus; losing focus leaves the popup alone, and onPause does the
        // hiding.
        if (hasFocus) {
            showTopWin();
        }
    }

    /**
     * With the flag set, the first call builds the popup and wires its buttons, and later calls
     * reuse it with refreshed content; with the flag cleared, any popup is hidden and dropped.
     */
    public void showTopWin() {
        if (sIsShowTopWin) {
            if (mTopPopWin == null) {
                // Creation is deferred through view.post, and initListener runs only after
                // mTopPopWin is assigned, since it calls a method on it.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        mTopPopWin = new TopPopWin(BaseParentsActivity.this, view);
                        mTopPopWin.setExeciseMsg(sBusinessExeciseEntity.getContent());
                        mTopPopWin.showTopPopWin();
                        initListener();
                    }
                });
            } else {
                mTopPopWin.setExeciseMsg(sBusinessExeciseEntity.getContent());
                mTopPopWin.showTopPopWin();
            }
        } else {
            topWinDismiss();
        }
    }

    public static void setBusinessExeciseEntity(BusinessExeciseModel businessExeciseEntity) {
        sBusinessExeciseEntity = businessExeciseEntity;
    }

    /**
     * Nulling the field makes the next showTopWin build a fresh popup and listener.
     */
    private void topWinDismiss() {
        if (mTopPopWin != null) {
            mTopPopWin.hideTopPopWin();
            mTopPopWin = null;
        }
    }

    private void initListener() {
        mTopPopWin.setOnClickTopWinListener(new TopPopWin.onClickTopWinListener() {
            @Override
            public void onClickCancel(View view) {
                // Cancel only clears the shared flag, so no other activity shows the popup on its
                // next focus.
                sIsShowTopWin = false;
            }

            @Override
            public void onClickDetail(View view) {
                // Detail clears the flag, hands the model to EventBus subscribers, then hides and
                // drops this popup.
                sIsShowTopWin = false;
                EventBus.getDefault().post(sBusinessExeciseEntity);
                topWinDismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding on pause ties the popup to the activity in front; the next focused activity shows
        // it again if the flag still holds.
        topWinDismiss();
    }

    @Override
    protected void onDestroy() {
        // When AppManager reports no remaining activities, the static flag is reset so a later
        // launch starts without the popup.
        if (AppManager.getInstance().getSize() <= 0) {
            sIsShowTopWin = false;
        }
        unregisterReceiver(mNetworkChangedReceiver);
        // The tip view is detached only when it has a parent, because WindowManager.removeView
        // throws for a view it does not hold.
        if (mNetworkTipView != null && mNetworkTipView.getParent() != null) {
            mWindowManager.removeView(mNetworkTipView);
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The superclass dispatch runs first and its result is ignored, so this method always
        // returns true.
        super.dispatchTouchEvent(ev);
        try {
            // Only ACTION_UP is forwarded, once per completed touch, and any exception from the
            // collector is swallowed so it cannot break touch handling.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                AppLifecycleCallBacks.getInstance().touchAnyView(ev);
            }
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Removal is attempted here as well as in onDestroy; the parent check turns the second
        // attempt into a no-op.
        if (mNetworkTipView != null && mNetworkTipView.getParent() != null) {
            mWindowManager.removeView(mNetworkTipView);
        }
    }

    /**
     * Online removes an attached tip; offline adds it once, with getParent guarding against adding
     * the same view twice.
     */
    private void checkNetWork() {
        boolean netWorkStatus = NetworkUtils.isNetworkAvailable(this);
        if (isCheckNetWork()) {
            if (netWorkStatus) {
                if (mNetworkTipView != null && mNetworkTipView.getParent() != null) {
                    mWindowManager.removeView(mNetworkTipView);
                }
            } else {
                // Relies on initNetworkTipView having run in onCreate, which leaves
                // mNetworkTipView non-null.
                if (mNetworkTipView.getParent() == null) {
                    mWindowManager.addView(mNetworkTipView, mLayoutParams);
                }
            }
        }
    }

    /**
     * Subclasses may override this instead of setting the field.
     */
    protected boolean isCheckNetWork() {
        return mCheckNetWork;
    }


    private class NetworkChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // This value is only logged; checkNetWork queries availability again itself.
            boolean isNetWorkConner = NetworkUtils.isNetworkAvailable(context);
            KLog.d(TAG, "onReceive: 当前网络 " + isNetWorkConner);
            checkNetWork();
        }
    }

    private void initNetworkTipView() {
        mNetworkTipView = getLayoutInflater().inflate(R.layout.layout_network_top_tip, null);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // A full-width, wrap-height application window that takes no focus or touches, so the tip
        // overlays the activity without blocking input beneath it.
        mLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                //设置window type
                WindowManager.LayoutParams.TYPE_APPLICATION,
                //不获取焦点，不拦截触摸
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                //设置图片格式，效果为背景透明
                PixelFormat.TRANSLUCENT
        );
        // Pinned to the top edge with no offset.
        mLayoutParams.gravity = Gravity.TOP;
        mLayoutParams.x = 0;
        mLayoutParams.y = 0;
    }


}
