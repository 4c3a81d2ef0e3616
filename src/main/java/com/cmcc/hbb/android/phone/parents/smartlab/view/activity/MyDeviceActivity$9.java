/*
 * Closes a dialog on click. The listener holds the activity and the MaterialDialog it was
 * constructed with. Before the dismiss runs, each click is checked by the same one-second repeat
 * filter, backed by state in the FastClickBlockAspect instance from aspectOf(), and that state is
 * shared with other listeners. A click that passes overwrites that state, so it also affects
 * whether the next click on another listener sharing the instance is filtered.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyDeviceActivity$9 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MyDeviceActivity activity;
    /**
     * The dialog bound at construction. It is the only one this listener ever dismisses.
     */
    final MaterialDialog dialog;

    private static void initStaticParts() {
        Factory factory = new Factory("MyDeviceActivity.java", MyDeviceActivity$9.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.smartlab.view.activity.MyDeviceActivity$9", "android.view.View", "view", "", "void"), 441);
    }

    MyDeviceActivity$9(MyDeviceActivity mainActivity, MaterialDialog materialDialog) {
        this.activity = mainActivity;
        this.dialog = materialDialog;
    }

    static {
        initStaticParts();
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickAdvice(MyDeviceActivity$9 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Uses the listener's hash as the click source, so repeated clicks on this listener are
        // compared to each other.
        int ref = proceedingJoinPoint.getThis().hashCode();
        // Example: an accepted click at 10000 ms followed by a repeat at 10400 gives 400 < 1000,
        // so the repeat is dropped and the dialog stays open. At 11000 the gap is exactly 1000,
        // which is not below the limit, so that click proceeds.
        if (!FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) == ref
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, ref);
        FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        try {
            onClickBody(listener, view, proceedingJoinPoint);
        } catch (Throwable th) {
            // Exceptions from the body are printed and not rethrown, so a failed dismiss does not
            // propagate out of onClick.
            th.printStackTrace();
        }
    }

    private static final void onClickBody(MyDeviceActivity$9 listener, View view, JoinPoint joinPoint) {
        // Dismisses only the captured dialog and ignores the clicked view.
        listener.dialog.dismiss();
    }
}
