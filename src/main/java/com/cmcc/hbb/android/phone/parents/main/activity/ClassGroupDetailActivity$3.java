/*
 * Requests the moment's remote data again on click, using the same throttle as the activity's
 * other listeners. The static block prepares the join point's static part, and onClick turns each
 * click into a join point for onClickAdvice. onClickAdvice compares it with the last click stored
 * on FastClickBlockAspect, updates that record, and only then reaches onClickBody, which calls
 * getRemoteMomentData on the activity.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupDetailActivity$3 implements View.OnClickListener {

    /**
     * Static join-point description of onClick, created once when the class initializes.
     */
    private static JoinPoint.StaticPart staticJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$3.class);
        staticJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents" +
                                ".main.activity.ClassGroupDetailActivity$3", "android.view.View",
                                "v", "", "void"), 277);
    }

    private static final void onClickAdvice(ClassGroupDetailActivity$3 listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisHashCode = joinPoint.getThis().hashCode();
        // A click passes if any one of three things holds: the allow flag is set, the stored hash
        // differs from this listener's, or 1000 ms or more have elapsed. It is blocked only when
        // all three fail.
        if(FastClickBlockAspect.isAllowFastClick(aspect) || FastClickBlockAspect.getLastViewHashCode(aspect) != thisHashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) >= 1000L) {
            // The allow flag is reset on every accepted click, so it never lasts beyond a single
            // click.
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }

    }

    /**
     * Stores the enclosing activity for use in onClickBody.
     */
    ClassGroupDetailActivity$3(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        final JoinPoint point = Factory.makeJP(staticJoinPoint, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }


    private final static  void onClickBody(ClassGroupDetailActivity$3 listener, View v, JoinPoint point){
        // The click is routed to the activity's data fetch. A throwable here is printed by the
        // advice.
        listener.activity.getRemoteMomentData();
    }
    final ClassGroupDetailActivity activity;
}
