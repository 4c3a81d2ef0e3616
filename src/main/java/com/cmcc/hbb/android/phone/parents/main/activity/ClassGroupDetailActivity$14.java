/*
 * Dismisses a MaterialDialog when its button is clicked, using the same repeated-click filter as
 * the activity's other listeners. The click is wrapped in an AspectJ join point and sent through
 * onClickAdvice, which reads and then updates the FastClickBlockAspect state before onClickBody
 * closes the dialog. The activity reference is stored, but onClickBody does not read it.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupDetailActivity$14 implements View.OnClickListener {

    /**
     * Static join point for onClick. initJoinPoints builds it once from the static block, and
     * every click reuses it.
     */
    private static JoinPoint.StaticPart staticJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$14.class);
        staticJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents" +
                                ".main.activity.ClassGroupDetailActivity$14", "android.view.View",
                                "view", "", "void"), 658);
    }

    private static final  void onClickAdvice(ClassGroupDetailActivity$14 listener, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisHashCode = joinPoint.getThis().hashCode();
        // Fast clicks are not allowed and the same listener is clicked again within 1000 ms of the
        // last accepted click, so the click is only logged. For example, taps at 200 ms and 900 ms
        // produce a single dismiss.
        if(FastClickBlockAspect.isAllowFastClick(aspect) || FastClickBlockAspect.getLastViewHashCode(aspect) != thisHashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) >= 1000L) {
            // Clearing the allow flag means a permission granted elsewhere on the aspect covers
            // only this one click.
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
     * Both references become final fields, so each listener instance stays bound to one dialog.
     */
    ClassGroupDetailActivity$14(ClassGroupDetailActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        final JoinPoint point = Factory.makeJP(staticJoinPoint, this, this, view);
        onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private  static final void onClickBody (ClassGroupDetailActivity$14 listener, View view, JoinPoint point) {
        // Because the advice guards this call, a rapid double tap calls dismiss once, not twice.
        listener.dialog.dismiss();
    }

    final ClassGroupDetailActivity activity;
    final MaterialDialog dialog;
}
