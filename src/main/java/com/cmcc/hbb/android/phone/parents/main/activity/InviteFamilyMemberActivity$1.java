/*
 * Handles the back button click by finishing InviteFamilyMemberActivity, behind a repeat-click
 * filter. onClick wraps the call in an AspectJ join point and passes it, with the
 * FastClickBlockAspect instance from aspectOf, to onClickAdvice, which decides whether onClickBody
 * runs. The filter state (last hash, last time, allow flag) is kept in that aspect rather than in
 * this listener.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteFamilyMemberActivity$1
  implements View.OnClickListener
{
  /**
   * Built once in the static initializer before any click; onClick reads it for each join point it
   * creates.
   */
  private static JoinPoint.StaticPart pointcut = null;
  final InviteFamilyMemberActivity activity;

  static
  {
    initPointcut();
  }

  private static void initPointcut()
  {
    Factory factory = new Factory("InviteFamilyMemberActivity.java", InviteFamilyMemberActivity$1.class);
    pointcut = factory.makeSJP("method-execution",
      factory.makeMethodSig("1", "onClick",
        "com.cmcc.hbb.android.phone.parents.main.activity.InviteFamilyMemberActivity$1", "android.view.View",
        "v", "", "void"), 121);
  }

  InviteFamilyMemberActivity$1(InviteFamilyMemberActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    JoinPoint localJoinPoint = Factory.makeJP(pointcut, this, this, v);
    onClickAdvice(this, v, localJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)localJoinPoint);
  }

  // 1 秒内重复点击同一个控件时不执行点击逻辑
  private static final void onClickAdvice(InviteFamilyMemberActivity$1 listener, View v,
    JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint)
  {
    // The join point's this is the listener itself, not the clicked View, so repeats are matched
    // per listener instance.
    int thisObjHashCode = joinPoint.getThis().hashCode();
    // Skips only when all three hold; e.g. runs at t=0, skipped at t=600, runs at t=1200, since a
    // skipped click does not update the stored time.
    if (!FastClickBlockAspect.isAllowFastClick(aspect)
      && FastClickBlockAspect.getLastViewHashCode(aspect)
      == thisObjHashCode && System.currentTimeMillis()
      - FastClickBlockAspect.getLastClickTime(aspect)
      < 1000L)
    {
      KLog.d(FastClickBlockAspect.getTag(),
        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
    }
    else
    {
      FastClickBlockAspect.setAllowFastClick(aspect,
        false);
      FastClickBlockAspect.setLastViewHashCode(aspect,
        thisObjHashCode);
      FastClickBlockAspect.setLastClickTime(aspect,
        System.currentTimeMillis());
      try
      {
        onClickBody(listener, v, joinPoint);
      }
      catch (Throwable throwable)
      {
        // Errors from the body are printed and not rethrown.
        throwable.printStackTrace();
      }
    }
  }

  private static final void onClickBody(InviteFamilyMemberActivity$1 listener, View v, JoinPoint point)
  {
    listener.activity.finish();
  }
}
