/*
 * Dismisses a MaterialDialog from a button click, behind a one-second repeat-click guard. onClick
 * turns each click into an AspectJ join point, built from the static part that preClinit sets when
 * the class loads. onClickAdvice reads and updates the shared state in the FastClickBlockAspect
 * instance, and only then calls onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$22 implements View.OnClickListener {
    /**
     * Must be set before the first click, since onClick builds every join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MaterialDialog dialog;
    final HomeFragment fragment;

    HomeFragment$22(HomeFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        // aspectOf supplies the aspect instance whose fields hold the last accepted click's hash
        // and time.
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(HomeFragment$22 listener, View v, JoinPoint point) {
        listener.dialog.dismiss();
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(HomeFragment$22 listener, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // The aspect stores a single last hash, so a click on another guarded listener overwrites
        // it and the next click here is not blocked.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspectInstance)
                < 1000L) {
            // A dropped click only logs and leaves the stored time alone, so the one-second window
            // runs from the last accepted click.
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.setAllowFastClick(aspectInstance,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspectInstance,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspectInstance,
                    System.currentTimeMillis());
            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                // Failures in the body are printed and swallowed.
                throwable.printStackTrace();
            }
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$22.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$22", "android.view.View", "view", "", "void"), 1604);
    }

    static {
        // Sets onClickStaticPart at class load, before any join point is built.
        preClinit();
    }
}
