/*
 * Handles a tap that retries loading the home fragment's content. onClick wraps the click in a
 * join point and sends it through onClickAdvice, which uses the FastClickBlockAspect singleton's
 * stored key, time and allow flag to drop repeats. Accepted clicks reach onClickBody, which
 * switches mEmptyLayout to its loading state and then calls refreshData.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$7 implements View.OnClickListener {
    final HomeFragment homeFragment;

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(staticPart, this, this, view);
        HomeFragment$7.onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(HomeFragment$7 _this, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // Hash of this listener, since the join point's this is the listener passed to makeJP.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: two taps 300 ms apart on this retry button run the refresh only once; a third
        // tap 1200 ms after the first runs it again.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        } else {
            // Recording is done before the body runs, so a body that throws still counts as the
            // last accepted click.
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
            try {
                // Failures during refresh are printed and swallowed, so the tap never crashes the
                // click handler.
                onClickBody(_this, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    HomeFragment$7(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    private static final void onClickBody(HomeFragment$7 _this, View view, JoinPoint point) {
        // Loading is shown first so the empty layout leaves its error state before refreshData
        // starts.
        _this.homeFragment.mEmptyLayout.showLoading();
        _this.homeFragment.refreshData();
    }

    private static JoinPoint.StaticPart staticPart;
    static {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$7.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$7", "android.view.View", "v", "", "void"), 351);
    }
}
