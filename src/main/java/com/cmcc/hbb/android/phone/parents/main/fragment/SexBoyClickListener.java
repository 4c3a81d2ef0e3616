/*
 * Marks the child as a boy when the boy option in CreateBabyFragment is tapped, by calling
 * setSex("1"). Each tap is wrapped in a join point and passes through onClickAdvice's repeat-click
 * gate, which uses the shared last-click fields on the FastClickBlockAspect instance. Repeat taps
 * within 1000 ms are dropped.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SexBoyClickListener implements View.OnClickListener {

    final CreateBabyFragment fragment;

    SexBoyClickListener(CreateBabyFragment fragment) {
        this.fragment = fragment;
    }

    private static final void onClickBody(SexBoyClickListener listener, View v, JoinPoint joinPoint) {
        // setSex clears both options, selects the boy view, stores "1" in mParam and re-checks
        // whether Done can be enabled.
        listener.fragment.setSex("1");
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(SexBoyClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint pjp) {
        // Compares this listener's own hash with the stored one, so a repeat is judged per
        // listener and not per view.
        int objHashCode = pjp.getThis().hashCode();
        // Example: a tap at 7000 ms, then a tap on the girl option at 7200 ms, then this one at
        // 7400 ms; the stored hash now belongs to the girl listener, so this tap passes.
        if (!FastClickBlockAspect.isAllowFastClick(aspectOf)
                && (FastClickBlockAspect.getLastViewHashCode(aspectOf) == objHashCode)
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf)) < 1000) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        // Recording happens before the body runs, so even a tap whose body throws still starts a
        // 1000 ms window.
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

    static {
        // Sets onClickStaticPart once, when the class loads.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CreateBabyFragment.java", SexBoyClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CreateBabyFragment$2", "android.view.View", "v", "", "void"), 166);
    }

}
