/*
 * Plugin that watches for shakes through a ShakeHelper, which is registered only between onResume
 * and onPause. Each shake calls onShakeStart at once. In ALWAYS mode onShakeSuccess follows
 * immediately. In ONCE mode it is debounced: shakes at 0, 300 and 500 ms give a single success at
 * 1100 ms.
 */
package com.beldania.framework.plugins;

import android.app.Activity;
import android.os.Handler;

import com.beldania.framework.utils.sensor.ShakeHelper;

/**
 * 摇晃插件
 */

public class ShakePlugin extends BasePlugin {

    private ShakeModel shakeModel = ShakeModel.ONCE;
    private ShakeHelper shakeHelper;

    public void setShakeModel(ShakeModel shakeModel) {
        this.shakeModel = shakeModel;
    }

    public ShakeHelper getShakeHelper(){
        return shakeHelper;
    }

    public enum ShakeModel {
        ALWAYS, ONCE
    }

    public ShakePlugin(Activity activity) {
        super(activity);
        shakeHelper = new ShakeHelper(getContext());
    }

    @Override
    public void onResume() {
        shakeHelper.register();
    }

    @Override
    public void onPause() {
        // A success callback that has already been posted is not cancelled here, so it can still
        // run after the pause.
        shakeHelper.unregister();
    }

    public interface OnShakeActionListener {
        void onShakeStart();
        void onShakeSuccess();
    }

    private OnShakeActionListener shakeActionListener;
    private Runnable runnableShake;
    private Handler handerShake;

    public void setOnShakeListener(OnShakeActionListener listener) {
        shakeActionListener = listener;
        shakeHelper.setOnShakeListener(new ShakeHelper.OnShakeListener() {
            @Override
            public void onShake() {
                shakeActionListener.onShakeStart();
                // The mode is read at each shake, so a setShakeModel call takes effect from the
                // next shake.
                if (shakeModel == ShakeModel.ONCE) {
                    delayDoAction();
                } else {
                    shakeActionListener.onShakeSuccess();
                }
            }
        });
    }

    /**
     * 默认延迟600ms
     */
    private void delayDoAction() {
        if (runnableShake != null) {
            handerShake.removeCallbacks(runnableShake);
            runnableShake = null;
        }
        // The block above always leaves runnableShake null, so a new Runnable is built on every
        // call.
        if (runnableShake == null) {
            runnableShake = new Runnable() {
                @Override
                public void run() {
                    shakeActionListener.onShakeSuccess();
                }
            };
        }
        if (handerShake == null) {
            // Created on first use, so it binds to the Looper of the thread that delivers that
            // first shake.
            handerShake = new Handler();
        }
        handerShake.postDelayed(runnableShake, 600);
    }
}
