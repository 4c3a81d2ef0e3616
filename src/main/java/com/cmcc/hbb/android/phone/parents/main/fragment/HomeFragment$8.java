/*
 * Handles a tap on the fragment's empty layout and picks an action from the message it shows.
 * onClick builds a join point and routes it through onClickAdvice, which consults the shared
 * FastClickBlockAspect state before calling onClickBody. The body compares mEmptyLayout's error
 * message with two strings that HomeFragment_ViewBinding loads from resources when the fragment is
 * bound.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class HomeFragment$8 implements View.OnClickListener {
    final HomeFragment homeFragment;

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(staticPart, this, this, view);
        HomeFragment$8.onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(HomeFragment$8 _this, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The throttle key is this listener's hash, so taps on the empty layout are throttled
        // separately from other listeners only while no other listener has clicked in between.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: last accepted click at 10000 ms, flag cleared, same key, and a new tap at 10400
        // ms gives 400 < 1000, so it is logged and ignored.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        } else {
            // The aspect state is updated only on this branch, so the one-second window counts
            // from the last accepted click.
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClickBody(_this, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    HomeFragment$8(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    private static final void onClickBody(HomeFragment$8 _this, View view, JoinPoint point) {
        // equals is called on the resource string, so a null error message matches neither case
        // and falls through to the retry branch.
        if (_this.homeFragment.empty_common_not_create_baby.equals(_this.homeFragment.mEmptyLayout.getErrorMessage())) {
            // For the not-created-baby message, SelectIndexEvent(1) is posted on the default
            // EventBus, so the response happens in whatever subscriber handles that event.
            EventBus.getDefault().post(new SelectIndexEvent(1));
        } else if (_this.homeFragment.empty_common_not_join_class.equals(_this.homeFragment.mEmptyLayout.getErrorMessage())) {
            _this.homeFragment.openJoinClassH5();
        } else {
            // Any other message is treated as a load error and retried: loading is shown, then
            // data is refreshed.
            _this.homeFragment.mEmptyLayout.showLoading();
            _this.homeFragment.refreshData();
        }
    }

    private static JoinPoint.StaticPart staticPart;
    static {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$8.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$8", "android.view.View", "v", "", "void"), 359);
    }
}
