/*
 * Routes each click on a message row through a repeated-click filter before notifying the row's
 * item listener. onClick builds a join point from a static part created once in the static
 * initializer and passes it, with the shared FastClickBlockAspect singleton, to onClickAdvice. The
 * advice holds back or lets through the click using the last key, time and allow flag kept on that
 * aspect. It then calls onClickBody, which forwards the view and the row's entity.
 */
package com.cmcc.hbb.android.phone.parents.main.view;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击监听，经FastClickBlockAspect织入：同一视图一秒内的重复点击被过滤
 */
class MsgView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MsgView msgView;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MsgView.java", MsgView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.view.MsgView$1",
                "android.view.View", "v", "", "void"), 79);
    }

    @Override
    public void onClick(View v) {
        // The join point's this and target are both this listener, and its single argument is the
        // clicked view.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static void onClickAdvice(MsgView$1 listener, View v, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The filter key is the hash code of the join point's this object, which is this listener,
        // not the clicked view.
        int viewHashCode = joinPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are off, the key matches, and under 1000 ms
        // have passed. Example: clicks at 0, 600 and 1200 ms run, drop, run, because dropped
        // clicks do not update the stored time.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == viewHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "重复点击,已过滤");
        } else {
            // Resetting the flag means one enabled fast click lets through only a single click.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    viewHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            // Throwables from the body are printed, not rethrown, so a failing handler cannot
            // break the click dispatch.
            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    MsgView$1(MsgView msgView) {
        this.msgView = msgView;
    }

    private static void onClickBody(MsgView$1 listener, View v, JoinPoint joinPoint) {
        if (listener.msgView.mOnClickItemListener != null) {
            listener.msgView.mOnClickItemListener.onClickItem(v, listener.msgView.mEntity);
        }
    }

}
