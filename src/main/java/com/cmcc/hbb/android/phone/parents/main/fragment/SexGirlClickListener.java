/*
 * Marks the child as a girl when the girl option in CreateBabyFragment is tapped, by calling
 * setSex("0"). onClick wraps the tap in a join point, and onClickAdvice drops it when the same
 * listener was tapped under 1000 ms ago and fast clicks are not allowed. Otherwise it records the
 * tap on the FastClickBlockAspect instance and runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SexGirlClickListener implements View.OnClickListener {


    private static final void onClickBody(SexGirlClickListener listener, View v, JoinPoint joinPoint) {
        // setSex clears both options, selects the girl view, stores "0" in mParam and re-checks
        // whether Done can be enabled.
        listener.fragment.setSex("0");
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 防止重复点击的处理 方法
     */
    private static final void onClickAdvice(SexGirlClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint pjp) {
        // The hash is this listener's, because onClick passed this as both this and target.
        int objHashCode = pjp.getThis().hashCode();
        // Example: taps at 4000 and 4800 ms give 800 < 1000, so the second is dropped and only
        // logged; the stored time stays 4000.
        if (!FastClickBlockAspect.isAllowFastClick(aspectOf)
                && (FastClickBlockAspect.getLastViewHashCode(aspectOf) == objHashCode)
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf)) < 1000) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        FastClickBlockAspect.setAllowFastClick(aspectOf, false);
        FastClickBlockAspect.setLastViewHashCode(aspectOf, objHashCode);
        FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
        try {
            // Errors from setSex are printed and swallowed here.
            onClickBody(listener, v, pjp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * AspectJ
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CreateBabyFragment.java", SexGirlClickListener.class);
        // Describes the execution of onClick(View v) returning void on the declaring type named
        // here.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CreateBabyFragment$3", "android.view.View", "v", "", "void"), 173);
    }

    /**
     * Set once by the constructor; every tap acts on this fragment.
     */
    final CreateBabyFragment fragment;

    SexGirlClickListener(CreateBabyFragment fragment) {
        this.fragment = fragment;
    }

}
