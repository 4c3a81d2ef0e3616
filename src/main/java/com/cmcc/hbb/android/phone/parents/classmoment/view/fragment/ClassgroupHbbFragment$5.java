/*
 * Click listener that switches the fragment's layout to loading and triggers a data refresh, with
 * repeat clicks filtered first. onClick packs the click into a join point whose this object is the
 * listener and passes it to onClickAdvice. That method checks the shared fast-click state, records
 * the accepted click and then runs onClickBody. Its body matches the one in
 * ClassgroupHbbFragment$4, but it is a separate instance, so the two filter independently of each
 * other.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassgroupHbbFragment$5 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ClassgroupHbbFragment fragment;

    static {
        // This runs once when the class loads and must finish before onClick can build a join
        // point.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassgroupHbbFragment.java", ClassgroupHbbFragment$5.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ClassgroupHbbFragment$5", "android.view.View", "v", "", "void"), 248);
    }

    ClassgroupHbbFragment$5(ClassgroupHbbFragment classgroupHbbFragment) {
        this.fragment = classgroupHbbFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(ClassgroupHbbFragment$5 listener, View view,
            JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // Since the hash is of the listener, a click on ClassgroupHbbFragment$4 in between
        // replaces the stored hash and lets the next click here through.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // A click is filtered only within a window of under 1000 ms since the last accepted click;
        // at exactly 1000 ms the click runs.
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
            try {
                // A throwable from showLoading or refreshData is caught and printed after the
                // click has already been recorded.
                onClickBody(listener, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void onClickBody(ClassgroupHbbFragment$5 listener, View view, JoinPoint point) {
        // The loading display is shown first, so the layout is in its loading state while
        // refreshData runs.
        listener.fragment.elayout.showLoading();
        listener.fragment.refreshData();
    }
}
