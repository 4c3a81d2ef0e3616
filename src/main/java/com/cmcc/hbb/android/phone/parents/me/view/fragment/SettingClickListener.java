/*
 * Starts SettingActivity from the owning fragment on click while filtering repeats. Each click
 * becomes a join point passed to onClickAdvice. The advice reads and updates the hash, time and
 * allow flag kept by FastClickBlockAspect.aspectOf(), and calls onClickBody only when the click
 * passes.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.settings.view.activity.SettingActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingClickListener implements View.OnClickListener {
    /**
     * Filled by initStaticPart from the static block at class load and reused for every click's
     * join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MyHbbFragment fragment;

    static {
        initStaticPart();
    }

    SettingClickListener(MyHbbFragment fragment) {
        this.fragment = fragment;
    }

    // onClick 的 aop 连接点
    private static void initStaticPart() {
        Factory factory = new Factory("MyHbbFragment.java", SettingClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.me.view.fragment.SettingClickListener", "android.view.View", "v", "",
                        "void"), 246);
    }

    /**
     * Goes through the advice with a new join point whose this is the listener, so the hash the
     * advice compares is the listener's own.
     */
    @Override
    public void onClick(View v) {
        // aop
        onClickAdvice(this,v, Factory.makeJP(onClickStaticPart,this,this,v));
    }

    private static final void onClickBody(SettingClickListener settingClickListener, View v, JoinPoint joinPoint) {
        // onClick action
        settingClickListener.fragment.startActivity(new Intent(settingClickListener.fragment.getActivity(), SettingActivity.class));
    }

    private static final void onClickAdvice(SettingClickListener settingClickListener, View v, JoinPoint joinPoint) {
        FastClickBlockAspect fastClickBlockAspect = FastClickBlockAspect.aspectOf();
        // 为了 onClickBody 方法绕操作处理
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        // FAST CLICK
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // A different recorded hash lets the click pass at once, while the same hash needs at
        // least 1000 ms since the last accepted click unless the allow flag was set. For example,
        // 4000 then 4999 ms is dropped and logged, but 5000 ms runs.
        if(FastClickBlockAspect.isAllowFastClick(fastClickBlockAspect)
                || (FastClickBlockAspect.getLastViewHashCode(fastClickBlockAspect) != viewHashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(fastClickBlockAspect) >= 1000)) {
            // Only accepted clicks update this state, so dropped clicks do not push the 1000 ms
            // window forward.
            FastClickBlockAspect.setAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.setLastViewHashCode(fastClickBlockAspect, viewHashCode);
            FastClickBlockAspect.setLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try{
                onClickBody(settingClickListener,v,proceedingJoinPoint);
            } catch (Throwable e){
                e.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }
    }
}
