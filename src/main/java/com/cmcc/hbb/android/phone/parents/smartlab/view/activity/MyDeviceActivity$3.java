/*
 * Handles a click by reloading the activity's page when its mCanReload flag allows it, then
 * clearing the flag and starting its countDownTimer. Each click first passes a filter that reads
 * and writes state held by the FastClickBlockAspect instance from aspectOf(): the last hash code,
 * the last click time and an allow flag. That state is shared with every other listener using the
 * same instance. The join-point static part is created once, when the class is initialized, and
 * reused by every click.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyDeviceActivity$3 implements View.OnClickListener {
    /**
     * Set by initStaticParts from the static block, so it is in place before any onClick builds a
     * join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MyDeviceActivity activity;

    private static void initStaticParts() {
        Factory factory = new Factory("MyDeviceActivity.java", MyDeviceActivity$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.smartlab.view.activity.MyDeviceActivity$3", "android.view.View", "view", "", "void"), 230);
    }

    MyDeviceActivity$3(MyDeviceActivity mainActivity) {
        this.activity = mainActivity;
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
    private static final void onClickAdvice(MyDeviceActivity$3 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The listener's hash code, not the view's, identifies the click source, so two clicks
        // routed to this listener match even if they come from different views.
        int ref = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when all three conditions hold. Example: the last accepted click
        // was at 5000 ms. A repeat at 5600 gives 600 < 1000 and is dropped, while one at 6200
        // gives 1200 and runs. A dropped click does not update the stored time, so the window
        // always runs from the last accepted click.
        if (!FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) == ref
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        // Recorded before the body runs, so even a click whose body throws counts for the next
        // one-second check.
        FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
        FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, ref);
        FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
        try {
            onClickBody(listener, view, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private static final void onClickBody(MyDeviceActivity$3 listener, View view, JoinPoint joinPoint) {
        // The flag gates reloads. Once it is cleared below, further clicks do nothing until other
        // code sets mCanReload back to true.
        if (listener.activity.mCanReload) {
            listener.activity.loadUrl();
            listener.activity.mCanReload = false;
            listener.activity.countDownTimer.start();
        }
    }
}
