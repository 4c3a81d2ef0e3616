/*
 * Opens the relation picker pre-selected on the relation label's current text, provided the
 * FastClickBlockAspect throttle accepts the click. onClick wraps the click in a join point and
 * calls onClickAdvice. That method reads and updates the aspect singleton's last hash, last time
 * and allow flag before deciding whether onClickBody runs.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 关系
class BabyInfoEditActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BabyInfoEditActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BabyInfoEditActivity.java", BabyInfoEditActivity$4.class);
        // Built once per class in the static block; every join point this listener creates shares
        // it.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditActivity$4", "android.view.View", "v", "", "void"), 151);
    }

    BabyInfoEditActivity$4(BabyInfoEditActivity babyInfoEditActivity) {
        this.activity = babyInfoEditActivity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint thisJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }

    private static final void onClickBody(BabyInfoEditActivity$4 listener, View view, JoinPoint joinPoint) {
        // The selection is set from the label before show, so the picker opens on the value
        // currently displayed.
        listener.activity.mReleationPickerPop.setSelectedItem(listener.activity.tvRelation.getText().toString());
        listener.activity.mReleationPickerPop.show();
    }

    private static final void onClickAdvice(BabyInfoEditActivity$4 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Any one of the three conditions is enough; only a repeat from this same listener within
        // 1000 ms of its last accepted click is blocked.
        if (FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000) {
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, hashCode);
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            } catch (Throwable throwable) {
                // Failures in the body end here as a printed stack trace, leaving the recorded
                // time in place.
                throwable.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }
}
