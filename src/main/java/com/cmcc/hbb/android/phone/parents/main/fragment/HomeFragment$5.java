/*
 * Handles a tap by opening PureH5Activity with the link of the fragment's mTopAdEntity. onClick
 * wraps each click in an AspectJ join point and passes it, with the FastClickBlockAspect
 * singleton, to onClickAdvice. The advice reads and updates the throttle state kept on that shared
 * aspect, and only then runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$5 implements View.OnClickListener {
    final HomeFragment homeFragment;

    @Override
    public void onClick(View view) {
        // The listener is passed as both the this and the target of the join point, so
        // joinPoint.getThis() in the advice returns this listener.
        JoinPoint point = Factory.makeJP(staticPart, this, this, view);
        HomeFragment$5.onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(HomeFragment$5 _this, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The throttle key is the listener's hash code, not the clicked view's, so a click on
        // another listener replaces the stored key and is never dropped against this one.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // All three conditions must hold to drop a click. Example: a click accepted at 5000 ms
        // followed by one at 5600 ms gives 600 < 1000 and is dropped, while one at 6100 ms gives
        // 1100 and runs.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        } else {
            // Resetting the allow flag limits any exemption set on the aspect to one click. Only
            // accepted clicks record a time, so dropped clicks do not extend the window.
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
            try {
                // A Throwable from the body is printed and swallowed here, so it never reaches the
                // view's click dispatch.
                onClickBody(_this, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    HomeFragment$5(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    private static final void onClickBody(HomeFragment$5 _this, View view, JoinPoint point) {
        // With no ad entity the tap does nothing, but it has still been recorded as an accepted
        // click by the advice.
        if (_this.homeFragment.mTopAdEntity != null) {
            PureH5Activity.showActivity(_this.homeFragment.getActivity(), _this.homeFragment.mTopAdEntity.getLink_url(), false);
        }
    }

    private static JoinPoint.StaticPart staticPart;
    static {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$5.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$5", "android.view.View", "v", "", "void"), 337);
    }
}
