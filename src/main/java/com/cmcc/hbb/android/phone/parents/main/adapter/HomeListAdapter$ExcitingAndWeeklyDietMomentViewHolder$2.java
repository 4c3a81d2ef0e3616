/*
 * Forwards a click on an activity or weekly diet item to the adapter's item listener as an
 * OPT_TYPE_OPEN operation, filtered through FastClickBlockAspect. The listener keeps the holder,
 * entity and position passed at construction. onClick wraps the call in a join point built from
 * the static metadata and passes it to onClickAdvice. onClickAdvice checks and updates the
 * aspect's last-click state, then runs onClickBody or drops the click with a debug log.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$2 implements View.OnClickListener {
    // Join point metadata for onClick, handed to FastClickBlockAspect
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder holder;
    final HomeAggregationEntity entity;
    final int position;

    static {
        // Fills onClickStaticPart once at class load, before any onClick can use it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$2", "android.view.View", "v", "", "void"), 404);
    }

    HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$2(HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder holder, HomeAggregationEntity homeAggregationEntity, int i) {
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
    private static final void onClickAdvice(HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$2 listener,View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Runs when the allow flag is set, the listener hash differs from the last run, or at
        // least 1000 ms have passed; e.g. after a run at t=0, a click at 999 is dropped and one at
        // 1000 runs.
        if (FastClickBlockAspect.isAllowFastClick(aspectOf)
                || FastClickBlockAspect.getLastViewHashCode(aspectOf) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) >= 1000) {
            // Only a click that runs clears the flag and records its hash and time, so a stream of
            // dropped clicks never extends the window.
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

    private static final void onClickBody(HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$2 listener, View v) {
        listener.holder.this$0.mOnItemOptListener.onOpt(v, listener.entity, HomeListAdapter.OPT_TYPE_OPEN, listener.position);
    }
}
