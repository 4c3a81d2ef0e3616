/*
 * Hides the soft keyboard and then shows the date popup on the title bar with the birthday held in
 * the activity's mParam, provided the shared click throttle passes the click. onClick turns the
 * click into a join point and hands it to onClickAdvice. Its checks and updates on the
 * FastClickBlockAspect singleton decide whether onClickBody runs.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 出生日期
class BabyInfoEditActivity$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Gives the body access to hideSoftInput, mDatePop, titleBar and mParam.
     */
    final BabyInfoEditActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BabyInfoEditActivity.java", BabyInfoEditActivity$6.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditActivity$6", "android.view.View", "v", "", "void"), 166);
    }

    BabyInfoEditActivity$6(BabyInfoEditActivity babyInfoEditActivity) {
        this.activity = babyInfoEditActivity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint thisJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }

    private static final void onClickBody(BabyInfoEditActivity$6 listener, View view, JoinPoint joinPoint) {
        // The keyboard is hidden first so it is down before the popup is shown.
        listener.activity.hideSoftInput();
        listener.activity.mDatePop.showInCenter(listener.activity.titleBar, listener.activity.mParam.getBirthday());
    }

    private static final void onClickAdvice(BabyInfoEditActivity$6 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Example: allow flag false, last hash equal to this listener's, last accepted click at
        // 2000 ms; a click at 2500 ms gives 500 and is logged, one at 3200 ms gives 1200 and runs.
        if (FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000) {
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
        // Nothing is recorded for a filtered click.
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }
}
