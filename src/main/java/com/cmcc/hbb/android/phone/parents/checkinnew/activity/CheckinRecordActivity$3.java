/*
 * Click listener that shows the loading view of a CheckinRecordActivity and asks it to reload its
 * check-in records, but only after a shared FastClickBlockAspect instance lets the click through.
 * onClick wraps each call in a join point and hands it to onClickAdvice. That method compares the
 * listener's hash code and the current time against the aspect's last recorded click, then either
 * logs and drops the click or records it and runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckinRecordActivity$3 implements View.OnClickListener {
  /**
   * Describes the onClick method once for the whole class; it is built in the static initializer
   * and reused by every click.
   */
  private static JoinPoint.StaticPart onClickStaticPart;

  final CheckinRecordActivity activity;

  static {
    preClinit();
  }

  CheckinRecordActivity$3(
      CheckinRecordActivity activity) {
    this.activity = activity;
  }

  private static void preClinit() {
    Factory factory = new Factory("CheckinRecordActivity.java", CheckinRecordActivity$3.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinRecordActivity$3", "android.view.View", "v", "", "void"), 121);
  }

  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
    // Every click goes through the advice below. onClickBody holds the actual action.
    onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  private static final void onClickBody(CheckinRecordActivity$3 listener, View v, JoinPoint joinPoint) {
    listener.activity.mEmptyLayout.showLoading();
    listener.activity.refreshData();
  }

  // Drops a repeated click on the same view within one second
  private static final void onClickAdvice(CheckinRecordActivity$3 listener, View v,
      JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
    // The hash is taken from the listener object itself, not from the clicked View, so every click
    // through this listener counts as the same target.
    int thisObjHashCode = proceedingJoinPoint.getThis().hashCode();
    // A click is dropped only when all three hold: fast clicks are not allowed, the target matches
    // the last one, and less than 1000 ms have passed; a repeat at 400 ms is dropped, one at 1200
    // ms passes.
    if (!FastClickBlockAspect.isAllowFastClick(aspect)
        && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
        && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
      KLog.d(FastClickBlockAspect.getTag(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
    } else {
      // The click is recorded before the body runs, so the next click is timed from this one, and
      // the allow flag is cleared so later clicks are checked again.
      FastClickBlockAspect.setAllowFastClick(aspect, false);
      FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
      FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
      // Any failure in the reload is printed and swallowed, so it never leaves onClick.
      try {
        onClickBody(listener, v, proceedingJoinPoint);
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }
  }
}
