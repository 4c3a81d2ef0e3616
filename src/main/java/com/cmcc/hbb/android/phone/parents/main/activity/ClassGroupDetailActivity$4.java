/*
 * Likes the displayed class moment on click, or shows a toast if it has already been liked, after
 * repeated clicks are filtered out. onClick builds an AspectJ join point and passes it with the
 * aspect instance to onClickAdvice. onClickAdvice records the click on FastClickBlockAspect and
 * calls onClickBody. onClickBody reads the like state from the activity's moment entity, and
 * either shows the toast or calls the presenter's thumbups with an OptCallback.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupDetailActivity$4 implements View.OnClickListener {

    /**
     * Static part for onClick's join point, built once by initJoinPoints.
     */
    private static JoinPoint.StaticPart staticJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$4.class);
        staticJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents" +
                                ".main.activity.ClassGroupDetailActivity$4", "android.view.View",
                                "v", "", "void"), 284);
    }

    private static final void onClickAdvice(ClassGroupDetailActivity$4 listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisHashCode = joinPoint.getThis().hashCode();
        // A double tap within 1000 ms on this listener is dropped, so at most one like request
        // goes out for the pair.
        if(FastClickBlockAspect.isAllowFastClick(aspect) || FastClickBlockAspect.getLastViewHashCode(aspect) != thisHashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) >= 1000L) {
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                // A failure in the presenter call or the toast is printed here and goes no
                // further.
                throwable.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }

    }

    /**
     * Stores the activity whose entity, presenter and callback class this listener uses.
     */
    ClassGroupDetailActivity$4(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        final JoinPoint point = Factory.makeJP(staticJoinPoint, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private final static void onClickBody(ClassGroupDetailActivity$4 listener, View v, JoinPoint point){

        // Only the exact value 1 counts as already liked. For example, 0 sends a like request, 1
        // shows the toast, and any other value such as 2 also sends a request.
        if (listener.activity.mClassGroupEntity.getAlready_thumbup() == 1) {
            //已赞过
            SingletonToastUtils.showLongToast(R.string.already_zan);
        } else {
            //点赞
            listener.activity.mPresenter.thumbups(listener.activity.mClassGroupEntity.getMoment_id(),listener.activity.new OptCallback(3));
        }
    }
     /**
      * Source of mClassGroupEntity, mPresenter and the OptCallback inner class.
      */
     final ClassGroupDetailActivity activity ;
}
