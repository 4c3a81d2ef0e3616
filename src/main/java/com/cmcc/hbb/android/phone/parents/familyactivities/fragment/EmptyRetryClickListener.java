/*
 * Reloads the family activity list when the empty-state retry button is clicked, but drops repeat
 * clicks. onClick builds a join point from the static part that preClinit prepares once, then
 * passes it with the shared FastClickBlockAspect instance to the guard. The guard reads and
 * updates the aspect's last hash code, last click time and allow flag. Only then does it call the
 * body, which asks the fragment to refresh.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmptyRetryClickListener implements View.OnClickListener {
    /**
     * Set once, in the static initializer, before any onClick can read it in makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final FamilyActivityFragment fragment;

    static {
        preClinit();
    }

    EmptyRetryClickListener(FamilyActivityFragment myTarget) {
        this.fragment = myTarget;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        EmptyRetryClickListener.onClickWithFastClickGuard(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // drops a repeated click on the same listener within one second
    private static final void onClickWithFastClickGuard(EmptyRetryClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect blockAspect, ProceedingJoinPoint joinPoint0) {
        // The key is the listener passed as this to makeJP, so the timer is per listener. Example:
        // the last click on this listener was at t=5000, it is now t=5600 and the allow flag is
        // false. 600 < 1000, so the click is dropped. At t=6100 it runs.
        int hashcode = joinPoint0.getThis().hashCode();

        if (!FastClickBlockAspect.isAllowFastClick(blockAspect)
                && FastClickBlockAspect.getLastViewHashCode(blockAspect) == hashcode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(blockAspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        } else {
            // All three values are written before the body runs, so a click that arrives during
            // the refresh is measured from this one.
            FastClickBlockAspect.setAllowFastClick(blockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(blockAspect, hashcode);
            FastClickBlockAspect.setLastClickTime(blockAspect, System.currentTimeMillis());
            // A Throwable from the refresh is printed and not passed back to the view's click
            // dispatch.
            try { onClickBody(listener, view, joinPoint0); } catch (Throwable throwable) { throwable.printStackTrace(); }
        }
    }

    private static final void onClickBody(EmptyRetryClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.refreshData();
    }

    private static void preClinit() {
        Factory factory = new Factory("FamilyActivityFragment.java", EmptyRetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.familyactivities.fragment.FamilyActivityFragment$2", "android.view.View", "view", "", "void"), 127);
    }
}
