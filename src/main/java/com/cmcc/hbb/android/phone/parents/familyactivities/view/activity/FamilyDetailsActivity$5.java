/*
 * Handles the OK button of the dialog shown when a details request reports the record as deleted:
 * an accepted click closes the dialog and finishes the activity. tipUserOnDataDeleted has already
 * called setResult with RESULT_OK and the id before this dialog appears, so finishing returns that
 * result to the caller. onClick and onClickAdvice apply the same one-second repeat filter as the
 * other guarded listeners.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FamilyDetailsActivity$5 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;
    final FamilyDetailsActivity activity;
    final MaterialDialog dialog;

    private static final void onClickBody(FamilyDetailsActivity$5 e, View view, JoinPoint joinpoint) {
        // The dialog is closed before finish so no dialog is left on the finished screen.
        e.dialog.dismiss();
        e.activity.finish();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FamilyDetailsActivity.java", FamilyDetailsActivity$5.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity$5", "android.view.View", "v", "", "void"),
                228);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(onClickJoinPoint, this, this, view);

        ProceedingJoinPoint proceedingjoinpoint = (ProceedingJoinPoint) joinpoint;

        FastClickBlockAspect  fastclickblockaspect = FastClickBlockAspect.aspectOf();

        onClickAdvice(this,view,joinpoint,fastclickblockaspect,proceedingjoinpoint);
    }

    private static final void onClickAdvice(FamilyDetailsActivity$5 listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Uses the listener's hash from the join point as the key for the last accepted click.
        int i = proceedingJoinPoint.getThis().hashCode();

        // With the allow flag clear and this listener accepted last, a tap 300 ms later is logged
        // and ignored, so finish is not requested twice.
        if ((!FastClickBlockAspect.isAllowFastClick(aspect)) &&
                (FastClickBlockAspect.getLastViewHashCode(aspect) == i) &&
                (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L))
        {
            KLog.d(FastClickBlockAspect.getTag(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        }
        else {
            //重新赋值
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, i);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
            //执行方法
            try {
                // A Throwable from dismiss or finish is printed and not rethrown.
                onClickBody(listener,view,proceedingJoinPoint);
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }
        }
    }

    FamilyDetailsActivity$5(FamilyDetailsActivity familydetailsactivity, MaterialDialog dialog) {
        super();
        this.activity = familydetailsactivity;
        this.dialog = dialog;
    }
}
