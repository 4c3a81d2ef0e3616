/*
 * Confirms receipt of the displayed class moment on click, after the repeated-click filter.
 * onClick wraps the click in a join point over the static part built at class load. onClickAdvice
 * checks and updates FastClickBlockAspect's allow flag, last listener hash and last click time
 * before calling onClickBody. onClickBody calls the presenter's confirmReceipts with ids from the
 * moment entity and an OptCallback.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupDetailActivity$6 implements View.OnClickListener {

    /**
     * Set once by initJoinPoints and read by every onClick.
     */
    private static JoinPoint.StaticPart staticJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$6.class);
        staticJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents" +
                                ".main.activity.ClassGroupDetailActivity$6", "android.view.View",
                                "v", "", "void"), 305);
    }

    private static final void onClickAdvice(ClassGroupDetailActivity$6 listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisHashCode = joinPoint.getThis().hashCode();
        // The same listener clicked again less than 1000 ms after an accepted click is dropped.
        // This limits a double tap to one confirmReceipts call.
        if(FastClickBlockAspect.isAllowFastClick(aspect) || FastClickBlockAspect.getLastViewHashCode(aspect) != thisHashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) >= 1000L) {
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                // A throwable from confirmReceipts or from reading the entity is printed here and
                // not rethrown.
                throwable.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }

    }


    /**
     * Stores the activity that supplies the entity, presenter and callback.
     */
    ClassGroupDetailActivity$6(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        final JoinPoint point = Factory.makeJP(staticJoinPoint, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private final static  void onClickBody(ClassGroupDetailActivity$6 listener, View v, JoinPoint point){
        //签收班级圈接口
        String business_id = listener.activity.mClassGroupEntity.getMoment_id();
        // Both business_id and moment_id are read from getMoment_id, so the presenter gets the
        // same value in its first two arguments.
        String moment_id = listener.activity.mClassGroupEntity.getMoment_id();
        // The creator id goes third, and the result is handled by an OptCallback built on the
        // activity.
        listener.activity.mPresenter.confirmReceipts(moment_id, business_id,
                listener.activity.mClassGroupEntity.getCreator_id(),listener.activity.new OptCallback(4));
    }

    /**
     * Source of mClassGroupEntity, mPresenter and the OptCallback inner class.
     */
    final ClassGroupDetailActivity activity;
}
