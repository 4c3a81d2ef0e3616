/*
 * Closes the confirmation dialog that VideoControlActivity shows after a video result, behind the
 * same one-second debounce as the activity's other buttons. onClick wraps the call in an AspectJ
 * join point and passes it to onClickBlockingFastClick together with the FastClickBlockAspect
 * singleton. The singleton's allow flag, last listener hash and last click time decide whether
 * handleClick runs. The activity creates a new listener for each dialog, so each listener holds
 * exactly one dialog.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PositiveButtonClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final VideoControlActivity activity;
    /**
     * The dialog this button dismisses. The activity creates it and passes it in, and the listener
     * only ever dismisses it.
     */
    final MaterialDialog dialog;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("VideoControlActivity.java", PositiveButtonClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.smartlab.view.activity.PositiveButtonClickListener",
                        "android.view.View", "v", "", "void"), 202);
    }

    PositiveButtonClickListener(VideoControlActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickBlockingFastClick(v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Ignores a second click on the same listener within one second
    private void onClickBlockingFastClick(View v, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisObjHashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
            // The time is recorded before dismissing, so a double tap within 1000 ms, for example
            // at 0 and 400 ms, dismisses only once.
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
            try {
                handleClick(v);
            } catch (Throwable throwable) {
                // Failures in dismiss are printed and not rethrown to the view.
                throwable.printStackTrace();
            }
        }
    }

    private void handleClick(View v) {
        dialog.dismiss();
    }
}
