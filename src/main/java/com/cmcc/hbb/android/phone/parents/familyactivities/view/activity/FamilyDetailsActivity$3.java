/*
 * Handles the retry button of the details screen's error view by repeating the loading-and-fetch
 * step that initViews performs at start-up. onClick creates a join point with the listener as its
 * this-object, obtains the FastClickBlockAspect, and hands both to onClickAdvice. onClickAdvice
 * runs onClickBody only when the click is not a quick repeat. Because the aspect holds the hash
 * and time of the last accepted click, an accepted click on another guarded listener lets the next
 * click here through at once.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FamilyDetailsActivity$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    final FamilyDetailsActivity activity;

    private static final void onClickBody(FamilyDetailsActivity$3 e, View view, JoinPoint joinpoint) {
        // Switching to the loading view hides the error message set by onGetDetailFail until the
        // new result replaces it.
        e.activity.elayout.showLoading();
        e.activity.presenter.getDetails(e.activity.activityId);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FamilyDetailsActivity.java", FamilyDetailsActivity$3.class);

        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity$3", "android.view.View", "v", "", "void"),
                135);
    }

    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(onClickJoinPoint, this, this, view);

        ProceedingJoinPoint proceedingjoinpoint = (ProceedingJoinPoint) joinpoint;

        FastClickBlockAspect fastclickblockaspect = FastClickBlockAspect.aspectOf();

        onClickAdvice(this, view, joinpoint, fastclickblockaspect, proceedingjoinpoint);
    }

    private static final void onClickAdvice(FamilyDetailsActivity$3 familydetailsactivity$3, View view,
                                            JoinPoint jointpoint1, FastClickBlockAspect fastclickblockaspect,
                                            ProceedingJoinPoint proceedingjoinpoint) {
        // The listener's hash, taken from the join point, identifies which handler was accepted
        // last.
        int i = proceedingjoinpoint.getThis().hashCode();

        // If the allow flag is set, the click always runs. Each accepted click clears that flag
        // below, so with it clear, a repeat on this listener under 1000 ms after the last accepted
        // one (for example 400 ms later) is logged and skipped.
        if ((!FastClickBlockAspect.isAllowFastClick(fastclickblockaspect))
                && (FastClickBlockAspect.getLastViewHashCode(fastclickblockaspect) == i)
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastclickblockaspect) < 1000L)) {
            KLog.d(FastClickBlockAspect.getTag(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");

        } else {
            // The state is stored before the body runs, so even a click whose body throws starts
            // the one-second window.
            FastClickBlockAspect.setAllowFastClick(fastclickblockaspect, false);

            FastClickBlockAspect.setLastViewHashCode(fastclickblockaspect, i);

            FastClickBlockAspect.setLastClickTime(fastclickblockaspect, System.currentTimeMillis());

            try {
                onClickBody(familydetailsactivity$3, view, proceedingjoinpoint);

            } catch (Throwable throwable) {

                throwable.printStackTrace();

            }
        }

    }

    FamilyDetailsActivity$3(FamilyDetailsActivity familydetailsactivity) {
        activity = familydetailsactivity;
    }
}
