/*
 * Opens the search screen with an empty keyword and label type "0" when the search text field is
 * tapped, but drops a repeat tap on the same listener within one second. The last-click record
 * lives in the shared FastClickBlockAspect singleton, so other listeners that use it overwrite
 * this one's record.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class KeywordClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SearchCategroyActivity activity;

    static {
        Factory factory = new Factory("SearchCategroyActivity.java", KeywordClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.main.activity.KeywordClickListener", "android.view.View", "v",
                "", "void"), 75);
    }

    KeywordClickListener(SearchCategroyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) point;
        // The listener is identified by its hash code, so a tap on another listener never counts
        // as a repeat of this one.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // 同一监听在1秒内重复点击则忽略
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            // Reached when no fast-click allowance is set, this listener gave the last accepted
            // click and under 1000 ms have passed; e.g. accepted at t=5000, a tap at t=5600 stops
            // here without updating the time, so a tap at t=6001 goes through.
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Any allowance is used up here, and the click is recorded before navigating, so a
            // failed navigation still starts a new window.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                activity.showSearchActivity("", "0", "");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
