/*
 * Handles a tap on a notification row's confirm-receipt control by passing the row's entity and
 * position to the adapter's item-operation listener with OPT_TYPE_CONFIRM_RECEIPT. A tap goes from
 * onClick to onClickAdvice and then to onClickBody. onClick wraps the call in a join point, the
 * FastClickBlockAspect advice decides whether to proceed, and only an accepted tap reaches the
 * body. The throttle record (last hash, last time, allow flag) is kept on the aspect object
 * returned by aspectOf(), so every listener routed through it shares one record.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeListAdapter$NotificationViewHolder$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeListAdapter.NotificationViewHolder holder;
    final HomeAggregationEntity entity;
    final int position;

    static {
        // Runs once per class, so every tap reuses the same static part instead of building a new
        // one.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("HomeListAdapter.java", HomeListAdapter$NotificationViewHolder$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAdapter$NotificationViewHolder$1", "android.view.View", "v", "", "void"), 474);
    }

    @Override
    public void onClick(View view) {
        // The listener is both the "this" and the target of the join point, and the view is its
        // only argument.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickAdvice(HomeListAdapter$NotificationViewHolder$1 listener, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // Example: an accepted tap at 0 ms; a tap at 600 ms is dropped; a tap at 1000 ms runs
        // because the gap is not below 1000. A dropped tap does not update the stored time, so the
        // window always counts from the last accepted tap.
        int hashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect) && FastClickBlockAspect.getLastViewHashCode(aspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        } else {
            // Resetting the flag means an allow-fast-click override lets through one tap only.
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
            try {
                onClickBody(listener, view, joinPoint);
            } catch (Throwable throwable) {
                // A failure in the forwarded call is printed and swallowed and never reaches the
                // view, and the tap's time stays recorded. This includes a null item-operation
                // listener on the adapter.
                throwable.printStackTrace();
            }
        }
    }

    HomeListAdapter$NotificationViewHolder$1(HomeListAdapter.NotificationViewHolder holder, HomeAggregationEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    private static final void onClickBody(HomeListAdapter$NotificationViewHolder$1 listener, View view, JoinPoint point) {
        // The position is the one captured when the listener was built, not one looked up at tap
        // time.
        listener.holder.this$0.mOnItemOptListener.onOpt(view, listener.entity, HomeListAdapter.OPT_TYPE_CONFIRM_RECEIPT, listener.position);
    }
}
