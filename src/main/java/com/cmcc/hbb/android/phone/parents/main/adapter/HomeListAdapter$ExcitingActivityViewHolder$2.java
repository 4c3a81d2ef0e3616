/*
 * Forwards a click on an activity item to the adapter's item listener as an OPT_TYPE_NOT_RECEIVE
 * operation, filtered through FastClickBlockAspect. The listener keeps the holder, entity and
 * position it was built with. onClick builds a join point from the static metadata and passes it,
 * with the shared aspect instance, to onClickAdvice. onClickAdvice checks and updates the aspect's
 * last-click state before running onClickBody or dropping the click.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeListAdapter$ExcitingActivityViewHolder$2 implements View.OnClickListener {
    // Join point metadata for onClick, handed to FastClickBlockAspect
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeListAdapter.ExcitingActivityViewHolder holder;
    final HomeAggregationEntity entity;
    final int position;

    static {
        // Runs once at class load, so onClickStaticPart is non-null by the time onClick uses it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListAdapter$ExcitingActivityViewHolder$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAdapter$ExcitingActivityViewHolder$2", "android.view.View", "v", "", "void"), 763);
    }

    HomeListAdapter$ExcitingActivityViewHolder$2(HomeListAdapter.ExcitingActivityViewHolder holder, HomeAggregationEntity homeAggregationEntity, int i) {
        this.holder = holder;
        this.entity = homeAggregationEntity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        // The cast requires the object returned by makeJP to also be a ProceedingJoinPoint.
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Ignores a repeated click on the same view within one second
    private static final void onClickAdvice(HomeListAdapter$ExcitingActivityViewHolder$2 listener,View v,JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the hash of getThis(), which is this listener object as passed to makeJP.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Runs when the allow flag is set, the hash differs from the last run, or at least 1000 ms
        // have elapsed; e.g. after a run at t=2000, a click at 2999 is dropped and one at 3000
        // runs.
        if (FastClickBlockAspect.isAllowFastClick(aspectOf)
                || FastClickBlockAspect.getLastViewHashCode(aspectOf) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) >= 1000) {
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

    private static final void onClickBody(HomeListAdapter$ExcitingActivityViewHolder$2 listener, View v) {
        listener.holder.this$0.mOnItemOptListener.onOpt(v, listener.entity, HomeListAdapter.OPT_TYPE_NOT_RECEIVE, listener.position);
    }
}
