/*
 * Closes the host activity when the back icon in CreateBabyFragment is tapped. Each tap becomes a
 * join point and passes through the same repeat-click gate as the fragment's other listeners,
 * which uses the last-click state on the FastClickBlockAspect instance, before onClickBody runs.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {

    final CreateBabyFragment fragment;

    BackClickListener(CreateBabyFragment fragment) {
        this.fragment = fragment;
    }

    private static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        // finish() is skipped when the activity is already finishing, so a tap that gets past the
        // gate while the screen is closing does not call it again.
        if (!listener.fragment.getActivity().isFinishing()) {
            listener.fragment.getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(BackClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint pjp) {
        // pjp.getThis() is this listener, because onClick passes this as both the this and the
        // target of the join point, so two taps on the same back icon give equal hashes.
        int objHashCode = pjp.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspectOf)
                && (FastClickBlockAspect.getLastViewHashCode(aspectOf) == objHashCode)
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf)) < 1000) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        // State is recorded only for taps that pass. A dropped tap leaves the earlier time in
        // place, so the 1000 ms window counts from the last accepted tap, not the last attempt.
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
        preClinit();
    }

    /**
     * AspectJ 预编译
     */
    private static void preClinit() {
        Factory factory = new Factory("CreateBabyFragment.java", BackClickListener.class);
        // Builds the static description of the onClick method execution that makeJP pairs with
        // every tap. It names the declaring type, one View parameter v and a void return.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CreateBabyFragment$1", "android.view.View", "v", "", "void"), 158);
    }

}
