/*
 * Opens the parent introduction web page from AboutActivity when its row is tapped, filtering
 * repeated taps through shared FastClickBlockAspect state. Class loading prepares a static join
 * point once. Each onClick wraps the tap in a join point and calls onClickAdvice, which checks the
 * last accepted hash and time and then calls onClickBody or drops the tap. Because that state sits
 * in the aspect instance, an accepted tap on another listener that uses it resets the comparison.
 */
package com.cmcc.hbb.android.phone.parents.settings.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击后打开家长端介绍页，重复点击由FastClickBlockAspect织入的逻辑过滤
 */
class IntroduceClickListener implements View.OnClickListener {
    static {
        preClinit();
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
        // The cast works because Factory.makeJP returns a join point that also serves as a
        // ProceedingJoinPoint.
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickAdvice
            (IntroduceClickListener outer, View v, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {

        //与上次点击同一个控件，并且时间小于1秒，判断为重复点击。
        int id = proceedingJoinPoint.getThis().hashCode();
        // The check keys on this listener's hash. A repeat within 1000 ms of the last accepted
        // tap, with fast clicks off, is only logged. For example, after an accepted tap at 0 ms, a
        // tap at 999 ms is dropped and one at 1000 ms opens the page again.
        if (!FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect)
                && FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) == id
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect)) < 1000) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        } else {
            // Updating before the body runs means a failed page launch still blocks an immediate
            // retry. Any throwable is printed, not rethrown.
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

    private static final void onClickBody(IntroduceClickListener outer, View view, JoinPoint joinPoint) {
        // The endpoint is read on each accepted tap. The page is started from the owning
        // AboutActivity held in outer.outer.
        String url = UrlConstants.getParentIntroductionEndpoint();
        PureH5Activity.showActivity(outer.outer, url, false);
    }

    private final AboutActivity outer;

    IntroduceClickListener(AboutActivity outer) {
        this.outer = outer;
    }

    private static void preClinit() {
        // Runs from the static block before any onClick. The field has no initializer, so this
        // assignment is not overwritten.
        Factory factory = new Factory("AboutActivity.java", IntroduceClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.settings.activity.AboutActivity$2", "android.view.View", "v", "", "void"), 50);
    }

}
