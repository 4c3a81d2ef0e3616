/*
 * Empties ChangeNameActivity's name field when the clear icon is tapped, but first passes each tap
 * through a duplicate-tap filter. onClick builds a join point from a static part prepared once
 * when the class loads. It then hands that join point and the FastClickBlockAspect instance to
 * onClickAdvice, which decides whether onClickBody runs. The last click hash and time live in that
 * aspect instance, so every listener that uses it shares them.
 */
package com.cmcc.hbb.android.phone.parents.settings.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击后清空输入的名字，重复点击由FastClickBlockAspect织入的逻辑过滤
 */
class ClearClickListener implements View.OnClickListener {
    static {
        preClinit();
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View v) {
        // this serves as both the caller and the target of the join point, with v as its single
        // argument.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickAdvice
            (ClearClickListener outer, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {

        //与上次点击同一个控件，并且时间小于1秒，判断为重复点击。
        int id = proceedingJoinPoint.getThis().hashCode();
        // The id is the listener's hash, not the view's. A tap is dropped only when fast clicks
        // are off, the hash matches the last accepted tap, and under 1000 ms have passed since
        // that tap. Dropped taps do not reset the time: after an accepted tap at 0 ms, a tap at
        // 600 ms is dropped and one at 1100 ms runs.
        if (!FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) == id
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect)) < 1000) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        } else {
            // State is recorded before the body runs, so a body that throws still starts a new
            // interval. Any one-off fast-click permission is used up here.
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, id);
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                onClickBody(outer, v, proceedingJoinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void onClickBody(ClearClickListener outer, View view, JoinPoint joinPoint) {
        // outer.outer is the owning ChangeNameActivity.
        outer.outer.etName.setText("");
    }

    private final ChangeNameActivity outer;

    ClearClickListener(ChangeNameActivity outer) {
        this.outer = outer;
    }

    private static void preClinit() {
        // The static part field has no initializer, so the value set here is kept and is ready
        // before the first onClick.
        Factory factory = new Factory("ChangeNameActivity.java", ClearClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.settings.activity.ChangeNameActivity$2", "android.view.View", "v", "", "void"), 112);
    }
}
