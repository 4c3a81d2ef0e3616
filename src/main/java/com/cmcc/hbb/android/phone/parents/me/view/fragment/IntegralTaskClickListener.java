/*
 * Opens the integral task screen from the fragment's task area while dropping repeated clicks.
 * onClick wraps each click in a join point for onClickAdvice. The advice checks the last hash,
 * last time and allow flag held by FastClickBlockAspect.aspectOf(), and only then runs onClickBody
 * to start IntegralTaskActivity from the owning fragment.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralTaskActivity;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntegralTaskClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer when the class loads, before any click can read it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MyHbbFragment fragment;

    static {
        initStaticPart();
    }

    IntegralTaskClickListener(MyHbbFragment fragment) {
        this.fragment = fragment;
    }

    // onClick 的 aop 连接点
    private static void initStaticPart() {
        Factory factory = new Factory("MyHbbFragment.java", IntegralTaskClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.me.view.fragment.IntegralTaskClickListener", "android.view.View", "v", "",
                        "void"), 252);
    }

    /**
     * The join point gets this listener as both its this and its target, so the hash checked in
     * the advice belongs to the listener, not to the clicked view.
     */
    @Override
    public void onClick(View v) {
        // aop
        onClickAdvice(this,v, Factory.makeJP(onClickStaticPart,this,this,v));
    }

    private static final void onClickBody(IntegralTaskClickListener integralTaskClickListener, View v, JoinPoint joinPoint) {
        // onClick action
        integralTaskClickListener.fragment.startActivity(new Intent(integralTaskClickListener.fragment.getActivity(), IntegralTaskActivity.class));
    }

    private static final void onClickAdvice(IntegralTaskClickListener integralTaskClickListener, View v, JoinPoint joinPoint) {
        FastClickBlockAspect fastClickBlockAspect = FastClickBlockAspect.aspectOf();
        // 为了 onClickBody 方法绕操作处理
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        // FAST CLICK
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // The click runs when the allow flag is set, when the recorded hash differs, or when at
        // least 1000 ms have passed. For example, clicks at 5000 and 5600 ms on this listener are
        // 600 ms apart, so the second is dropped and logged, while a click at 6000 ms runs.
        if(FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect)
                || (FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != viewHashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000)) {
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, viewHashCode);
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // A failing body is printed and swallowed, so nothing propagates back into the view's
            // click dispatch.
            try{
                onClickBody(integralTaskClickListener,v,proceedingJoinPoint);
            } catch (Throwable e){
                e.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }
    }
}
