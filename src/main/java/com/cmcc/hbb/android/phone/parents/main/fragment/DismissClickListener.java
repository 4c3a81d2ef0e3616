/*
 * Closes a dialog on click once a repeat-click filter has passed. onClick wraps the listener and
 * the clicked view in an AspectJ join point. handleClickAdvice compares that click with the last
 * accepted click stored on the shared FastClickBlockAspect instance, and only then does
 * handleClick dismiss the dialog.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {
    /**
     * Starts as null and is then set by the static block below. That block has to stay after this
     * declaration, because an initializer placed later would reset the value to null.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final BabyFragment fragment;
    final MaterialDialog dialog;

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        handleClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BabyFragment.java", DismissClickListener.class);
        String methodName = "onClick";
        String methodClassName = "com.cmcc.hbb.android.phone.parents.main.fragment.BabyFragment$14";
        String methodParamsString = "android.view.View";
        String paramsNameString = "view";
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", methodName, methodClassName, methodParamsString, paramsNameString, "", "void"), 1113);
    }

    static
    {
        initJoinPoints();
    }

    DismissClickListener(BabyFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    // Drops a repeated click on the same listener within one second
    private static final void handleClickAdvice(DismissClickListener listener, View view, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: after an accepted click at 0 ms, a second click on this same listener at 400 ms
        // is dropped and one at 1200 ms runs. Dropped clicks do not update the stored time, so the
        // window always counts from the last accepted click.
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
            // Any throwable from the dialog call is printed and swallowed, so no exception leaves
            // the click handler.
            try {
                handleClick(listener, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void handleClick(DismissClickListener paramDismissClickListener, View view, JoinPoint joinPoint)
    {
        paramDismissClickListener.dialog.dismiss();
    }
}
