/*
 * Reloads WebH5Activity's page on click, at most once per mCanReload grant, behind a one-second
 * repeat-click filter. onClick builds a join point from the static part set in the class
 * initializer and passes it to onClickAdvice. That method compares this listener's hash and the
 * time against state in the FastClickBlockAspect from aspectOf(). Only an accepted click reaches
 * onClickBody, which reads and writes the activity's mCanReload flag and starts its
 * countDownTimer.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WebH5Activity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final WebH5Activity activity;

    WebH5Activity$5(final WebH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        /*** aop  ****/
        final JoinPoint makeJP = Factory.makeJP(WebH5Activity$5.onClickPart, this, this, v);
        // The join point is passed both as JoinPoint and as ProceedingJoinPoint; the advice uses
        // only the latter.
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        final Factory factory = new Factory("WebH5Activity.java", WebH5Activity$5.class);
        // The "v" here is the recorded parameter name; throttling does not depend on it.
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity$5", "android.view.View", "v", "", "void"), 462);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickAdvice(final WebH5Activity$5 listener, final View view, final JoinPoint thisJoinPoint,
            final FastClickBlockAspect aspect, final ProceedingJoinPoint joinPoint) {
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Both conditions must hold to drop a click: same listener hash and less than 1000 ms
        // since the last accepted click.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            // Logs and returns; no state changes, so a burst of taps is measured from its first
            // accepted click.
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // Errors from loadUrl or the timer are printed here, not propagated.
                listener.onClickBody(view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void onClickBody(final View view, final JoinPoint joinPoint) {
        // A second guard, separate from the time filter: once cleared below, later clicks do
        // nothing until mCanReload is set true again.
        if (this.activity.mCanReload) {
            this.activity.loadUrl();
            // Cleared right after loadUrl, before the timer starts, so a click arriving while the
            // timer runs finds the flag false.
            this.activity.mCanReload = false;
            this.activity.countDownTimer.start();
        }
    }
}
