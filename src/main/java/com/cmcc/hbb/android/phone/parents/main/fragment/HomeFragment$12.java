/*
 * Opens publishWindow centred over the window that holds topView when the listener is clicked,
 * with no x or y offset. The click first goes through onClickAdvice, which keeps the listener's
 * hash code and click time in FastClickBlockAspect and skips a second click from the same listener
 * less than 1000 ms after the last accepted one.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.Gravity;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$12 implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeFragment$12( HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void onClick(View view) {
      JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
      // aspectOf() gives the aspect instance whose stored hash and time are compared here, so a
      // click handled by another listener that uses it replaces the stored hash and lets the next
      // click here through at once.
      onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(HomeFragment$12 homeFragment$12, View view, JoinPoint joinPoint) {
        homeFragment$12.homeFragment.publishWindow.showAtLocation(homeFragment$12.homeFragment.topView, Gravity.CENTER, 0, 0);
    }

    private static final void onClickAdvice(HomeFragment$12 homeFragment$12, View view, JoinPoint joinPoint,
                                            FastClickBlockAspect fastClickAspect,
                                            ProceedingJoinPoint proceedingJoinPoint) {
      // 同一对象1秒内的重复点击被过滤
      int mDecodeSource = proceedingJoinPoint.getThis().hashCode();
      if (!FastClickBlockAspect.isAllowFastClick(fastClickAspect)) {
        int mLastViewHashCode = FastClickBlockAspect.getLastViewHashCode(fastClickAspect);
        long mLastClickTime = FastClickBlockAspect.getLastClickTime(fastClickAspect);
        if (mLastViewHashCode == mDecodeSource && System.currentTimeMillis() - mLastClickTime < 1000) {
          KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
          return;
        }
      }
      FastClickBlockAspect.setAllowFastClick(fastClickAspect, false);
      FastClickBlockAspect.setLastViewHashCode(fastClickAspect, mDecodeSource);
      FastClickBlockAspect.setLastClickTime(fastClickAspect, System.currentTimeMillis());
      try {
        onClickBody(homeFragment$12, view, proceedingJoinPoint);
      } catch (Throwable e) {
        // An error thrown while showing the popup is printed and swallowed, so it does not
        // propagate out of onClick to the view.
        e.printStackTrace();
      }
    }

  static {
    initJoinPoints();
  }

  private static JoinPoint.StaticPart onClickStaticPart;

  private static void initJoinPoints() {
    Factory factory = new Factory("HomeFragment.java", HomeFragment$12.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$12",
                        "android.view.View", "v", "", "void"), 397);
  }

}
