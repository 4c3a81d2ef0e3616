/*
 * Starts MeSettingActivity from the owning fragment on click, with repeated clicks filtered out.
 * onClick builds a join point and hands it to onClickAdvice. The advice compares it with the last
 * hash, time and allow flag stored in FastClickBlockAspect.aspectOf(), updates that state and only
 * then calls onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.settings.activity.MeSettingActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MeSettingClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set from the static block at class load, so it is filled before
     * any onClick passes it on.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MyHbbFragment fragment;

    static {
        initStaticPart();
    }

    MeSettingClickListener(MyHbbFragment fragment) {
        this.fragment = fragment;
    }

    // onClick 的 aop 连接点
    private static void initStaticPart() {
        Factory factory = new Factory("MyHbbFragment.java", MeSettingClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.me.view.fragment.MeSettingClickListener", "android.view.View", "view", "",
                        "void"), 239);
    }

    /**
     * The join point carries this listener as its this and target and the clicked view as its
     * argument; the advice decides whether the body runs.
     */
    @Override
    public void onClick(View view) {
        // aop
        onClickAdvice(this,view, Factory.makeJP(onClickStaticPart,this,this,view));
    }

    private static final void onClickBody(MeSettingClickListener meSettingClickListener, View view, JoinPoint joinPoint) {
        // onClick action
        meSettingClickListener.fragment.startActivity(new Intent(meSettingClickListener.fragment.getActivity(), MeSettingActivity.class));
    }

    private static final void onClickAdvice(MeSettingClickListener meSettingClickListener, View view, JoinPoint joinPoint) {
        FastClickBlockAspect fastClickBlockAspect = FastClickBlockAspect.aspectOf();
        // 为了 onClickBody 方法绕操作处理
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        // FAST CLICK
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is blocked only when the allow flag is clear, the last hash equals this
        // listener's and under 1000 ms have passed. With a last click at 2000 ms, a click at 2999
        // ms is dropped and one at 3000 ms goes through.
        if(FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect)
                || (FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != viewHashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000)) {
            // Clears the one-shot allow flag and records this hash and the current time, so the
            // next click on the same listener within 1000 ms is filtered.
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, viewHashCode);
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            // Catching Throwable keeps a failing startActivity from escaping the click handler;
            // the error is only printed.
            try{
                onClickBody(meSettingClickListener,view,proceedingJoinPoint);
            } catch (Throwable e){
                e.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }
    }
}
