/*
 * Shows the fragment's publish popup over its top view on click, unless the click repeats within
 * one second on the same listener. As in the sibling listeners, onClick turns the call into a join
 * point and hands it to onClickAdvice. That method checks and records the click in the shared
 * FastClickBlockAspect state, then runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.Gravity;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BabyFragment$8 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BabyFragment fragment;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BabyFragment.java", BabyFragment$8.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.BabyFragment$8",
                "android.view.View", "v", "", "void"), 323);
    }

    BabyFragment$8(BabyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(BabyFragment$8 listener, View v, JoinPoint point) {
        // publishWindow and topView are read from the fragment at click time; topView is set by
        // the view binding and cleared on unbind. The window is centered, shifted 0 px
        // horizontally and 100 px vertically.
        listener.fragment.publishWindow.showAtLocation(listener.fragment.topView, Gravity.CENTER, 0, 100);
    }

    private static final void onClickAdvice(BabyFragment$8 listener, View v, JoinPoint point,
            FastClickBlockAspect aspectOf, ProceedingJoinPoint joinPoint) {
        int viewHash = joinPoint.getThis().hashCode();
        // Drop a repeated click on the same view within one second
        if (!FastClickBlockAspect.isAllowFastClick(aspectOf)
                && FastClickBlockAspect.getLastViewHashCode(aspectOf) == viewHash
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        // Recorded before the body runs, so the click still counts toward the one-second window
        // even if the body throws.
        FastClickBlockAspect.setAllowFastClick(aspectOf, false);
        FastClickBlockAspect.setLastViewHashCode(aspectOf, viewHash);
        FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
        try {
            onClickBody(listener, v, joinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
