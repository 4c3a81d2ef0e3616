/*
 * Forwards a click on an activity item to the adapter's item listener as an OPT_TYPE_KNOW_NOW
 * operation, filtered through FastClickBlockAspect. The listener keeps the holder, entity and
 * position it was built with. onClick wraps the call in a join point built from the metadata set
 * up at class load and hands it to onClickAdvice. onClickAdvice reads and updates the aspect's
 * shared last-click state, then either runs onClickBody or drops the click.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeListAdapter$ExcitingActivityViewHolder$1 implements View.OnClickListener {
    // Join point metadata for onClick, handed to FastClickBlockAspect
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeListAdapter.ExcitingActivityViewHolder holder;
    final HomeAggregationEntity entity;
    final int position;

    static {
        // Runs once when the class loads, so onClickStaticPart is set before any click arrives.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListAdapter$ExcitingActivityViewHolder$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAdapter$ExcitingActivityViewHolder$1", "android.view.View", "v", "", "void"), 756);
    }

    HomeListAdapter$ExcitingActivityViewHolder$1(HomeListAdapter.ExcitingActivityViewHolder holder, HomeAggregationEntity homeAggregationEntity, int i) {
        this.holder = holder;
        this.entity = homeAggregationEntity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Ignores a repeated click on the same view within one second
    private static final void onClickAdvice(HomeListAdapter$ExcitingActivityViewHolder$1 listener,View v,JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A click runs if the aspect's allow flag is set, if the last run had a different hash, or
        // if 1000 ms have passed; e.g. after a run at t=5000, a click at 5600 is dropped and one
        // at 6000 runs.
        if (FastClickBlockAspect.isAllowFastClick(aspectOf)
                || FastClickBlockAspect.getLastViewHashCode(aspectOf) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) >= 1000) {
            // Clearing the flag limits it to a single click. Only clicks that run store a time, so
            // dropped clicks do not extend the one-second window.
            FastClickBlockAspect.setAllowFastClick(aspectOf, false);
            FastClickBlockAspect.setLastViewHashCode(aspectOf, hashCode);
            FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
            try {
                onClickBody(listener,v);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }
    }

    private static final void onClickBody(HomeListAdapter$ExcitingActivityViewHolder$1 listener, View v) {
        listener.holder.this$0.mOnItemOptListener.onOpt(v, listener.entity, HomeListAdapter.OPT_TYPE_KNOW_NOW, listener.position);
    }
}
