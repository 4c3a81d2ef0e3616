/*
 * Click listener that dismisses a MaterialDialog supplied at construction, with every click first
 * passed through a fast-click filter. onClick wraps the click in a join point and hands it to
 * onClickAdvice. onClickAdvice reads and updates the timing state held through
 * FastClickBlockAspect, and calls onClickBody only when the click is let through; only onClickBody
 * touches the dialog.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassgroupHbbFragment$15 implements android.view.View.OnClickListener {
    /**
     * The static initializer sets this before any instance exists, so onClick can rely on it being
     * non-null when it passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ClassgroupHbbFragment fragment;
    final MaterialDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassgroupHbbFragment.java", ClassgroupHbbFragment$15.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ClassgroupHbbFragment$15", "android.view.View", "view", "", "void"), 504);
    }

    ClassgroupHbbFragment$15(ClassgroupHbbFragment classgroupHbbFragment, MaterialDialog materialDialog) {
        this.fragment = classgroupHbbFragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
        // The join point records this listener as its this object, and onClickAdvice uses that
        // object's hash to tell repeated clicks apart.
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(ClassgroupHbbFragment$15 listener, View view,
            JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // This hashes the listener, not the clicked view, so the filter keys on this listener
        // instance.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: an accepted click at 0 ms, then a second one at 600 ms with the flag still
        // false and the same hash, gives 600 < 1000 and is dropped; a click at 1200 ms runs. A
        // dropped click leaves the stored time as it was, so the window counts from the last
        // accepted click.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The flag, hash and time are stored before the body runs, so a second click within a
            // second is filtered even if the body throws.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                onClickBody(listener, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void onClickBody(ClassgroupHbbFragment$15 listener, View view, JoinPoint point) {
        listener.dialog.dismiss();
    }
}
