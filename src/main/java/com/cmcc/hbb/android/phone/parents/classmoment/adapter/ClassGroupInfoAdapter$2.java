/*
 * Reports a delete request for the adapter's current moment by passing its moment id to the
 * adapter's option listener, with each click filtered by the shared fast-click state. onClick
 * builds a join point from the static part set at class load and hands it to onClickAdvice. The
 * advice runs onClickBody only if fast clicks are allowed, the last click came from another
 * listener, or 1000 ms have passed, and it records this click before running the body.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupInfoAdapter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ClassGroupInfoAdapter adapter;

    static {
        initStaticParts();
    }

    //onClick 的切点签名，供快速点击拦截使用
    private static void initStaticParts() {
        Factory factory = new Factory("ClassGroupInfoAdapter.java", ClassGroupInfoAdapter$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.classmoment.adapter.ClassGroupInfoAdapter$2", "android.view.View",
                "view", "", "void"), 162);
    }

    ClassGroupInfoAdapter$2(ClassGroupInfoAdapter classGroupInfoAdapter) {
        this.adapter = classGroupInfoAdapter;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // The aspect instance is the shared store, so clicks on this and other filtered listeners
        // affect each other's timing.
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickBody(ClassGroupInfoAdapter$2 listener, View view, JoinPoint thisJoinPoint) {
        // With no listener set, the click does nothing after passing the filter; the id is read
        // from groupInfo at click time, so it follows the latest setData.
        if (listener.adapter.onItemOptionClickListener != null) {
            listener.adapter.onItemOptionClickListener.onDeleteClick(listener.adapter.groupInfo.getMoment_id());
        }
    }

    private static final void onClickAdvice(ClassGroupInfoAdapter$2 listener, View view, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectOf, ProceedingJoinPoint joinPoint) {
        /***安全点击***/
        int hashCode =  joinPoint.getThis().hashCode();
        if (FastClickBlockAspect.isAllowFastClick(aspectOf)
                || FastClickBlockAspect.getLastViewHashCode(aspectOf) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) >= 1000) {//允许快速点击或者点击的不是同一个view
            FastClickBlockAspect.setAllowFastClick(aspectOf, false);
            FastClickBlockAspect.setLastViewHashCode(aspectOf, hashCode);
            FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
            try {
                onClickBody(listener, view, joinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }
        /***安全点击***/
    }
}
