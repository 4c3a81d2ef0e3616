/*
 * Runs the fragment's openActivityH5Page on click, gated by a fast-click filter whose flag, last
 * hash and last time live on the FastClickBlockAspect instance. The static part tjp is built once
 * when the class loads; each click wraps it in a join point, and onClickWithFilter either calls
 * onClickBody or logs the drop.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("ALL")
class ClassgroupHbbFragment$12 implements View.OnClickListener {
    private static JoinPoint.StaticPart tjp;

    static {
        initJoinPoints();
    }

    final ClassgroupHbbFragment fragment;

    ClassgroupHbbFragment$12(ClassgroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory jp = new Factory("ClassgroupHbbFragment.java", ClassgroupHbbFragment$12.class);
        tjp = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ClassgroupHbbFragment$12", "android.view.View", "v", "", "void"), 424);
    }

    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(tjp, this, this, v);
        onClickWithFilter(this, v, jp, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickWithFilter(ClassgroupHbbFragment$12 listener, View v, final JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // getThis() returns this listener, so the repeat test compares listener instances, not the
        // clicked View.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // Any one test passing admits the click; e.g. with the same hash and the flag off, a click
        // 999 ms after the last is dropped and one 1000 ms after is admitted.
        if (FastClickBlockAspect.isAllowFastClick(aspectOf)
                || FastClickBlockAspect.getLastViewHashCode(aspectOf) != viewHashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) >= 1000) {
            FastClickBlockAspect.setAllowFastClick(aspectOf, false);
            FastClickBlockAspect.setLastViewHashCode(aspectOf, viewHashCode);
            // The time is stored before the body runs, so however long the body takes, the next
            // one-second window starts from this moment.
            FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
            try {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }

    private static final void onClickBody(ClassgroupHbbFragment$12 listener, View v, JoinPoint joinPoint) {
        listener.fragment.openActivityH5Page();
    }
}
