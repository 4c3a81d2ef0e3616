/*
 * Dismisses the delete-confirmation dialog when its cancel button is clicked, without touching the
 * list. The click goes through the same filter as the other listeners: onClick wraps it in a join
 * point built from the pointcut that the static initializer creates. onClickAdvice then decides
 * whether onClickBody runs.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BaseMsgCenterDetailListActivity$4 implements View.OnClickListener {
    final BaseMsgCenterDetailListActivity activity;
    /**
     * The dialog that the activity created in showConfirmDialog; this listener only dismisses it.
     */
    final MaterialDialog dialog;

    BaseMsgCenterDetailListActivity$4(BaseMsgCenterDetailListActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        onClickAdvice( this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickAdvice(BaseMsgCenterDetailListActivity$4 listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        int thisObjHashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Clearing the allow flag means a true flag lets at most one click skip the check. The
            // stored hash and time become the reference that the next click of any listener is
            // compared against.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            // A Throwable from the body is printed and swallowed, so it never reaches the view's
            // click dispatch.
            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
    private static final void onClickBody(BaseMsgCenterDetailListActivity$4 listener, View v, JoinPoint joinPoint) {

        listener.dialog.dismiss();
    }
    /**
     * Set once by the static initializer, so onClick can rely on it being non-null.
     */
    private static JoinPoint.StaticPart pointcut = null;
    private static void preClinit() {
        Factory factory = new Factory("BaseMsgCenterDetailListActivity.java", 
                BaseMsgCenterDetailListActivity$4.class);

        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.BaseMsgCenterDetailListActivity$4",
                "android.view.View", "v", "", "void"), 131);
    }

    static { preClinit(); }
}
