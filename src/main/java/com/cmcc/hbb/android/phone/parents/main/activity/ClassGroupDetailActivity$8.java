/*
 * Posts a comment or reply on the displayed class moment when the send view is clicked, with
 * repeated clicks filtered. onClick turns each click into a join point over the static part built
 * at class load. onClickAdvice checks and updates FastClickBlockAspect's stored click state before
 * calling onClickBody. onClickBody reads the text from the activity's input field and the reply
 * target from mReplyEntity, then calls the presenter's addClassMomentComment with a
 * CommentCallback.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupDetailActivity$8 implements View.OnClickListener {

    /**
     * Static part for onClick's join point, assigned once in the static block.
     */
    private static JoinPoint.StaticPart staticJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassGroupDetailActivity.java", ClassGroupDetailActivity$8.class);
        staticJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents" +
                                ".main.activity.ClassGroupDetailActivity$8", "android.view.View",
                                "v", "", "void"), 337);
    }

    private static final void onClickAdvice(ClassGroupDetailActivity$8 listener,View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisHashCode = joinPoint.getThis().hashCode();
        // A second tap on this listener within 1000 ms is only logged. For example, taps at 0 ms
        // and 400 ms post the comment once.
        if(FastClickBlockAspect.isAllowFastClick(aspect) || FastClickBlockAspect.getLastViewHashCode(aspect) != thisHashCode || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) >= 1000L) {
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());

            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                // A null mReplyEntity or any presenter failure is printed here, and no comment is
                // posted.
                throwable.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }

    }

    /**
     * Stores the activity that owns the input field, the reply entity and the presenter.
     */
    ClassGroupDetailActivity$8(ClassGroupDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        final JoinPoint point = Factory.makeJP(staticJoinPoint, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private final static  void onClickBody(ClassGroupDetailActivity$8 listener, View v, JoinPoint point){
        // The text is read as shown. An empty field gives an empty string, which is passed on,
        // because this method does not check it.
        String content = listener.activity.etContent.getText().toString();
        // The reply-to user id and display name come from mReplyEntity, and the result goes to a
        // new CommentCallback on the activity.
        listener.activity.mPresenter.addClassMomentComment(listener.activity.mClassGroupEntity.getMoment_id(),
                listener.activity.mReplyEntity.getReply_to_user_id(),
                listener.activity.mReplyEntity.getReply_to_user_display_name(),
                content, listener.activity.new CommentCallback());
    }
    /**
     * Source of etContent, mReplyEntity, mClassGroupEntity and mPresenter.
     */
    final ClassGroupDetailActivity activity;
}
