/*
 * Runs the fragment's openSignH5Page when clicked, behind the same one-second repeat filter as the
 * listeners beside it. onClickAdvice compares this listener's hash code and the current time
 * against the last values in FastClickBlockAspect, returns early on a match within 1000 ms, and
 * otherwise records the new values before calling onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$15 implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeFragment$15( HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void onClick(View view) {
      JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
      onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(HomeFragment$15 homeFragment$15, View view, JoinPoint joinPoint) {
        homeFragment$15.homeFragment.openSignH5Page();
    }

    private static final void onClickAdvice(HomeFragment$15 homeFragment$15, View view,
                                            JoinPoint joinPoint,
                                            FastClickBlockAspect fastClickAspect,
                                            ProceedingJoinPoint proceedingJoinPoint) {
      // 同一对象1秒内的重复点击被过滤
      int mDecodeSource = proceedingJoinPoint.getThis().hashCode();
      if (!FastClickBlockAspect.isAllowFastClick(fastClickAspect)) {
        int mLastViewHashCode = FastClickBlockAspect.getLastViewHashCode(fastClickAspect);
        long mLastClickTime = FastClickBlockAspect.getLastClickTime(fastClickAspect);
        // Both parts must hold to drop a click: a different hash means another listener was
        // clicked last, and 1000 ms or more since the last accepted click lets it through.
        if (mLastViewHashCode == mDecodeSource && System.currentTimeMillis() - mLastClickTime < 1000) {
          KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
          return;
        }
      }
      // The stored values are updated before the body runs, so a click whose body throws still
      // counts as the last accepted click for the next check.
      FastClickBlockAspect.setAllowFastClick(fastClickAspect, false);
      FastClickBlockAspect.setLastViewHashCode(fastClickAspect, mDecodeSource);
      FastClickBlockAspect.setLastClickTime(fastClickAspect, System.currentTimeMillis());
      try {
        onClickBody(homeFragment$15, view, proceedingJoinPoint);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }

  static {
    initJoinPoints();
  }

  private static JoinPoint.StaticPart onClickStaticPart;

  private static void initJoinPoints() {
    Factory factory = new Factory("HomeFragment.java", HomeFragment$15.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$15",
                        "android.view.View", "v", "", "void"), 428);
  }

}
