/*
 * Calls the activity's submitData on click, once the click throttle shared through
 * FastClickBlockAspect accepts it. onClick builds a join point from the static part prepared at
 * class load and routes it through onClickAdvice, which alone calls onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 提交
class BabyInfoEditActivity$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BabyInfoEditActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BabyInfoEditActivity.java", BabyInfoEditActivity$7.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditActivity$7", "android.view.View", "v", "", "void"), 174);
    }

    BabyInfoEditActivity$7(BabyInfoEditActivity babyInfoEditActivity) {
        this.activity = babyInfoEditActivity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint thisJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // aspectOf() supplies the one aspect instance whose fields hold the last hash, last time
        // and allow flag shared by all these listeners.
        onClickAdvice(this, view, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }

    private static final void onClickBody(BabyInfoEditActivity$7 listener, View view, JoinPoint joinPoint) {
        listener.activity.submitData();
    }

    private static final void onClickAdvice(BabyInfoEditActivity$7 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Within 1000 ms a second tap from this listener is dropped, so submitData is not called
        // twice for a quick double tap.
        if (FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000) {
            // The flag is reset before the body runs, so a set flag lets through only this one
            // click.
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable throwable) {
                // A Throwable from submitData is printed here and not passed to the caller.
                throwable.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }
}
