/*
 * Handles the negative (cancel) button of MessageBoxPublishActivity's quit-confirm dialog: it only
 * dismisses the dialog and leaves the page open. Each click goes from onClick, which wraps it in a
 * join point from the static part built at class load, to onClickWithAspect. That method consults
 * and updates FastClickBlockAspect's state and calls onClickBody only for an accepted click.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageBoxPublishActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MessageBoxPublishActivity activity;
    final MaterialDialog dialog;

    MessageBoxPublishActivity$3(MessageBoxPublishActivity messageBoxPublishActivity, MaterialDialog materialDialog) {
        this.activity = messageBoxPublishActivity;
        this.dialog = materialDialog;
    }

    static {
        // Runs at class load, so onClickStaticPart exists before the first click builds a join point.
        preClinit();
    }
    private static void preClinit() {
        Factory factory = new Factory("MessageBoxPublishActivity.java", MessageBoxPublishActivity$3.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxPublishActivity$3", "android.view.View", "v", "", "void"), 168);
    }

    @Override
    public void onClick(View view) {
        // Because this listener is both the executing object and the target, the throttle later
        // keys on this listener's hash rather than the view's.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickWithAspect(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickWithAspect(MessageBoxPublishActivity$3 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click passes if a one-off allowance is set, if the stored hash differs, or if at
        // least 1000 ms passed since the last accepted click. With that click at 2000, a click at
        // 2999 is dropped and a click at 3000 goes through.
        if (FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect)
                || FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000) {
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable throwable) {
                // A Throwable from the body is printed and swallowed, so it never propagates back
                // into the view's click dispatch.
                throwable.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }

    private static final void onClickBody(MessageBoxPublishActivity$3 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }
}
