/*
 * Handles the confirm button of the delete dialog. It closes the dialog and asks the presenter to
 * delete one message, and the activity's MsgOptCallback updates the list with the result. The item
 * id and adapter position are captured when the dialog is built. The click is filtered through
 * FastClickBlockAspect as in the other listeners, and onClickBody runs only for an accepted click.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BaseMsgCenterDetailListActivity$5 implements View.OnClickListener {
    final BaseMsgCenterDetailListActivity activity;
    final MaterialDialog dialog;
    /**
     * Id sent to the presenter for deletion; the position is the adapter row that MsgOptCallback
     * removes on success.
     */
    final String itemId;
    final int position;

    BaseMsgCenterDetailListActivity$5(BaseMsgCenterDetailListActivity activity, MaterialDialog dialog, String itemId, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.itemId = itemId;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        onClickAdvice( this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickAdvice(BaseMsgCenterDetailListActivity$5 listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // Because the key is this listener's hash, each new dialog's confirm listener counts as a
        // different click source from the previous one.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The aspect from aspectOf() holds a single last hash and time for every listener that
            // passes through it, so clicks on different listeners overwrite each other's
            // reference.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
    private static final void onClickBody(BaseMsgCenterDetailListActivity$5 listener, View v, JoinPoint joinPoint) {

        listener.dialog.dismiss();
        // The service type and operate type are read from the activity at click time, not
        // captured. The callback is an inner instance bound to this activity, so it can reach the
        // adapter and empty layout.
        listener.activity.mMsgPresenter.delMsgItemById(listener.itemId, listener.activity.mServiceType,
                listener.activity.new MsgOptCallback(listener.position), listener.activity.mOperateType);
    }
    private static JoinPoint.StaticPart pointcut = null;
    private static void preClinit() {
        Factory factory = new Factory("BaseMsgCenterDetailListActivity.java", 
                BaseMsgCenterDetailListActivity$5.class);

        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.BaseMsgCenterDetailListActivity$5",
                "android.view.View", "v", "", "void"), 122);
    }

    static { preClinit(); }
}
