/*
 * Reloads the current day's card when the no-message image is tapped, behind a one-second
 * repeat-click guard. onClick wraps the call in a join point and passes it, with the shared
 * FastClickBlockAspect singleton, to onClickAdvice, which calls handleClick only when the guard
 * allows. The day and the loading state are read from and written back to the activity's
 * package-visible fields.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.android.common.utils.DateUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NoMsgClickListener implements View.OnClickListener{
final HomeContactBookActivity activity;
NoMsgClickListener(HomeContactBookActivity activity){
 this.activity=activity;
}

private void handleClick(View view) {

    String refreshDay;
    // The day comes from the same source as bindData: the calendar's selected day formatted with
    // DATE_FORMAT7 in normal mode, or the intent date in detail mode, where the empty layout's
    // loading view is also shown because the calendar is hidden.
    if (activity.mMode == HomeContactBookActivity.NORMALMEDE) {
        refreshDay = DateUtils.formartToDate(activity.mSelectDecorator.getSelectData().getDate(), DateUtils.DATE_FORMAT7);
    } else {
        refreshDay = activity.mDate;
        activity.mEmptyLayout.showLoading();
    }
    // 4: loading state
    activity.changeMode(4);
    activity.refreshDayData(refreshDay);
}
@Override
public void onClick(View view)
{
    JoinPoint thisJoinPoint=Factory.makeJP(onClickStaticPart,this,this,view);
    FastClickBlockAspect aspect=FastClickBlockAspect.aspectOf();
    onClickAdvice(this,view,thisJoinPoint,aspect,(ProceedingJoinPoint)thisJoinPoint);
}

// Ignores a second click on the same view within one second
private static void onClickAdvice(NoMsgClickListener listener,View view,JoinPoint thisJoinPoint,FastClickBlockAspect aspect,ProceedingJoinPoint joinPoint)
{
    int thisObjHashCode=joinPoint.getThis().hashCode();
    // Dropped only if fast clicks are off, the stored hash equals this listener's, and under 1000
    // ms have passed, e.g. a tap 300 ms after the previous one.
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

private static void initJoinPoints()
{
    Factory joinPointFactory=new Factory("HomeContactBookActivity.java",NoMsgClickListener.class);
    onClickStaticPart=joinPointFactory.makeSJP("method-execution",joinPointFactory.makeMethodSig("1","onClick","com.cmcc.hbb.android.phone.parents.homecontactbook.activity.HomeContactBookActivity$10","android.view.View","v","","void"),366);
}

private static JoinPoint.StaticPart onClickStaticPart;

static{
    initJoinPoints();
}

}
