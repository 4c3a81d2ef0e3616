/*
 * Dismisses a MaterialDialog from MessageBoxDetailActivity when its button is clicked, with repeat
 * clicks filtered through FastClickBlockAspect. onClick builds a join point from the static part
 * prepared at class load and passes it to onClickWithAspect. That method checks and updates the
 * aspect's click state, and only an accepted click reaches onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageBoxDetailActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MessageBoxDetailActivity activity;
    final MaterialDialog dialog;

    MessageBoxDetailActivity$2(MessageBoxDetailActivity messageBoxDetailActivity, MaterialDialog materialDialog) {
        this.activity = messageBoxDetailActivity;
        this.dialog = materialDialog;
    }

    static {
        // Runs at class load, so onClickStaticPart is set before any onClick builds a join point from it.
        preClinit();
    }
    private static void preClinit() {
        Factory factory = new Factory("MessageBoxDetailActivity.java", MessageBoxDetailActivity$2.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxDetailActivity$2", "android.view.View", "v", "", "void"), 166);
    }

    @Override
    public void onClick(View view) {
        // The listener goes in as both this and target, so getThis() later yields this listener,
        // not the clicked view, and the throttle key is the listener's hash.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickWithAspect(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickWithAspect(MessageBoxDetailActivity$2 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // The click runs when a one-off allowance is set, when the last accepted click had another
        // hash, or when 1000 ms have passed. With the last accepted click at 4400 and now 5000,
        // the gap is 600, so the click is dropped and only logged; at 5400 it runs.
        if (FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect)
                || FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000) {
            // State is updated before the body runs, so the allowance lasts one click and a body
            // that throws still counts as the last click.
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

    private static final void onClickBody(MessageBoxDetailActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }
}
