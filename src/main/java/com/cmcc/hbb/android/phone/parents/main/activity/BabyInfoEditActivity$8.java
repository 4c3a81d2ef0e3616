/*
 * Shows the activity's delete confirmation dialog on click, subject to the fast-click throttle
 * whose state lives in the FastClickBlockAspect singleton. onClick builds a join point and passes
 * it to onClickAdvice, which checks and records the click before any call to onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 删除
class BabyInfoEditActivity$8 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BabyInfoEditActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BabyInfoEditActivity.java", BabyInfoEditActivity$8.class);
        // The static part is created once and reused by every join point of this class.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditActivity$8", "android.view.View", "v", "", "void"), 181);
    }

    BabyInfoEditActivity$8(BabyInfoEditActivity babyInfoEditActivity) {
        this.activity = babyInfoEditActivity;
    }

    @Override
    public void onClick(View view) {
        // Passing the listener as this makes the throttle key the listener, not the clicked View.
        JoinPoint thisJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }

    private static final void onClickBody(BabyInfoEditActivity$8 listener, View view, JoinPoint joinPoint) {
        listener.activity.showDeleteConfirmDialog();
    }

    private static final void onClickAdvice(BabyInfoEditActivity$8 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // If the last accepted click was 400 ms ago from this same listener and the flag is clear,
        // all three tests fail and the dialog is not shown again.
        if (FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000) {
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, hashCode);
            // The recorded time starts a new 1000 ms window for this listener.
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;
            }
        }
        // Only filtered clicks reach this log line; accepted ones return from the try.
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }
}
