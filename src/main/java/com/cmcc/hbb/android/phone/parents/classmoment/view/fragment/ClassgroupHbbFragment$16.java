/*
 * Click listener that asks the fragment's presenter to delete one comment and then dismisses the
 * dialog, with the click first filtered for fast repeats. onClick wraps the click in a join point
 * and routes it through onClickAdvice. onClickAdvice checks and updates the shared timing state in
 * FastClickBlockAspect and only then calls onClickBody. onClickBody uses the comment entity, list
 * position and dialog captured by the constructor.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassgroupHbbFragment$16 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ClassgroupHbbFragment fragment;
    /**
     * Supplies the id passed to delComments; it is read only when a click is let through.
     */
    final CommentEntity entity;
    /**
     * This position is handed unchanged to the OptGroupCallback built for the delete request.
     */
    final int position;
    final MaterialDialog dialog;

    static {
        // This fills onClickStaticPart before any instance can be clicked.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassgroupHbbFragment.java", ClassgroupHbbFragment$16.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ClassgroupHbbFragment$16", "android.view.View", "v", "", "void"), 521);
    }

    ClassgroupHbbFragment$16(ClassgroupHbbFragment classgroupHbbFragment, CommentEntity commentEntity, int position, MaterialDialog materialDialog) {
        this.fragment = classgroupHbbFragment;
        this.entity = commentEntity;
        this.position = position;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(ClassgroupHbbFragment$16 listener, View view,
            JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The hash is taken from the join point's this object, which onClick set to this listener,
        // not from the view.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // A click is dropped only when all three conditions hold. Example: with the flag false,
        // the same listener hash and a last accepted time of 5000 ms, a click at 5400 ms is logged
        // and ignored, while a click at 6000 ms gives 1000, which is not below 1000L, so it runs.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // These updates happen before the body, so a delete that throws still starts a new
            // one-second window.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                onClickBody(listener, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void onClickBody(ClassgroupHbbFragment$16 listener, View view, JoinPoint point) {
        // The delete request is issued before the dialog is dismissed, and the dismissal does not
        // wait for the callback.
        listener.fragment.mPresenter.delComments(listener.entity.get_id(),
                listener.fragment.new OptGroupCallback(9, listener.position));
        listener.dialog.dismiss();
    }
}
