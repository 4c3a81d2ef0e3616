/*
 * Handles the empty-state bind button of the time card list by filtering repeat clicks and then
 * opening the bind screen for a result. The static block builds an AspectJ join-point description
 * once. Each onClick then wraps the click in a join point whose this object is the listener.
 * blockFastClick checks and updates the click record kept on the FastClickBlockAspect instance
 * before calling doClick.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BindClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    final TimecardListActivity activity;

    static {
        // Must run before any onClick, because every join point is built from clickStaticPart.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TimecardListActivity.java", BindClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.timecard.activity.TimecardListActivity$4", "android.view.View", "v",
                        "", "void"), 125);
    }

    BindClickListener(TimecardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        blockFastClick(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Ignores a repeated click on the same listener within one second
    private static void blockFastClick(BindClickListener listener, View v,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: a click at 5000 ms stores this hash and 5000. Another click at 5600 ms is
        // dropped (600 < 1000) without touching the stored time. A click at 6200 ms runs and
        // stores 6200. If the allow flag is set elsewhere, it lets one click through, since every
        // accepted click resets it to false.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            // A throwable from the bind action is printed and swallowed, so it never reaches the
            // view's click dispatch.
            try {
                doClick(listener, v);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static void doClick(BindClickListener listener, View v) {
        // Request code 1 equals the activity's REQUEST_CODE_BIND, although onActivityResult
        // reloads on any RESULT_OK.
        BindTimecardActivity.showActivityForResult(listener.activity, 1);
    }
}
