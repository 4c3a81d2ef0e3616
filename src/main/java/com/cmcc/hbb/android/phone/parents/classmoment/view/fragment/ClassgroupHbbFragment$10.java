/*
 * Opens the fragment's H5 activity page on click, but only when a fast-click filter backed by
 * FastClickBlockAspect state lets the click through. onClick builds a join point from the static
 * part prepared once in the class initializer and passes it to onClickWithFilter, which either
 * forwards to onClickBody or logs the dropped click.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("ALL")
class ClassgroupHbbFragment$10 implements View.OnClickListener {
    private static JoinPoint.StaticPart tjp;

    static {
        initJoinPoints();
    }

    final ClassgroupHbbFragment fragment;

    ClassgroupHbbFragment$10(ClassgroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory jp = new Factory("ClassgroupHbbFragment.java", ClassgroupHbbFragment$10.class);
        tjp = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ClassgroupHbbFragment$10", "android.view.View", "v", "", "void"), 402);
    }

    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(tjp, this, this, v);
        onClickWithFilter(this, v, jp, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickWithFilter(ClassgroupHbbFragment$10 listener, View v, final JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The hash comes from getThis(), which is this listener, so clicks count as repeats only
        // when they reach the same listener instance.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // Example: with the flag off, the same hash and the last click 500 ms ago, all three tests
        // fail and the click is only logged; at 1000 ms or later it passes.
        if (FastClickBlockAspect.isAllowFastClick(aspectOf)
                || FastClickBlockAspect.getLastViewHashCode(aspectOf) != viewHashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) >= 1000) {
            FastClickBlockAspect.setAllowFastClick(aspectOf, false);
            FastClickBlockAspect.setLastViewHashCode(aspectOf, viewHashCode);
            // Clearing the flag and storing this hash and time makes the next click on this
            // listener wait a full second.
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

    private static final void onClickBody(ClassgroupHbbFragment$10 listener, View v, JoinPoint joinPoint) {
        listener.fragment.openActivityH5Page();
    }
}
