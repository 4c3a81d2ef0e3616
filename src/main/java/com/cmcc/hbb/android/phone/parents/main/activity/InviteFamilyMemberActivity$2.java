/*
 * Opens the relation picker when the relation field is clicked, behind the same one-second
 * repeat-click filter as the back button's listener. onClick builds an AspectJ join point and
 * hands it, with the aspect instance from aspectOf, to onClickAdvice; only when the filter lets
 * the click through does onClickBody run.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteFamilyMemberActivity$2
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart pointcut = null;
  final InviteFamilyMemberActivity activity;

  static
  {
    initPointcut();
  }

  private static void initPointcut()
  {
    Factory factory = new Factory("InviteFamilyMemberActivity.java", InviteFamilyMemberActivity$2.class);
    pointcut = factory.makeSJP("method-execution",
      factory.makeMethodSig("1", "onClick",
        "com.cmcc.hbb.android.phone.parents.main.activity.InviteFamilyMemberActivity$2", "android.view.View",
        "v", "", "void"), 128);
  }

  InviteFamilyMemberActivity$2(InviteFamilyMemberActivity activity)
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
  private static final void onClickAdvice(InviteFamilyMemberActivity$2 listener, View v,
    JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint)
  {
    // Keyed on this listener's hash; a click that gets through on another listener sharing the
    // aspect overwrites the stored hash, so alternating between two views is not blocked.
    int thisObjHashCode = joinPoint.getThis().hashCode();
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
      // Clears the allow flag so the next click on this listener is filtered again.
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
        // Errors from the body are printed and swallowed, so the click handler does not throw.
        throwable.printStackTrace();
      }
    }
  }

  private static final void onClickBody(InviteFamilyMemberActivity$2 listener, View v, JoinPoint point)
  {
    // Preselects the wheel on the relation already shown, so reopening the picker starts at the
    // current choice; that text is written by the option listener in InviteFamilyMemberActivity.
    listener.activity.mReleationPickerPop.setSelectedItem(listener.activity.tvRelation.getText().toString());
    listener.activity.mReleationPickerPop.show();
  }
}
