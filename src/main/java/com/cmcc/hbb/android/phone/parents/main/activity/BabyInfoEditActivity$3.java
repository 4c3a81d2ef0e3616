/*
 * Passes "0" to the activity's setSex on click, once the shared click throttle in
 * FastClickBlockAspect lets it through. onClick builds a join point from the static part prepared
 * at class load and hands it, with the aspect singleton, to onClickAdvice, which decides whether
 * onClickBody runs.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 性别
class BabyInfoEditActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Set once in the constructor; the body reaches setSex through it.
     */
    final BabyInfoEditActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BabyInfoEditActivity.java", BabyInfoEditActivity$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditActivity$3", "android.view.View", "v", "", "void"), 144);
    }

    BabyInfoEditActivity$3(BabyInfoEditActivity babyInfoEditActivity) {
        this.activity = babyInfoEditActivity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint thisJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }

    private static final void onClickBody(BabyInfoEditActivity$3 listener, View view, JoinPoint joinPoint) {
        listener.activity.setSex("0");
    }

    private static final void onClickAdvice(BabyInfoEditActivity$3 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // With the flag clear, this listener last recorded at 10000 ms, and a click at 10999 ms,
        // the gap is 999, under 1000, so the body is skipped; at 11000 ms it runs.
        if (FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000) {
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, hashCode);
            // The timestamp is read again here rather than reused from the check, so the baseline
            // is the moment the click was accepted.
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;
            }
        }
        // Filtered clicks leave the recorded hash and time unchanged, so the 1000 ms window still
        // counts from the last accepted click.
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }
}
