/*
 * Closes a MaterialDialog and then either finishes WebH5Activity or moves its web view back one
 * page, behind the same one-second repeat-click filter. onClick builds a join point from the
 * static part prepared in the class initializer and passes it to onClickAdvice. That method reads
 * and writes the last-click state in the FastClickBlockAspect from aspectOf() and calls
 * onClickBody only for an accepted click. The exitNow flag fixed at construction picks between
 * leaving and going back.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WebH5Activity$12 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final WebH5Activity activity;
    final MaterialDialog dialog;
    /**
     * When true, a click always finishes the activity, whatever the web view's history holds.
     */
    final boolean exitNow;

    WebH5Activity$12(final WebH5Activity activity, final MaterialDialog dialog, final boolean exitNow) {
        this.activity = activity;
        this.dialog = dialog;
        this.exitNow = exitNow;
    }

    @Override
    public void onClick(final View v) {
        /*** aop  ****/

        final JoinPoint makeJP = Factory.makeJP(WebH5Activity$12.onClickPart, this, this, v);
        onClickAdvice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        final Factory factory = new Factory("WebH5Activity.java", WebH5Activity$12.class);
        // The signature names onClick with one View argument; getThis on the resulting join point
        // yields this listener, whose hash is the filter key.
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity$12", "android.view.View", "view", "", "void"), 814);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickAdvice(final WebH5Activity$12 listener, final View view, final JoinPoint thisJoinPoint,
            final FastClickBlockAspect aspect, final ProceedingJoinPoint joinPoint) {
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: the first click stores its time; a second click 300 ms later on this same
        // listener is dropped, while one on another listener instance has a different hash and
        // passes.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Resetting the allow flag means an allowance covers a single click only.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                listener.onClickBody(view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void onClickBody(final View view, final JoinPoint joinPoint) {
        // The dialog is dismissed first on both paths, so it is gone before the activity finishes
        // or navigates.
        this.dialog.dismiss();
        // Example: with exitNow false and history available, the else path runs goBack then
        // reload; with exitNow false and no history, the activity finishes instead.
        if (this.exitNow || !this.activity.webView.canGoBack()) {
            this.activity.finish();
            return;
        }
        this.activity.webView.goBack();
        // Called only after goBack, so it runs after the history step.
        this.activity.reload();
    }
}
