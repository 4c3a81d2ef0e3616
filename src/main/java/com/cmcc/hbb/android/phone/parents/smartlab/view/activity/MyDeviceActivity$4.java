/*
 * Runs the same guarded reload as the other reload listener: when the activity's mCanReload is
 * true it calls loadUrl, clears the flag and starts countDownTimer. The click is first checked
 * against the FastClickBlockAspect instance from aspectOf(), whose stored hash code, click time
 * and allow flag are shared by all listeners that use it. The static join-point part is built once
 * at class initialization.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyDeviceActivity$4 implements View.OnClickListener {
    /**
     * Assigned in the static initializer, before any click can build a join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MyDeviceActivity activity;

    private static void initStaticParts() {
        Factory factory = new Factory("MyDeviceActivity.java", MyDeviceActivity$4.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.smartlab.view.activity.MyDeviceActivity$4", "android.view.View", "view", "", "void"), 242);
    }

    MyDeviceActivity$4(MyDeviceActivity mainActivity) {
        this.activity = mainActivity;
    }

    static {
        initStaticParts();
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickAdvice(MyDeviceActivity$4 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Keyed on this listener object, so repeat detection is per listener rather than per view.
        int ref = proceedingJoinPoint.getThis().hashCode();
        // Example: an accepted click stored at 2000 ms and a repeat at 2900 gives 900 < 1000, so
        // the repeat is dropped. A repeat at 3100 gives 1100 and proceeds. A click from a
        // different listener has a different hash, passes, and becomes the new reference.
        if (!FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) == ref
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        // Stored before the body runs, so a throwing body still starts the one-second window.
        FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, ref);
        FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        try {
            onClickBody(listener, view, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private static final void onClickBody(MyDeviceActivity$4 listener, View view, JoinPoint joinPoint) {
        // The reload happens only while mCanReload is true. Clearing it right after stops later
        // clicks from reloading until other code sets it again.
        if (listener.activity.mCanReload) {
            listener.activity.loadUrl();
            listener.activity.mCanReload = false;
            listener.activity.countDownTimer.start();
        }
    }
}
