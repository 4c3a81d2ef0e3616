/*
 * Click listener for the empty-state button of SmartLabListActivity. Each click builds an AspectJ
 * join point from a static part prepared once when the class loads. It then runs an inline
 * fast-click guard whose state lives on the shared FastClickBlockAspect instance. If the click
 * passes, it shows the loading view and asks the activity to fetch its device list again through
 * initData.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SmartLabListActivity$4 implements View.OnClickListener {
    /**
     * Set once by preClinit from the static initializer, then reused by every onClick to build its
     * join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SmartLabListActivity activity;

    static {
        preClinit();
    }

    SmartLabListActivity$4(SmartLabListActivity activity) {
        this.activity = activity;
    }

    private static void preClinit() {
        Factory factory = new Factory("SmartLabListActivity.java", SmartLabListActivity$4.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.smartlab.view.activity.SmartLabListActivity$4", "android.view.View", "v", "", "void"), 139);
    }

    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Blocks a repeated click on the same view within one second
    private static final void onClickAdvice(SmartLabListActivity$4 listener, View v, JoinPoint jp, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // getThis() is the listener instance passed as "this" to makeJP, not the clicked View, so
        // the key is this listener's identity hash.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is only suppressed when the shared allow flag is false and the last recorded
        // hash matches this one; a click from another listener falls through and overwrites the
        // record.
        if (!FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect) && FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) == viewHashCode) {
            long mCurrentClickTime = System.currentTimeMillis();
            // Example: last accepted click at 5000 ms and this one at 5600 ms gives 600 < 1000, so
            // it is logged and dropped; at 6100 ms the gap of 1100 lets it through.
            if (mCurrentClickTime - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) < 1000) {
                KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
                return;
            }
        }
        // Dropped clicks return before this point, so the saved time always belongs to the last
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

    private static final void onClickBody(SmartLabListActivity$4 listener, View v, JoinPoint thisJoinPoint) {
        // The loading view replaces the empty view until onSuccess, onFail or onEmpty swaps in a
        // new state.
        listener.activity.elayout.showLoading();
        listener.activity.initData();
    }
}
