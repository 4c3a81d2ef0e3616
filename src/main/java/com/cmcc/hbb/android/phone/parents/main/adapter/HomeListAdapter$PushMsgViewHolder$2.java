/*
 * Handles a tap on a push-message row's not-received control by passing the row's entity and
 * position to the adapter's item-operation listener with OPT_TYPE_NOT_RECEIVE. Each tap runs
 * through three steps. onClick wraps it in a join point, onClickAdvice checks the
 * FastClickBlockAspect record and either drops it or stores it, and onClickBody forwards an
 * accepted tap. The record is a single hash, time and allow flag on the aspect object, so it is
 * shared with every other listener that uses the aspect.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeListAdapter$PushMsgViewHolder$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * All three values are captured at construction and never change, so the reported position is
     * the one known when the row was bound.
     */
    final HomeListAdapter.PushMsgViewHolder holder;
    final HomeAggregationEntity entity;
    final int position;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListAdapter$PushMsgViewHolder$2.class);
        // Built once in the static initializer; every tap reuses it.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAdapter$PushMsgViewHolder$2", "android.view.View", "v", "", "void"), 831);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickAdvice(HomeListAdapter$PushMsgViewHolder$2 listener, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // Only the most recent listener hash is stored. A tap on any other listener in between,
        // such as the know-now control, replaces it, so the next tap here passes even within one
        // second. Example: taps here at 0 ms and 500 ms with no other tap between: the second is
        // dropped.
        int hashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect) && FastClickBlockAspect.getLastViewHashCode(aspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        } else {
            // Recording the hash and time before running the body means a body that fails still
            // starts a new one-second window.
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, joinPoint);
            } catch (Throwable throwable) {
                // The failure is printed and not rethrown, so the view's click handling goes on
                // normally.
                throwable.printStackTrace();
            }
        }
    }

    HomeListAdapter$PushMsgViewHolder$2(HomeListAdapter.PushMsgViewHolder holder, HomeAggregationEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    private static final void onClickBody(HomeListAdapter$PushMsgViewHolder$2 listener, View view, JoinPoint point) {
        listener.holder.this$0.mOnItemOptListener.onOpt(view, listener.entity, HomeListAdapter.OPT_TYPE_NOT_RECEIVE, listener.position);
    }
}
