/*
 * Reload action for the empty layout's button: it shows the loading state and asks the activity to
 * fetch attendances again. Each click is wrapped in an AspectJ join point from a static part
 * prepared at class load. It is then passed through the one-second fast-click advice, which uses
 * the FastClickBlockAspect state, before onClickBody runs.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryLoadClickListener implements View.OnClickListener {
    final AttendanceRecordActivity activity;

    RetryLoadClickListener(AttendanceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * The loading state is set before the request so the empty view is replaced while waiting.
     * refreshData needs mPresenter, which bindData assigns.
     */
    private static void onClickBody(RetryLoadClickListener listener, View v, JoinPoint point) {
        listener.activity.mEmptyLayout.showLoading();
        listener.activity.refreshData();
    }


    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        preClinit();
    }

    // Drops a repeated click on the same view within one second
    private static void onClickAdvice(RetryLoadClickListener listener, View v,
            JoinPoint thisJoinPoint, FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // The compared hash belongs to this listener, taken from getThis().
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // For example, a retry tap at t=2000 ms runs. A second tap at t=2500 ms on the same
        // listener is dropped, since 500 < 1000 and the flag is false. A tap at t=3100 ms runs
        // again.
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspectInstance)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.setAllowFastClick(aspectInstance,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspectInstance,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspectInstance,
                    System.currentTimeMillis());
            // Exceptions from the reload are printed and swallowed, so the empty layout keeps
            // whatever state it had reached.
            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("AttendanceRecordActivity.java", RetryLoadClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.AttendanceRecordActivity$2", "android.view.View", "v", "", "void"), 81);
    }


}
