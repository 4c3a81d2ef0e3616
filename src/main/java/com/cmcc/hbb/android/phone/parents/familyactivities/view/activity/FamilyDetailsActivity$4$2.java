/*
 * Handles the cancel button of the delete confirm dialog: an accepted click only dismisses that
 * dialog. The entry and the activity's state are left untouched. onClick creates a join point with
 * the listener as its this-object and runs onClickAdvice against the FastClickBlockAspect
 * instance. That check drops a repeat click on the same listener inside one second.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FamilyDetailsActivity$4$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    final FamilyDetailsActivity$4 listener;
    final MaterialDialog dialog;

    /**
     * No request is sent, so deleteIndex and the list keep their current values.
     */
    private static final void onClickBody(FamilyDetailsActivity$4$2 e, View view, JoinPoint joinpoint) {
        e.dialog.dismiss();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FamilyDetailsActivity.java", FamilyDetailsActivity$4$2.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity$4$2", "android.view.View", "view", "", "void"),
                170);
    }

    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(onClickJoinPoint, this, this, view);

        ProceedingJoinPoint proceedingjoinpoint = (ProceedingJoinPoint) joinpoint;

        FastClickBlockAspect fastclickblockaspect = FastClickBlockAspect.aspectOf();

        onClickAdvice(this, view, joinpoint, fastclickblockaspect, proceedingjoinpoint);
    }

    private static final void onClickAdvice(FamilyDetailsActivity$4$2 familydetailsactivity$4$2, View view,
                                            JoinPoint jointpoint1, FastClickBlockAspect fastclickblockaspect,
                                            ProceedingJoinPoint proceedingjoinpoint) {
        // This listener's hash becomes the key compared against the aspect's last accepted click.
        int i = proceedingjoinpoint.getThis().hashCode();

        // The window is strict: a second tap 950 ms after the accepted one is filtered, but a tap
        // at exactly 1000 ms runs because 1000 is not less than 1000.
        if ((!FastClickBlockAspect.isAllowFastClick(fastclickblockaspect))
                && (FastClickBlockAspect.getLastViewHashCode(fastclickblockaspect) == i)
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastclickblockaspect) < 1000L)) {
            KLog.d(FastClickBlockAspect.getTag(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Every accepted click clears the allow flag, so a set flag lets through one click
            // before the time filter applies again.
            FastClickBlockAspect.setAllowFastClick(fastclickblockaspect, false);

            FastClickBlockAspect.setLastViewHashCode(fastclickblockaspect, i);

            FastClickBlockAspect.setLastClickTime(fastclickblockaspect, System.currentTimeMillis());

            try {
                onClickBody(familydetailsactivity$4$2, view, proceedingjoinpoint);

            } catch (Throwable throwable) {
                // A Throwable from dismiss is printed and does not propagate out of onClick.
                throwable.printStackTrace();

            }
        }

    }

    FamilyDetailsActivity$4$2(FamilyDetailsActivity$4 optionsListener, MaterialDialog confirmDialog) {
        listener = optionsListener;
        dialog = confirmDialog;
    }
}
