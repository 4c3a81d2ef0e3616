/*
 * Dismisses the dialog it was built with, but only when a click throttle shared through the single
 * FastClickBlockAspect instance lets the click through. onClick wraps each click in an AspectJ
 * join point and passes it to onClickAdvice, which checks and updates that shared state before
 * calling onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 关闭对话框
class BabyInfoEditActivity$13 implements View.OnClickListener {
    /**
     * Built once by the static initializer, so it is ready before any click arrives.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BabyInfoEditActivity activity;
    final MaterialDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BabyInfoEditActivity.java", BabyInfoEditActivity$13.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditActivity$13", "android.view.View", "view", "", "void"), 373);
    }

    BabyInfoEditActivity$13(BabyInfoEditActivity activity, MaterialDialog materialDialog) {
        this.activity = activity;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        // The listener is passed as both this and target, so getThis() in the advice returns the
        // listener rather than the View.
        JoinPoint thisJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }

    private static final void onClickBody(BabyInfoEditActivity$13 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    private static final void onClickAdvice(BabyInfoEditActivity$13 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click passes if fast clicks are allowed, if the last click came from another listener,
        // or if at least 1000 ms have gone by; a second click from this listener 600 ms after the
        // first is filtered.
        if (FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000) {
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable throwable) {
                // Any Throwable from the body is printed and not rethrown, so onClick returns
                // normally.
                throwable.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }
}
