/*
 * Retry-style click handler that puts the fragment's layout into its loading state and reloads
 * data, after a fast-click filter. onClick wraps the click in a join point for this listener and
 * passes it to onClickAdvice. onClickAdvice drops the click if the same listener was accepted less
 * than a second ago while fast clicks are not allowed; otherwise it records the click and calls
 * onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassgroupHbbFragment$4 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The fragment whose layout and data onClickBody drives; it is set once in the constructor.
     */
    final ClassgroupHbbFragment fragment;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassgroupHbbFragment.java", ClassgroupHbbFragment$4.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ClassgroupHbbFragment$4", "android.view.View", "v", "", "void"), 241);
    }

    ClassgroupHbbFragment$4(ClassgroupHbbFragment classgroupHbbFragment) {
        this.fragment = classgroupHbbFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
        // Every click goes through onClickAdvice, so onClickBody never runs without the filter's
        // check.
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(ClassgroupHbbFragment$4 listener, View view,
            JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The key is this listener's hash, so repeat detection is per listener.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: an accepted tap at 2000 ms followed by a tap at 2300 ms gives 300 < 1000, so
        // the second tap does not start another refresh.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Time and hash are stored before the reload starts, so a slow or failing refresh
            // still blocks taps for one second.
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

    private static final void onClickBody(ClassgroupHbbFragment$4 listener, View view, JoinPoint point) {
        // The loading state is shown before refreshData is called, so the layout changes before
        // the reload request is made.
        listener.fragment.elayout.showLoading();
        listener.fragment.refreshData();
    }
}
