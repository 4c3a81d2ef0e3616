/*
 * Confirms the deletion of one homework entry from the delete dialog opened on a details row. The
 * constructor stores the row position, the entry id and the dialog. A click records the position
 * in the activity's deleteIndex, asks the presenter to delete the entry, closes the confirm dialog
 * and shows the loading dialog. The activity's deleteSuccess later removes the adapter row at
 * deleteIndex, and deleteSuccess or deleteFail dismisses the loading dialog. onClickAdvice drops a
 * repeat click on this listener within one second, using the state held by FastClickBlockAspect.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FamilyDetailsActivity$4$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint;

    final FamilyDetailsActivity$4 listener;

    final int position;


    final String activityId;


    final MaterialDialog dialog;

    private static final void onClickBody(FamilyDetailsActivity$4$1 e, View view, JoinPoint jointpoint) {
        // deleteIndex must be set before the request is sent, because it is the only link between
        // this row and the deleteSuccess callback. It holds one position at a time.
        e.listener.activity.deleteIndex = e.position;
        e.listener.activity.presenter.deleteHomeWork(e.activityId);

        e.dialog.dismiss();
        // The loading dialog is opened after the confirm dialog closes, so only one of them is on
        // screen.
        e.listener.activity.ldialog.show(R.string.delete_ing);
    }

    static {
        initJoinPoints();

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FamilyDetailsActivity.java", FamilyDetailsActivity$4$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity$4$1", "android.view.View", "view", "", "void"),
                160);
    }

    public void onClick(View view) {
        JoinPoint joinpoint = Factory.makeJP(onClickJoinPoint, this, this, view);

        ProceedingJoinPoint proceedingjoinpoint = (ProceedingJoinPoint) joinpoint;

        FastClickBlockAspect fastclickblockaspect = FastClickBlockAspect.aspectOf();

        onClickAdvice(this, view, joinpoint, fastclickblockaspect, proceedingjoinpoint);
    }

    private static final void onClickAdvice(FamilyDetailsActivity$4$1 familydetailsactivity$4$1, View view,
                                            JoinPoint jointpoint1, FastClickBlockAspect fastclickblockaspect,
                                            ProceedingJoinPoint proceedingjoinpoint) {
        // Keys the repeat check on this listener's hash, so a quick click on the cancel button is
        // judged separately from one on confirm.
        int i = proceedingjoinpoint.getThis().hashCode();

        // Example: after an accepted confirm at 0 ms, a second tap at 700 ms is logged and
        // ignored, so deleteHomeWork is sent once; a tap at 1000 ms or later would run again.
        if ((!FastClickBlockAspect.isAllowFastClick(fastclickblockaspect))
                && (FastClickBlockAspect.getLastViewHashCode(fastclickblockaspect) == i)
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastclickblockaspect) < 1000L)) {
            KLog.d(FastClickBlockAspect.getTag(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");

        } else {
            FastClickBlockAspect.setAllowFastClick(fastclickblockaspect, false);

            FastClickBlockAspect.setLastViewHashCode(fastclickblockaspect, i);

            FastClickBlockAspect.setLastClickTime(fastclickblockaspect, System.currentTimeMillis());

            try {
                onClickBody(familydetailsactivity$4$1, view, proceedingjoinpoint);

            } catch (Throwable throwable) {
                throwable.printStackTrace();

            }
        }

    }

    /**
     * onItemDelete builds a fresh instance for each request, so position and activityId always
     * belong to the row whose delete option was tapped.
     */
    FamilyDetailsActivity$4$1(FamilyDetailsActivity$4 optionsListener,
                              int itemPosition, String itemActivityId, MaterialDialog confirmDialog) {
        listener = optionsListener;
        position = itemPosition;
        activityId = itemActivityId;
        dialog = confirmDialog;
    }
}
