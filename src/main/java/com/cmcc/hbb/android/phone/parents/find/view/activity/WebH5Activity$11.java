/*
 * Dismisses a MaterialDialog when this listener's view is clicked, but only after a one-second
 * repeat-click filter lets the click through. onClick wraps the call in an AspectJ join point
 * built from the static part that the class initializer prepares. It hands the join point to
 * onClickAdvice, which checks and updates the last-click state held in the FastClickBlockAspect
 * instance from aspectOf() before running onClickBody. That state lives in the aspect, not in this
 * listener.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WebH5Activity$11 implements View.OnClickListener {
    /**
     * Filled in once by initPointcuts from the static block, so it is non-null before any click
     * reaches Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final WebH5Activity activity;
    final MaterialDialog dialog;

    WebH5Activity$11(final WebH5Activity activity, final MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        /*** aop  ****/
        final JoinPoint makeJP = Factory.makeJP(WebH5Activity$11.onClickPart, this, this, v);
        // One join point goes in twice, as a JoinPoint and cast to ProceedingJoinPoint; the cast
        // succeeds only if the object makeJP returns implements both.
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        final Factory factory = new Factory("WebH5Activity.java", WebH5Activity$11.class);
        // Describes onClick as a public ("1") void method taking one View; getThis on join points
        // built from it returns this listener.
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity$11", "android.view.View", "view", "", "void"), 808);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickAdvice(final WebH5Activity$11 listener, final View view, final JoinPoint thisJoinPoint,
            final FastClickBlockAspect aspect, final ProceedingJoinPoint joinPoint) {
        // The key is this listener's hash, not the clicked View's, so repeats are counted per
        // listener instance.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: a click accepted at t=5000 ms stores 5000; a click at 5600 gives 600 < 1000 and
        // is dropped; at 6000 the gap is 1000, not below it, so it runs. A true allow flag skips
        // the check once.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            // A dropped click does not update the stored time, so the window keeps counting from
            // the last accepted click.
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
                // Any Throwable from the body is printed and swallowed, so it never reaches the
                // View's click dispatch.
                listener.onClickBody(view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void onClickBody(final View view, final JoinPoint joinPoint) {
        this.dialog.dismiss();
    }
}
