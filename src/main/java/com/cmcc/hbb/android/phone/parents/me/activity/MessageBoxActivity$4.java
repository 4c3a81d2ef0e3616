/*
 * Handles clicks on the message-box error button. Each click builds an AspectJ join point and
 * passes it through FastClickBlockAspect's check. Only then does performClick show loading and
 * reload the list. The aspect instance from aspectOf holds the last accepted hash, the last click
 * time and an allow-fast-click flag. A second click on the same listener within one second is
 * logged and dropped.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Error button listener: shows loading and reloads the list, with repeated clicks
 * on the same view within one second filtered out by {@link FastClickBlockAspect}.
 */
class MessageBoxActivity$4 implements View.OnClickListener {
    /**
     * Built once in the static initializer; every click's join point reuses it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Supplies the mEmptyLayout and refreshData that performClick calls.
     */
    final MessageBoxActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MessageBoxActivity.java", MessageBoxActivity$4.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxActivity$4", "android.view.View", "v", "",
                "void"), 115);
    }

    @Override
    public void onClick(View v) {
        // This listener is passed as both this and target, and the clicked View as the only
        // argument.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithFastClickBlock(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickWithFastClickBlock(MessageBoxActivity$4 listener, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The hash comes from the join point's this, which is this listener object, not the View
        // v.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Same view clicked again within one second: skip
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            // A blocked click only logs, and the stored time is not updated, so the window counts
            // from the last accepted click: accepted at 0 ms, a click at 600 ms is dropped, and
            // one at 1000 ms passes because 1000 < 1000 is false.
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // An accepted click clears the allow flag and records this hash and the current time,
            // which the next click is compared against.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any Throwable from performClick is printed and swallowed, so onClick never throws.
            try {
                performClick(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    MessageBoxActivity$4(MessageBoxActivity activity) {
        this.activity = activity;
    }

    private static final void performClick(MessageBoxActivity$4 listener, View v, JoinPoint point) {
        // Loading is shown first; RefreshCallback later replaces it with content, empty or error.
        listener.activity.mEmptyLayout.showLoading();
        listener.activity.refreshData();
    }
}
