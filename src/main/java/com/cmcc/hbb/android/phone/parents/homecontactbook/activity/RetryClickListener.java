/*
 * Reloads both the month markers and the day card when the empty layout's error button is clicked,
 * behind the shared one-second repeat-click guard. onClick builds a join point and passes it, with
 * the FastClickBlockAspect singleton, to onClickAdvice, which calls handleClick only when the
 * guard allows.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener{
final HomeContactBookActivity activity;
RetryClickListener(HomeContactBookActivity activity){
 this.activity=activity;
}

private void handleClick(View view) {
    // The month request uses the calendar's selected day and the day request uses the intent date;
    // dayChangeBack shows the error button only in detail mode, where the intent date is the day
    // on screen.
    activity.refreshMonthData(activity.mSelectDecorator.getSelectData().getCalendar());
    activity.refreshDayData(activity.mDate);
}
@Override
public void onClick(View view)
{

    JoinPoint thisJoinPoint=Factory.makeJP(onClickStaticPart,this,this,view);
    FastClickBlockAspect aspect=FastClickBlockAspect.aspectOf();
    onClickAdvice(this,view,thisJoinPoint,aspect, (ProceedingJoinPoint)thisJoinPoint);
}

// Ignores a second click on the same view within one second
private static void onClickAdvice(RetryClickListener listener,View view,JoinPoint thisJoinPoint,FastClickBlockAspect aspect,ProceedingJoinPoint joinPoint)
{
    // Dropped only when fast clicks are off, this listener's hash is the stored one and under 1000
    // ms have passed; otherwise the record is refreshed before the reload.
    int thisObjHashCode=joinPoint.getThis().hashCode();
    if (!FastClickBlockAspect.isAllowFastClick(aspect)
            && FastClickBlockAspect.getLastViewHashCode(aspect)
            == thisObjHashCode && System.currentTimeMillis()
            - FastClickBlockAspect.getLastClickTime(aspect)
            < 1000L) {
        KLog.d(FastClickBlockAspect.getTag(),
                "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
    } else {
        FastClickBlockAspect.setAllowFastClick(aspect,
                false);
        FastClickBlockAspect.setLastViewHashCode(aspect,
                thisObjHashCode);
        FastClickBlockAspect.setLastClickTime(aspect,
                System.currentTimeMillis());
        try {
            listener.handleClick(view);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}

private static void initJoinPoints()  {
    Factory joinPointFactory=new Factory("HomeContactBookActivity.java",RetryClickListener.class);
    onClickStaticPart=joinPointFactory.makeSJP("method-execution",joinPointFactory.makeMethodSig("1","onClick","com.cmcc.hbb.android.phone.parents.homecontactbook.activity.HomeContactBookActivity$9","android.view.View","v","","void"),357);
}

private static JoinPoint.StaticPart onClickStaticPart;

static{
    initJoinPoints();
}

}
