/*
 * Opens the birthday date popup for CreateBabyFragment. A tap that passes the repeat-click gate
 * hides the soft keyboard and shows the fragment's mDatePop centred on llContainer, preset to the
 * birthday held in mParam. The date chosen there comes back through the confirm listener that the
 * fragment registers on mDatePop, which writes it to tvBirthday and mParam.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BirthdayClickListener implements View.OnClickListener {

    final CreateBabyFragment fragment;

    BirthdayClickListener(CreateBabyFragment fragment) {
        this.fragment = fragment;
    }

    private static final void onClickBody(BirthdayClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.hideSoftInput();
        // mParam.getBirthday() holds the last confirmed date. The fragment's confirm callback is
        // the only code shown that sets it, so before the first pick the popup gets whatever
        // CreateBabyParam starts with.
        listener.fragment.mDatePop.showInCenter(listener.fragment.llContainer, listener.fragment.mParam.getBirthday());
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Example of the boundary: taps at 2000 and 2999 ms give 999 < 1000, so the second is dropped.
     * A tap at 3000 ms gives exactly 1000, which is not below 1000, so it passes.
     */
    private static final void onClickAdvice(BirthdayClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint pjp) {
        int objHashCode = pjp.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspectOf)
                && (FastClickBlockAspect.getLastViewHashCode(aspectOf) == objHashCode)
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf)) < 1000) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        // The allow flag is cleared on every accepted tap. Only a setter outside these listeners
        // can let a later tap through inside the window.
        FastClickBlockAspect.setAllowFastClick(aspectOf, false);
        FastClickBlockAspect.setLastViewHashCode(aspectOf, objHashCode);
        FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
        try {
            onClickBody(listener, v, pjp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * AspectJ
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * AspectJ Factory
     */
    static {
        // Runs once when the class loads, so onClickStaticPart is set before any onClick can pass
        // it to makeJP.
        preClinit();
    }

    /**
     * AspectJ 预编译
     */
    private static void preClinit() {
        Factory factory = new Factory("CreateBabyFragment.java", BirthdayClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CreateBabyFragment$6", "android.view.View", "v", "", "void"), 192);
    }

}
