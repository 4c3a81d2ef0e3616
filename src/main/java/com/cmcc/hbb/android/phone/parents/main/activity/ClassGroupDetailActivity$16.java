/*
 * Closes a MaterialDialog on click, guarded by the repeated-click filter shared by the activity's
 * listeners. The click becomes an AspectJ join point over a static part prepared at class load.
 * onClickAdvice checks and updates the aspect's allow flag, last listener hash and last click
 * time, and only a click that passes reaches onClickBody. Nothing besides the dismiss happens
 * here, and the activity field is stored but never read.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupDetailActivity$16 implements View.OnClickListener {

    /**
     * Null until the static block runs initJoinPoints. Factory.makeJP in onClick depends on it
     * having been set.
     */
    private static JoinPoint.StaticPart staticJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$16.class);
        staticJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents" +
                                ".main.activity.ClassGroupDetailActivity$16", "android.view.View",
                                "view", "", "void"), 689);
    }

    private static final  void onClickAdvice(ClassGroupDetailActivity$16 listener, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // getThis() returns this listener, because onClick passes the listener as the join point's
        // this.
        int thisHashCode = joinPoint.getThis().hashCode();
        // Suppose aspectOf() returns the same aspect to every listener. Listener A is clicked at
        // t, then B at t+100 ms. The hashes differ, so B passes and becomes the recorded click. A
        // clicked again at t+300 ms also passes, because the stored hash is now B's.
        if(FastClickBlockAspect.isAllowFastClick(aspect) || FastClickBlockAspect.getLastViewHashCode(aspect) != thisHashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) >= 1000L) {
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(listener, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }

    }


    /**
     * Binds this listener to one activity and one dialog for its whole lifetime.
     */
    ClassGroupDetailActivity$16(ClassGroupDetailActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        final JoinPoint point = Factory.makeJP(staticJoinPoint, this, this, view);
        onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(ClassGroupDetailActivity$16 listener, View view, JoinPoint point){
        // Closing only; this action has no effect on the activity.
        listener.dialog.dismiss();
    }

    final ClassGroupDetailActivity activity;
    final MaterialDialog dialog;
}
