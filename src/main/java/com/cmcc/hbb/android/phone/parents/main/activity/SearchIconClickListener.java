/*
 * Opens the search screen with an empty keyword and label type "0" when the search icon is tapped,
 * and ignores a second tap on the same listener inside one second. It reads and writes the
 * last-click hash, time and allowance on the FastClickBlockAspect singleton, which it shares with
 * other listeners that use it.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchIconClickListener implements View.OnClickListener {
    /**
     * Created a single time by the static block and shared by every join point made in onClick.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SearchCategroyActivity activity;

    static {
        Factory factory = new Factory("SearchCategroyActivity.java", SearchIconClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.main.activity.SearchIconClickListener", "android.view.View", "v",
                "", "void"), 81);
    }

    SearchIconClickListener(SearchCategroyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) point;
        // Repeat detection compares this listener's hash code, not the tapped view's.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // 同一监听在1秒内重复点击则忽略
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            // Taken only when no allowance is set, the last accepted click was this listener's and
            // less than 1000 ms have passed; a tap at t=2000 after one accepted at t=1200 is
            // dropped, and the stored time stays at 1200.
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            // Recording happens before the search screen opens, so even a failed open resets the
            // one-second window.
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // Any Throwable from opening search is printed and swallowed, so the click handler
                // never throws.
                activity.showSearchActivity("", "0", "");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
