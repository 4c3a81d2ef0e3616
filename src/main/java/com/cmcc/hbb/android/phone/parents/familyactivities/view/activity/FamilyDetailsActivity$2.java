/*
 * Handles the retry button of the details screen's empty view: an accepted click shows the loading
 * view again and asks the presenter for the activity's details. onClick builds an AspectJ join
 * point whose this-object is the listener, gets the FastClickBlockAspect instance from aspectOf(),
 * and passes both to onClickAdvice. onClickAdvice decides whether onClickBody runs. The
 * repeat-click state it checks (allow flag, last hash, last time) is held by that aspect instance,
 * which the other click listeners in this package also consult.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FamilyDetailsActivity$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    final FamilyDetailsActivity activity;

    private static final void onClickBody(FamilyDetailsActivity$2 e, View view, JoinPoint joinpoint) {
        // Showing loading first replaces the empty view while the request runs. The answer comes
        // back through the activity's onGetDetailsSuccess, onGetDetailEmpty or onGetDetailFail.
        e.activity.elayout.showLoading();
        e.activity.presenter.getDetails(e.activity.activityId);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FamilyDetailsActivity.java", FamilyDetailsActivity$2.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity$2", "android.view.View", "v", "", "void"),
                128);
    }

    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(onClickJoinPoint, this, this, view);

        ProceedingJoinPoint proceedingjoinpoint = (ProceedingJoinPoint) joinpoint;

        FastClickBlockAspect fastclickblockaspect = FastClickBlockAspect.aspectOf();

        onClickAdvice(this, view, joinpoint, fastclickblockaspect, proceedingjoinpoint);
    }

    private static final void onClickAdvice(FamilyDetailsActivity$2 familydetailsactivity$2, View view,
                                            JoinPoint jointpoint1, FastClickBlockAspect fastclickblockaspect,
                                            ProceedingJoinPoint proceedingjoinpoint) {
        // The key is the listener's own hash, because getThis() returns the object passed as this
        // to makeJP, not the clicked View.
        int i = proceedingjoinpoint.getThis().hashCode();

        // A click is dropped only when all three tests hold. With an accepted click at 0 ms,
        // another click on this listener at 600 ms is logged and ignored, while one at 1200 ms
        // runs. Dropped clicks leave the stored time unchanged, so the window counts from the last
        // accepted click.
        if ((!FastClickBlockAspect.isAllowFastClick(fastclickblockaspect))
                && (FastClickBlockAspect.getLastViewHashCode(fastclickblockaspect) == i)
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastclickblockaspect) < 1000L)) {
            KLog.d(FastClickBlockAspect.getTag(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");

        } else {
            FastClickBlockAspect.setAllowFastClick(fastclickblockaspect, false);

            FastClickBlockAspect.setLastViewHashCode(fastclickblockaspect, i);

            FastClickBlockAspect.setLastClickTime(fastclickblockaspect, System.currentTimeMillis());

            // Any Throwable from the body is printed and not rethrown, so it does not escape
            // onClick.
            try {
                onClickBody(familydetailsactivity$2, view, proceedingjoinpoint);

            } catch (Throwable throwable) {
                throwable.printStackTrace();

            }
        }

    }

    FamilyDetailsActivity$2(FamilyDetailsActivity familydetailsactivity) {
        activity = familydetailsactivity;
    }
}
