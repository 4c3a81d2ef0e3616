/*
 * Handles clicks on the message-box empty button. The click goes through FastClickBlockAspect via
 * an AspectJ join point before performClick shows loading and reloads the list. The shared aspect
 * keeps the last accepted hash, last click time and an allow-fast-click flag. A repeat click on
 * the same listener within one second is logged and ignored.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Empty button listener: shows loading and reloads the list, with repeated clicks
 * on the same view within one second filtered out by {@link FastClickBlockAspect}.
 */
class MessageBoxActivity$5 implements View.OnClickListener {
    /**
     * Created once when the class loads and reused by each click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Gives performClick access to mEmptyLayout and refreshData.
     */
    final MessageBoxActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MessageBoxActivity.java", MessageBoxActivity$5.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxActivity$5", "android.view.View", "v", "",
                "void"), 122);
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as this and target, and the clicked View as its
        // argument.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithFastClickBlock(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickWithFastClickBlock(MessageBoxActivity$5 listener, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The hash is taken from this listener, which the join point reports as this, not from the
        // View.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Same view clicked again within one second: skip
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            // Dropped clicks only log and leave the stored time alone: after an accepted click at
            // 0 ms, a click at 999 ms is dropped and one at 1000 ms is allowed.
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Accepting a click resets the allow flag and stores this hash and the current time
            // for the next comparison.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            // Throwables from performClick are printed and not rethrown, so the click never
            // throws.
            try {
                performClick(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    MessageBoxActivity$5(MessageBoxActivity activity) {
        this.activity = activity;
    }

    private static final void performClick(MessageBoxActivity$5 listener, View v, JoinPoint point) {
        // Shows loading before refreshData; the callback then swaps in content, empty or error.
        listener.activity.mEmptyLayout.showLoading();
        listener.activity.refreshData();
    }
}
