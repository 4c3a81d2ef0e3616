/*
 * Click listener attached by MineBabyActivity as the error-state retry handler; a click reloads
 * the baby list through the activity's loadData. onClick wraps each call in an AspectJ join point
 * built from the static part prepared at class load. It hands that join point to onClickAdvice,
 * which uses the shared FastClickBlockAspect state to drop quick repeats before calling
 * onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MineBabyActivity$3
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickStaticPart = null;
  /**
   * Activity whose loadData the click triggers; set once by the constructor.
   */
  final MineBabyActivity activity;

  /**
   * Sets onClickStaticPart at class load, so onClick never reads it as null.
   */
  static
  {
    preClinit();
  }

  MineBabyActivity$3(MineBabyActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    // The listener is passed as both this and target, so repeat filtering compares listener
    // instances.
    JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
    onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
  }

  // Drops a repeated click on the same listener within one second unless fast clicks are allowed
  private static final void onClickAdvice(MineBabyActivity$3 listener, View v, JoinPoint thisJoinPoint,
      FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint)
  {
    // A repeat on this same retry listener within 1000 ms is ignored, which keeps rapid taps from
    // starting overlapping loads.
    int thisObjHashCode = joinPoint.getThis().hashCode();
    if (!FastClickBlockAspect.isAllowFastClick(aspect)
        && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
        && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L)
    {
      KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }
    else
    {
      // Every click that passes overwrites the shared last-click record, including one left by the
      // other listener.
      FastClickBlockAspect.setAllowFastClick(aspect, false);
      FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
      FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
      try
      {
        onClickBody(listener, v, joinPoint);
      }
      catch (Throwable throwable)
      {
        // A failing reload is printed here rather than reaching the click dispatch.
        throwable.printStackTrace();
      }
    }
  }

  private static final void onClickBody(MineBabyActivity$3 listener, View v, JoinPoint point)
  {
    // loadData switches the layout back to loading and asks the presenter again.
    listener.activity.loadData();
  }

  private static void preClinit()
  {
    Factory factory = new Factory("MineBabyActivity.java", MineBabyActivity$3.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.MineBabyActivity$3", "android.view.View", "v", "", "void"), 110);
  }
}
