/*
 * Starts photo selection through the activity's selectPhoto when clicked, guarded by the shared
 * fast-click throttle. onClick packs the listener and view into a join point. onClickAdvice then
 * decides, from state in the FastClickBlockAspect singleton, whether onClickBody runs or the click
 * is only logged.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 选择照片
class BabyInfoEditActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BabyInfoEditActivity activity;

    static {
        // Runs preClinit at class load so onClickStaticPart is set before onClick can use it.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BabyInfoEditActivity.java", BabyInfoEditActivity$5.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.BabyInfoEditActivity$5", "android.view.View", "v", "", "void"), 160);
    }

    BabyInfoEditActivity$5(BabyInfoEditActivity babyInfoEditActivity) {
        this.activity = babyInfoEditActivity;
    }

    @Override
    public void onClick(View view) {
        // A new join point is built for every click, but its static part is the one shared object.
        JoinPoint thisJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
    }

    private static final void onClickBody(BabyInfoEditActivity$5 listener, View view, JoinPoint joinPoint) {
        listener.activity.selectPhoto();
    }

    private static final void onClickAdvice(BabyInfoEditActivity$5 listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Because the state lives in the aspect singleton, a click here within 1000 ms of another
        // listener's click still passes, since the hash differs.
        if (FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000) {
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, hashCode);
            // Recording happens before the body, so even a body that throws counts as the last
            // accepted click.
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
}
