/*
 * Forwards a click on an activity or weekly diet item to the adapter's item listener as an
 * OPT_TYPE_TRANSMIT operation, filtered through FastClickBlockAspect. The listener keeps the
 * holder, entity and position passed at construction. onClick builds an AspectJ join point from
 * metadata prepared at class load and hands it to onClickAdvice. onClickAdvice decides from the
 * aspect's shared last-click state whether onClickBody runs or the click is only logged.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$1 implements View.OnClickListener {
    // Join point metadata for onClick, handed to FastClickBlockAspect
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder holder;
    final HomeAggregationEntity entity;
    final int position;

    static {
        // Executed once when the class loads, so the static part exists before the first click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$1", "android.view.View", "v", "", "void"), 398);
    }

    HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$1(HomeListAdapter.ExcitingAndWeeklyDietMomentViewHolder holder, HomeAggregationEntity homeAggregationEntity, int i) {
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
    private static final void onClickAdvice(HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$1 listener,View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // Hashes the listener given as this to makeJP; a click through a different listener
        // normally differs and so is not blocked.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // Passes when the allow flag is set, the hash changed, or 1000 ms have passed; e.g. after
        // a run at t=10000, a click at 10400 is dropped and one at 11000 runs.
        if (FastClickBlockAspect.isAllowFastClick(aspectOf)
                || FastClickBlockAspect.getLastViewHashCode(aspectOf) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) >= 1000) {
            // The flag is reset so it lets through only one click. Only clicks that run record
            // their time, so dropped clicks do not push the window forward.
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

    private static final void onClickBody(HomeListAdapter$ExcitingAndWeeklyDietMomentViewHolder$1 listener, View v) {
        // The position is the one captured when the listener was created, not looked up again at
        // click time.
        listener.holder.this$0.mOnItemOptListener.onOpt(v, listener.entity, HomeListAdapter.OPT_TYPE_TRANSMIT, listener.position);
    }
}
