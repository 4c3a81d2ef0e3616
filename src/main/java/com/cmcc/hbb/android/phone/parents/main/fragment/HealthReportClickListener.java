/*
 * Opens the health-report web page when its view is clicked, behind the one-second repeat filter.
 * The join point built in onClick carries this listener, and handleClickAdvice keys the filter on
 * that listener's hash code. It records the click time on the shared FastClickBlockAspect instance
 * and then calls handleClick, which builds the page URL and starts PureH5Activity from the
 * fragment's host activity.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HealthReportClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final BabyFragment fragment;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        handleClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initJoinPoints() {
        // The file name, declaring type and signature strings only label the join point. The
        // advice below reads just getThis(), so these labels do not change which clicks are
        // dropped.
        Factory factory = new Factory("BabyFragment.java", HealthReportClickListener.class);
        String methodName = "onClick";
        String methodClassName = "com.cmcc.hbb.android.phone.parents.main.fragment.BabyFragment$5";
        String methodParamsString = "android.view.View";
        String paramsNameString = "v";
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", methodName, methodClassName, methodParamsString, paramsNameString, "", "void"), 298);
    }

    static
    {
        initJoinPoints();
    }

    HealthReportClickListener(BabyFragment fragment) {
        this.fragment = fragment;
    }

    // Drops a repeated click on the same listener within one second
    private static final void handleClickAdvice(HealthReportClickListener listener, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // The filter record lives on the instance returned by aspectOf(), which every listener
        // here uses. A click on another listener replaces this stored hash, so the next click here
        // is let through at once.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspectInstance)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.setAllowFastClick(aspectInstance,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspectInstance,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspectInstance,
                    System.currentTimeMillis());
            try {
                handleClick(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void handleClick(HealthReportClickListener paramHealthReportClickListener, View v, JoinPoint joinPoint)
    {
        // getParentCMSParams() is called on every click, so its parameters are appended afresh
        // each time. The final false is passed through to showActivity unchanged.
        String h5Url = EnvUrlConstants.HEALTH_REPORTS_ENDPOINT + UrlConstants.getParentCMSParams();
        PureH5Activity.showActivity(paramHealthReportClickListener.fragment.getActivity(), h5Url, false);
    }
}
