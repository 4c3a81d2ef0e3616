/*
 * Handles a tap by opening SearchCategroyActivity from the fragment's activity. onClick builds a
 * join point from the class's static part and passes it, with the shared FastClickBlockAspect
 * instance, to onClickAdvice. The advice filters repeated clicks, records the accepted one on the
 * aspect and then calls onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.activity.SearchCategroyActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$6 implements View.OnClickListener {
    final HomeFragment homeFragment;

    @Override
    public void onClick(View view) {
        // The static part must already be set by the static block, which runs when the class
        // loads, before any click can arrive.
        JoinPoint point = Factory.makeJP(staticPart, this, this, view);
        HomeFragment$6.onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(HomeFragment$6 _this, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The key comes from the join point's this object, which is this listener, so repeats are
        // tracked per listener instance.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: with the flag cleared and the same key stored, a click 999 ms after the last
        // accepted one is dropped, while one at 1000 ms runs because the comparison is strict.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        } else {
            // The three writes store the state that the next click is checked against; this state
            // is shared with every other listener using the same aspect.
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
            try {
                // Exceptions from starting the activity are printed and not rethrown.
                onClickBody(_this, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    HomeFragment$6(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    private static final void onClickBody(HomeFragment$6 _this, View view, JoinPoint point) {
        SearchCategroyActivity.showActivity(_this.homeFragment.getActivity());
    }

    /**
     * Holds the method-execution static part describing onClick, shared by all instances.
     */
    private static JoinPoint.StaticPart staticPart;
    static {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$6.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$6", "android.view.View", "v", "", "void"), 345);
    }
}
