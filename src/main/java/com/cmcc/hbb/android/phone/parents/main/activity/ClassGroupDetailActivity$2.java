/*
 * Re-requests the moment's remote data when the bound view is clicked, after the repeated-click
 * check. onClick wraps the call in an AspectJ join point built from the static part. onClickAdvice
 * decides whether to proceed from the aspect's allow flag, last listener hash and last click time,
 * and updates all three before calling onClickBody, which asks the activity to fetch again.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupDetailActivity$2 implements View.OnClickListener {

    /**
     * Shared by every instance of this listener and set up once when the class loads.
     */
    private static JoinPoint.StaticPart staticJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$2.class);
        staticJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents" +
                                ".main.activity.ClassGroupDetailActivity$2", "android.view.View",
                                "v", "", "void"), 270);
    }

    private static final  void onClickAdvice(ClassGroupDetailActivity$2 listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisHashCode = joinPoint.getThis().hashCode();
        // Each accepted click stores this listener's hash and the current time. Example: with
        // accepted clicks at 0 ms and 1200 ms, a click at 1500 ms is only 300 ms after the last
        // accepted one and is filtered out.
        if(FastClickBlockAspect.isAllowFastClick(aspect) || FastClickBlockAspect.getLastViewHashCode(aspect) != thisHashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) >= 1000L) {
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                // The fetch call's exceptions stop here. They are printed, and the click still
                // counts toward the 1000 ms window.
                throwable.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }

    }

    /**
     * Keeps the activity whose getRemoteMomentData this listener calls.
     */
    ClassGroupDetailActivity$2(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        final JoinPoint point = Factory.makeJP(staticJoinPoint, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }


    private final static  void onClickBody(ClassGroupDetailActivity$2 listener, View v, JoinPoint point){
        // A click that passes the filter starts a new fetch, even if an earlier one has not
        // completed.
        listener.activity.getRemoteMomentData();
    }

    final ClassGroupDetailActivity activity;
}
