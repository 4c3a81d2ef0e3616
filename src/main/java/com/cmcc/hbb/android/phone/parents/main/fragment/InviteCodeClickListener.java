/*
 * Sends the user from CreateBabyFragment to AcceptInviteCodeActivity when the invite-code entry is
 * tapped, then closes the host activity if the fragment was created with its back button shown.
 * onClick builds a join point, onClickAdvice applies the 1000 ms repeat-click gate using the state
 * on the FastClickBlockAspect instance, and onClickBody does the navigation.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.activity.AcceptInviteCodeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteCodeClickListener implements View.OnClickListener {

    private static final void onClickBody(InviteCodeClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.fragment.getActivity(), AcceptInviteCodeActivity.class);
        listener.fragment.startActivity(intent);
        // mIsShowBackBtn comes from the fragment's arguments. When it is false, the host activity
        // stays open underneath the new screen.
        if (listener.fragment.mIsShowBackBtn) {
            listener.fragment.getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 防止重复点击的处理 方法
     */
    private static final void onClickAdvice(InviteCodeClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint pjp) {
        // The hash identifies this listener, since makeJP received this as both this and target.
        int objHashCode = pjp.getThis().hashCode();
        // The gate is per listener. If a tap on another listener was stored in between, the hashes
        // differ and this tap passes even inside 1000 ms.
        if (!FastClickBlockAspect.isAllowFastClick(aspectOf)
                && (FastClickBlockAspect.getLastViewHashCode(aspectOf) == objHashCode)
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf)) < 1000) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        FastClickBlockAspect.setAllowFastClick(aspectOf, false);
        FastClickBlockAspect.setLastViewHashCode(aspectOf, objHashCode);
        FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
        try {
            // The body receives the join point only to match its signature and does not read it.
            onClickBody(listener, v, pjp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * AspectJ
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * The fragment whose package-private mIsShowBackBtn and activity the body uses; it is set once
     * in the constructor.
     */
    final CreateBabyFragment fragment;

    InviteCodeClickListener(CreateBabyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * AspectJ Factory
     */
    static {
        // Runs once at class load, so the static part exists before the first tap.
        preClinit();
    }

    /**
     * AspectJ 预编译
     */
    private static void preClinit() {
        Factory factory = new Factory("CreateBabyFragment.java", InviteCodeClickListener.class);
        // Describes the execution of a public void onClick(View v) on the declaring type named
        // here, for makeJP to pair with each tap.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CreateBabyFragment$8", "android.view.View", "v", "", "void"), 209);
    }

}
