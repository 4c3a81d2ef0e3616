/*
 * Passes "1" to the activity's setSex when the view is clicked, gated by the throttle state held
 * in the FastClickBlockAspect singleton. Clicks enter through onClick and become a join point
 * built from the class's static part. They reach onClickBody only through onClickAdvice.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 性别
class BabyInfoEditActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The activity whose sex value the click sets; assigned once in the constructor.
     */
    final BabyInfoEditActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BabyInfoEditActivity.java", BabyInfoEditActivity$2.class);
        // Describes onClick's execution for the join points; preClinit must run before the first
        // click, which the static block ensures.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditActivity$2", "android.view.View", "v", "", "void"), 137);
    }

    BabyInfoEditActivity$2(BabyInfoEditActivity babyInfoEditActivity) {
        this.activity = babyInfoEditActivity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint thisJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }

    private static final void onClickBody(BabyInfoEditActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.activity.setSex("1");
    }

    private static final void onClickAdvice(BabyInfoEditActivity$2 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The hash is taken from the listener, so the repeat check compares listeners, not views.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        if (FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000) {
            // Clearing the allow flag means it can excuse at most one click; the hash and time
            // recorded next become the baseline for the following check.
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }
}
