/*
 * Click listener that puts a CheckinRecordActivity into its loading state and makes it request its
 * check-in records again, once a shared FastClickBlockAspect instance accepts the click. onClick
 * builds a join point for each call and passes it to onClickAdvice. That method checks the
 * listener's hash code and the elapsed time against the last click stored in the aspect, then
 * either logs and ignores the click or stores it and runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckinRecordActivity$4 implements View.OnClickListener {
  /**
   * Built once in the static initializer to describe onClick, then shared by every join point made
   * for this class.
   */
  private static JoinPoint.StaticPart onClickStaticPart;

  final CheckinRecordActivity activity;

  static {
    preClinit();
  }

  CheckinRecordActivity$4(
      CheckinRecordActivity activity) {
    this.activity = activity;
  }

  private static void preClinit() {
    Factory factory = new Factory("CheckinRecordActivity.java", CheckinRecordActivity$4.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinRecordActivity$4", "android.view.View", "v", "", "void"), 128);
  }

  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
    // Every click goes through the advice below. onClickBody holds the actual action.
    onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  private static final void onClickBody(CheckinRecordActivity$4 listener, View v, JoinPoint joinPoint) {
    listener.activity.mEmptyLayout.showLoading();
    listener.activity.refreshData();
  }

  // Drops a repeated click on the same view within one second
  private static final void onClickAdvice(CheckinRecordActivity$4 listener, View v,
      JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
    // The hash comes from this listener, not from the View argument, so all clicks routed through
    // it are treated as one target.
    int thisObjHashCode = proceedingJoinPoint.getThis().hashCode();
    // A click is ignored only if fast clicks are off, the stored hash matches, and under 1000 ms
    // have passed; a click 300 ms after the previous one is ignored, one 1500 ms later runs.
    if (!FastClickBlockAspect.isAllowFastClick(aspect)
        && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
        && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
      KLog.d(FastClickBlockAspect.getTag(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
    } else {
      // State is updated before running the body: the allow flag goes back to false, and the hash
      // and time become the reference for the next click.
      FastClickBlockAspect.setAllowFastClick(aspect, false);
      FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
      FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
      // A Throwable from the reload is only printed, so onClick always returns normally.
      try {
        onClickBody(listener, v, proceedingJoinPoint);
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }
  }
}
