/*
 * Handles the retry button shown in the list's error state: after the repeat-click filter, it puts
 * the list back into loading and reloads it. A join point built from a static signature carries
 * the listener as its this object. blockFastClick compares that object's hash and the current time
 * with the record on the FastClickBlockAspect instance, then either logs and drops the click or
 * updates the record and runs doClick.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    final TimecardListActivity activity;

    static {
        // Fills clickStaticPart when the class loads; onClick reads it on every click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TimecardListActivity.java", RetryClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.timecard.activity.TimecardListActivity$3", "android.view.View", "v",
                        "", "void"), 118);
    }

    RetryClickListener(TimecardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        blockFastClick(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Ignores a repeated click on the same listener within one second
    private static void blockFastClick(RetryClickListener listener, View v,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // The click is dropped only when all three hold: fast clicks are not allowed, the stored
        // hash is this listener's, and less than 1000 ms has passed. For example, a retry at 2000
        // ms followed by another at 2400 ms is dropped. Dropped clicks leave the stored time
        // unchanged, so a click at 3100 ms runs.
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
            // A failing reload call is printed rather than thrown, which leaves the error layout
            // as it was.
            try {
                doClick(listener, v);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static void doClick(RetryClickListener listener, View v) {
        // Showing loading first replaces the error view, so the user sees progress until
        // RefreshCallback switches to content, empty or error.
        listener.activity.mEmptyLayout.showLoading();
        listener.activity.refreshData();
    }
}
