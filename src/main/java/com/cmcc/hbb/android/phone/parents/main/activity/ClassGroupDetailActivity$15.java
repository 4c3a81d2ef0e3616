/*
 * Deletes the displayed class moment and closes the confirmation dialog on click, subject to the
 * repeated-click filter. onClick creates a join point from the shared static part and routes it
 * through onClickAdvice. onClickAdvice records the click time and listener hash on
 * FastClickBlockAspect before onClickBody runs. onClickBody asks the activity's presenter to
 * delete by moment id and label type, passes an OptCallback built on the activity for the result,
 * and then dismisses the dialog.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupDetailActivity$15 implements View.OnClickListener {

    private static JoinPoint.StaticPart staticJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$15.class);
        staticJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents" +
                                ".main.activity.ClassGroupDetailActivity$15", "android.view.View",
                                "v", "", "void"), 680);
    }

    private static final  void onClickAdvice(ClassGroupDetailActivity$15 listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisHashCode = joinPoint.getThis().hashCode();
        // Fast clicks are not allowed and the listener hash matches, so a click 999 ms after the
        // last accepted one is dropped and one at 1000 ms passes. A double tap therefore sends
        // only one delete request.
        if(FastClickBlockAspect.isAllowFastClick(aspect) || FastClickBlockAspect.getLastViewHashCode(aspect) != thisHashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) >= 1000L) {
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());

            try {
                // If the presenter call throws, the throwable is printed here and dismiss is
                // skipped, so the dialog stays open.
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }

    }


    ClassGroupDetailActivity$15(ClassGroupDetailActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        final JoinPoint point = Factory.makeJP(staticJoinPoint, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * The label type is turned into a string by concatenating it with an empty string. For
     * example, a value of 2 is sent as "2".
     */
    private final static  void onClickBody(ClassGroupDetailActivity$15 listener, View v, JoinPoint point) {
        //删除班级圈
        listener.activity.mPresenter.deleteDataByBusinessId(listener.activity.mClassGroupEntity.getMoment_id(),""+listener.activity.mClassGroupEntity.getLabel_type(), listener.activity.new OptCallback(16));
        // This is reached only if the presenter call returned without throwing. The outcome
        // reported to the callback is not checked here.
        listener.dialog.dismiss();
    }
    /**
     * Source of the presenter, the moment entity and the OptCallback inner-class instance.
     */
    final ClassGroupDetailActivity activity;
    final MaterialDialog dialog;
}
