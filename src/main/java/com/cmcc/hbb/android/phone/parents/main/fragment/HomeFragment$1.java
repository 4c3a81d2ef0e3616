/*
 * Handles a tap on the fragment's baby switcher. With no baby it posts a SelectIndexEvent with 1
 * on the default EventBus; with two or more babies it animates ivSwitch, flips mIsTopShowNav and
 * advances vsNavSwitch. Every click first passes through onClickAdvice, which uses timing state
 * held in FastClickBlockAspect to drop a repeat click on this listener within 1000 ms before the
 * body runs.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.telvavex.hbb.android.common.utils.ArrowAnimationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class HomeFragment$1 implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeFragment$1(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        HomeFragment$1.onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    static {
      initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$1", "android.view.View", "v", "", "void"), 296);
    }

    /**
     * Declared without an initializer because the static block above runs first; adding "= null"
     * here would overwrite the value that initJoinPoints has just set.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private static final void onClickBody(HomeFragment$1 homeFragment$1, View view, JoinPoint joinPoint) {
        if (StudentDataUtils.isNotHasBaby()) { //没有宝贝
            //添加宝贝
            EventBus.getDefault().post(new SelectIndexEvent(1));
            return;
        }

        if (StudentDataUtils.getStudentCount() < 2) {
            return;
        }
        //切换宝贝
        if (homeFragment$1.homeFragment.mIsTopShowNav) {
            ArrowAnimationUtils.downToUp(homeFragment$1.homeFragment.ivSwitch);
            // Runs only while the flag is still true, before it is flipped, and brings the
            // adapter's selected position into view in recyclerViewBaby.
            homeFragment$1.homeFragment.recyclerViewBaby.scrollToPosition(homeFragment$1.homeFragment.mBabyAdapter.getSelectedPos());
        } else {
            ArrowAnimationUtils.upToDown(homeFragment$1.homeFragment.ivSwitch);
        }
        // The flag and showNext must change together on each click so the flag keeps matching the
        // shown child; returning early between them would let the two drift apart.
        homeFragment$1.homeFragment.mIsTopShowNav = !homeFragment$1.homeFragment.mIsTopShowNav;
        homeFragment$1.homeFragment.vsNavSwitch.showNext();
    }

    private static final void onClickAdvice(HomeFragment$1 homeFragment$1, View view, JoinPoint joinPoint,
            FastClickBlockAspect fastClickAspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        // 同一对象1秒内的重复点击被过滤
        int mDecodeSource = proceedingJoinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(fastClickAspect)) {
            int mLastViewHashCode = FastClickBlockAspect.getLastViewHashCode(fastClickAspect);
            long mLastClickTime = FastClickBlockAspect.getLastClickTime(fastClickAspect);
            // A filtered click returns before the time is stored, so with clicks at 0, 600 and
            // 1100 ms on this listener, the 600 one is dropped and the 1100 one runs because 1100
            // - 0 is not under 1000.
            if (mLastViewHashCode == mDecodeSource && System.currentTimeMillis() - mLastClickTime < 1000) {
                KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
                return;
            }
        }
        FastClickBlockAspect.setAllowFastClick(fastClickAspect, false);
        FastClickBlockAspect.setLastViewHashCode(fastClickAspect, mDecodeSource);
        FastClickBlockAspect.setLastClickTime(fastClickAspect, System.currentTimeMillis());
        try {
            onClickBody(homeFragment$1, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
