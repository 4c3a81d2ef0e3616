/*
 * Opens the family-member screen for the fragment's current student on click, behind the same
 * one-second repeat-click filter used by the other fragment listeners. onClick builds a join point
 * from the static part prepared at class load and calls onClickAdvice. That method consults and
 * updates state kept in the FastClickBlockAspect instance before it runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.activity.FamilyMemberActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BabyFragment$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BabyFragment fragment;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BabyFragment.java", BabyFragment$7.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.BabyFragment$7",
                "android.view.View", "v", "", "void"), 316);
    }

    BabyFragment$7(BabyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(BabyFragment$7 listener, View v, JoinPoint point) {
        // mCurrentStudent is read at click time, so the screen gets whichever student the fragment
        // holds then, not the one it held when the listener was created.
        FamilyMemberActivity.showActivity(listener.fragment.getContext(), listener.fragment.mCurrentStudent);
    }

    private static final void onClickAdvice(BabyFragment$7 listener, View v, JoinPoint point,
            FastClickBlockAspect aspectOf, ProceedingJoinPoint joinPoint) {
        int viewHash = joinPoint.getThis().hashCode();
        // Drop a repeated click on the same view within one second
        if (!FastClickBlockAspect.isAllowFastClick(aspectOf)
                && FastClickBlockAspect.getLastViewHashCode(aspectOf) == viewHash
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        FastClickBlockAspect.setAllowFastClick(aspectOf, false);
        FastClickBlockAspect.setLastViewHashCode(aspectOf, viewHash);
        FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
        // Any Throwable from the body is printed and swallowed, so a failed launch does not
        // propagate to the click dispatcher.
        try {
            onClickBody(listener, v, joinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
