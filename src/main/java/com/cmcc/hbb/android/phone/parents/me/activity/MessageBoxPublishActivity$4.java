/*
 * Handles the positive (confirm) button of MessageBoxPublishActivity's quit dialog: it dismisses
 * the dialog and then finishes the page, discarding the typed content. onClick wraps the call in a
 * join point from the static part set up at class load. It then passes that to onClickWithAspect,
 * which filters repeated clicks via FastClickBlockAspect before onClickBody runs.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageBoxPublishActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MessageBoxPublishActivity activity;
    final MaterialDialog dialog;

    MessageBoxPublishActivity$4(MessageBoxPublishActivity messageBoxPublishActivity, MaterialDialog materialDialog) {
        this.activity = messageBoxPublishActivity;
        this.dialog = materialDialog;
    }

    static {
        // Fills onClickStaticPart at class load, so it is set before the first onClick builds a
        // join point from it.
        preClinit();
    }
    private static void preClinit() {
        Factory factory = new Factory("MessageBoxPublishActivity.java", MessageBoxPublishActivity$4.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxPublishActivity$4", "android.view.View", "v", "", "void"), 161);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickWithAspect(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickWithAspect(MessageBoxPublishActivity$4 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A dropped click does not refresh the stored time, so the one-second window runs from the
        // last accepted click. If a click is accepted at 10000, clicks at 10500 and 10900 are both
        // dropped and one at 11000 runs.
        if (FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect)
                || FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000) {
            // Clearing the allowance here makes it apply to one click only.
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }

    private static final void onClickBody(MessageBoxPublishActivity$4 listener, View view, JoinPoint joinPoint) {
        // Dismisses the dialog first, then closes the page without sending the typed text.
        listener.dialog.dismiss();
        listener.activity.finish();
    }
}
