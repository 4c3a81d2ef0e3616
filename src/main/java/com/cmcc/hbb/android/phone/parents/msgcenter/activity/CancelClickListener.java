/*
 * Handles the cancel button of the delete confirm dialog by dismissing it. Each click is first
 * passed through a fast-click filter. onClick wraps the click in an AspectJ join point built from
 * a static part prepared once when the class loads. onClickAdvice consults and updates the state
 * held in the FastClickBlockAspect instance, and only then runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    final AttendanceRecordActivity activity;
    final MaterialDialog dialog;

    CancelClickListener(AttendanceRecordActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener itself is passed as both this and target, with the view as the argument.
        // getThis() in the advice therefore returns this listener.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static void onClickBody(CancelClickListener listener, View v, JoinPoint point) {
        listener.dialog.dismiss();
    }


    /**
     * This is filled once by the static initializer, before any onClick can run, and is reused for
     * every join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        preClinit();
    }

    // Drops a repeated click on the same view within one second
    private static void onClickAdvice(CancelClickListener listener, View v,
            JoinPoint thisJoinPoint, FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // The hash compared here is the listener's, not the clicked view's.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // For example, with the flag false and the same listener, a click at t=5000 ms followed by
        // one at t=5600 ms gives 600 < 1000, so the second click is dropped. A click at t=6200 ms
        // passes because the stored time is still 5000. Dropped clicks do not update that time.
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspectInstance)
                < 1000L) {
            // A dropped click only logs a debug line under the aspect's tag, and the dialog stays
            // open.
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // A click that passes resets the flag and records this listener's hash and the current
            // time, which opens the next one-second window.
            FastClickBlockAspect.setAllowFastClick(aspectInstance,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspectInstance,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspectInstance,
                    System.currentTimeMillis());
            // Anything thrown by the body is printed and swallowed, so it never propagates back to
            // the view's click dispatch.
            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("AttendanceRecordActivity.java", CancelClickListener.class);
        // Describes onClick(View) returning void as a method-execution join point, for use in
        // every makeJP call above.
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.AttendanceRecordActivity$4", "android.view.View", "v", "", "void"), 140);
    }


}
