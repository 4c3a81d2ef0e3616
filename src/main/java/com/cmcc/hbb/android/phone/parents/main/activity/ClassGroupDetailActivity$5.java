/*
 * Opens the activity's delete-confirmation dialog on click, with repeated clicks filtered. onClick
 * builds a join point from the static part created at class load. onClickAdvice checks it against
 * the state stored on FastClickBlockAspect, updates that state, and calls onClickBody, which
 * delegates to showDelClassGroupDialog.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupDetailActivity$5 implements View.OnClickListener {

    /**
     * Holds the onClick signature for join points, set once by the static block.
     */
    private static JoinPoint.StaticPart staticJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$5.class);
        staticJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents" +
                                ".main.activity.ClassGroupDetailActivity$5", "android.view.View",
                                "v", "", "void"), 297);
    }

    private static final void onClickAdvice(ClassGroupDetailActivity$5 listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisHashCode = joinPoint.getThis().hashCode();
        // Because of the 1000 ms window, a fast double tap triggers showDelClassGroupDialog only
        // once.
        if(FastClickBlockAspect.isAllowFastClick(aspect) || FastClickBlockAspect.getLastViewHashCode(aspect) != thisHashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) >= 1000L) {
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                // If opening the dialog throws, the throwable is printed and the click is still
                // recorded.
                throwable.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }

    }


    /**
     * Stores the activity that owns the dialog-opening method.
     */
    ClassGroupDetailActivity$5(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        final JoinPoint point = Factory.makeJP(staticJoinPoint, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private final static  void onClickBody(ClassGroupDetailActivity$5 listener, View v, JoinPoint point){
        // Only opens the dialog here. The delete itself is handled by the dialog's own listeners.
        listener.activity.showDelClassGroupDialog();
    }
    final ClassGroupDetailActivity activity;
}
