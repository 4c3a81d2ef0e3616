/*
 * Dismisses a dialog and then opens the permission settings screen for the fragment's host
 * activity on click, with repeated clicks filtered out. onClick builds a join point from this
 * listener and the view. handleClickAdvice checks the last accepted click on the shared
 * FastClickBlockAspect instance, and handleClick performs both steps in order.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.PermissionSetting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PermissionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final BabyFragment fragment;
    final MaterialDialog dialog;

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        handleClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BabyFragment.java", PermissionClickListener.class);
        String methodName = "onClick";
        String methodClassName = "com.cmcc.hbb.android.phone.parents.main.fragment.BabyFragment$15";
        String methodParamsString = "android.view.View";
        String paramsNameString = "view";
        // The signature describes onClick taking a single View parameter named view and returning
        // void, marked as a method-execution join point.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", methodName, methodClassName, methodParamsString, paramsNameString, "", "void"), 1107);
    }

    static
    {
        initJoinPoints();
    }

    PermissionClickListener(BabyFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    // Drops a repeated click on the same listener within one second
    private static final void handleClickAdvice(PermissionClickListener listener, View view, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // All three conditions must hold for a click to be dropped. For example, this listener
        // clicked 999 ms after its last accepted click is dropped, while a click 1000 ms after
        // runs, because the check is strictly less than 1000.
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspectInstance)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The click's details are stored before handleClick runs, so a click that then fails
            // with an exception still counts as the last accepted one.
            FastClickBlockAspect.setAllowFastClick(aspectInstance,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspectInstance,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspectInstance,
                    System.currentTimeMillis());
            try {
                handleClick(listener, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void handleClick(PermissionClickListener paramPermissionClickListener, View view, JoinPoint joinPoint)
    {
        // Dismissing first closes the dialog before the settings screen is started from the same
        // activity.
        paramPermissionClickListener.dialog.dismiss();
        PermissionSetting.startActivity(paramPermissionClickListener.fragment.getActivity());
    }
}
