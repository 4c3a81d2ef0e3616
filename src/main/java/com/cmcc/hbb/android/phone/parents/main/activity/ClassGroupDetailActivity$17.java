/*
 * Closes the dialog and finishes the enclosing activity, once for each click the filter accepts.
 * onClick makes a join point from the static part built at class load and hands it to
 * onClickAdvice. onClickAdvice applies the FastClickBlockAspect checks, stores the new click time
 * and listener hash, and calls onClickBody, which dismisses and then finishes.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupDetailActivity$17 implements View.OnClickListener {
    /**
     * Static part that every join point of this listener shares. It is assigned exactly once, by
     * initJoinPoints.
     */
    private static JoinPoint.StaticPart staticJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$17.class);
        staticJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents" +
                                ".main.activity.ClassGroupDetailActivity$17", "android.view.View",
                                "v", "", "void"), 811);
    }

    private  static final void onClickAdvice(ClassGroupDetailActivity$17 listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisHashCode = joinPoint.getThis().hashCode();
        // The same listener clicked a second time within 1000 ms is dropped. This keeps finish()
        // from being requested twice by a double tap.
        if(FastClickBlockAspect.isAllowFastClick(aspect) || FastClickBlockAspect.getLastViewHashCode(aspect) != thisHashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) >= 1000L) {
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                // A failure in dismiss is swallowed here. Because dismiss comes first, finish is
                // then skipped and the activity stays open.
                throwable.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }

    }


    ClassGroupDetailActivity$17(ClassGroupDetailActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        final JoinPoint point = Factory.makeJP(staticJoinPoint, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Order: the dialog is dismissed first, then the activity is finished.
     */
    private final static  void onClickBody(ClassGroupDetailActivity$17 listener, View v, JoinPoint point){
        listener.dialog.dismiss();
        listener.activity.finish();
    }

    /**
     * Activity that is finished after the dialog closes.
     */
    final ClassGroupDetailActivity activity;
    final MaterialDialog dialog;

}
