/*
 * Click listener attached by MineBabyActivity as the empty-layout button handler; a click posts
 * SelectIndexEvent(1) on the default EventBus and then closes the activity. onClick builds an
 * AspectJ join point from the static part prepared at class load and passes it, with the shared
 * FastClickBlockAspect instance, to onClickAdvice. onClickAdvice reads and updates that aspect's
 * last-click state before it runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class MineBabyActivity$2
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickStaticPart = null;
  /**
   * Activity that onClickBody finishes; set once by the constructor.
   */
  final MineBabyActivity activity;

  /**
   * Fills onClickStaticPart once at class load, so it is set before any click builds a join point from it.
   */
  static
  {
    preClinit();
  }

  MineBabyActivity$2(MineBabyActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    // The listener is both the this and the target of the join point, with v as its only argument,
    // so the later hash is taken from the listener, not the view.
    JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
    onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
  }

  // Drops a repeated click on the same listener within one second unless fast clicks are allowed
  private static final void onClickAdvice(MineBabyActivity$2 listener, View v, JoinPoint thisJoinPoint,
      FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint)
  {
    // Keyed by listener instance: two clicks on this listener 400 ms apart drop the second, but a
    // click on another listener right after passes because the stored hash differs.
    int thisObjHashCode = joinPoint.getThis().hashCode();
    if (!FastClickBlockAspect.isAllowFastClick(aspect)
        && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
        && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L)
    {
      KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }
    else
    {
      // Resets the allow flag and records this listener and the current time, so the next click on
      // it within 1000 ms is filtered.
      FastClickBlockAspect.setAllowFastClick(aspect, false);
      FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
      FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
      try
      {
        onClickBody(listener, v, joinPoint);
      }
      catch (Throwable throwable)
      {
        // Failures in the body are printed and swallowed, so they never propagate out of onClick.
        throwable.printStackTrace();
      }
    }
  }

  private static final void onClickBody(MineBabyActivity$2 listener, View v, JoinPoint point)
  {
    EventBus.getDefault().post(new SelectIndexEvent(1));
    listener.activity.finish();
  }

  private static void preClinit()
  {
    // The resulting static part describes this class's onClick as a method execution and is reused
    // for every click.
    Factory factory = new Factory("MineBabyActivity.java", MineBabyActivity$2.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.MineBabyActivity$2", "android.view.View", "v", "", "void"), 102);
  }
}
