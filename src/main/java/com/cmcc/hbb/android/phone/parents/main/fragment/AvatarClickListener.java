/*
 * Opens the photo picker when the avatar image of CreateBabyFragment is tapped, by calling the
 * fragment's selectPhoto. onClick wraps each tap in a join point and hands it to onClickAdvice.
 * onClickAdvice checks the last-click state kept on the FastClickBlockAspect instance and only
 * then runs onClickBody, so a second tap on this listener within 1000 ms is dropped.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AvatarClickListener implements View.OnClickListener {

    final CreateBabyFragment fragment;

    AvatarClickListener(CreateBabyFragment fragment) {
        this.fragment = fragment;
    }

    private static final void onClickBody(AvatarClickListener listener, View v, JoinPoint joinPoint) {
        // selectPhoto starts the album with request code 22, and the fragment's onActivityResult
        // picks up the chosen image.
        listener.fragment.selectPhoto();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * A tap is dropped only when all three hold: fast clicks are not allowed, the stored hash
     * equals this listener's hash, and less than 1000 ms have passed. Example: taps at 5000 and
     * 5600 ms give 600 < 1000, so the second returns early; the stored time stays 5000, so a tap
     * at 6100 ms passes.
     */
    private static final void onClickAdvice(AvatarClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint pjp) {
        int objHashCode = pjp.getThis().hashCode();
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
            onClickBody(listener, v, pjp);
        } catch (Throwable e) {
            // Anything thrown by the body is printed and swallowed here, so it does not reach the
            // view's click dispatch.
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
        Factory factory = new Factory("CreateBabyFragment.java", AvatarClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CreateBabyFragment$5", "android.view.View", "v", "", "void"), 186);
    }

}
