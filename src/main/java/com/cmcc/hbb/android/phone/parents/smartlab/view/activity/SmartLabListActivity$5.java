/*
 * Click listener for the error-state retry button of SmartLabListActivity. On each click it
 * creates an AspectJ join point from a static part built once at class load. It then applies a
 * fast-click guard that keeps its last hash, time and allow flag on the shared
 * FastClickBlockAspect instance. An accepted click puts the layout back into loading and triggers
 * initData to fetch the device list again.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SmartLabListActivity$5 implements View.OnClickListener {
    /**
     * Filled by preClinit during static initialization; every onClick builds its join point from
     * it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SmartLabListActivity activity;

    static {
        preClinit();
    }

    SmartLabListActivity$5(SmartLabListActivity activity) {
        this.activity = activity;
    }

    private static void preClinit() {
        Factory factory = new Factory("SmartLabListActivity.java", SmartLabListActivity$5.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.smartlab.view.activity.SmartLabListActivity$5", "android.view.View", "v", "", "void"), 146);
    }

    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Blocks a repeated click on the same view within one second
    private static final void onClickAdvice(SmartLabListActivity$5 listener, View v, JoinPoint jp, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This hashes the listener object given to makeJP as "this", not the View argument, so
        // each listener instance has its own key.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // Both conditions must hold to suppress: the shared flag is false and the previous
        // accepted click came from this same listener.
        if (!FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) == viewHashCode) {
            long mCurrentClickTime = System.currentTimeMillis();
            // Example: previous accepted click at 2000 ms, current at 2400 ms gives 400 < 1000, so
            // it is dropped; at 3200 ms the gap is 1200 and it proceeds.
            if (mCurrentClickTime - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) < 1000) {
                KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
                return;
            }
        }
        // Only accepted clicks reach here, so the one-second window is measured from the last
        // accepted click.
        FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, viewHashCode);
        FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        try {
            onClickBody(listener, v, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private static final void onClickBody(SmartLabListActivity$5 listener, View v, JoinPoint thisJoinPoint) {
        // Switching to loading first hides the error view while the new request is pending.
        listener.activity.elayout.showLoading();
        listener.activity.initData();
    }
}
