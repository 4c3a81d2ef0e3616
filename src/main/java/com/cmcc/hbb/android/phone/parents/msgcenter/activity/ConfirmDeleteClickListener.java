/*
 * Confirm button of a delete dialog, working in one of two modes chosen by the constructor; each
 * constructor sets exactly one of activity and chatActivity. In chat mode, onClick dismisses the
 * dialog, removes the message from the conversation and posts handler message 2 with the row
 * position, with no click filtering. In attendance mode the click goes through the same one-second
 * fast-click advice as the cancel button. onClickBody then asks the activity's presenter to delete
 * the item, with a MsgOptCallback that updates the list.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Message;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final AttendanceRecordActivity activity;
    /** Set instead of activity when the dialog deletes a chat message (HuanxinChatActivity). */
    final HuanxinChatActivity chatActivity;
    final MaterialDialog dialog;
    /**
     * This holds the attendance item_id in attendance mode and the chat message id in chat mode.
     */
    final String itemId;
    /**
     * This is the adapter row to remove once the deletion is done, passed to the handler or to
     * MsgOptCallback.
     */
    final int position;

    ConfirmDeleteClickListener(AttendanceRecordActivity activity, MaterialDialog dialog, String itemId, int position) {
        this.activity = activity;
        this.chatActivity = null;
        this.dialog = dialog;
        this.itemId = itemId;
        this.position = position;
    }

    ConfirmDeleteClickListener(HuanxinChatActivity activity, MaterialDialog dialog, String msgId, int position) {
        this.activity = null;
        this.chatActivity = activity;
        this.dialog = dialog;
        this.itemId = msgId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (chatActivity != null) {
            // The dialog is dismissed before the message is removed, so it closes even if the
            // removal is slow.
            dialog.dismiss();
            chatActivity.mConversation.removeMessage(itemId);
            // 2: 从列表中移除该条数据
            Message msg = chatActivity.mHandler.obtainMessage(2);
            // arg1 carries the row position for the handler to act on.
            msg.arg1 = position;
            chatActivity.mHandler.sendMessage(msg);
            // Returning here means chat deletions never reach onClickAdvice and so are never
            // filtered.
            return;
        }
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * This runs only in attendance mode, because the chat path returns early. In that mode
     * activity is non-null and its mPresenter must already be set by bindData.
     */
    private static void onClickBody(ConfirmDeleteClickListener listener, View v, JoinPoint point) {
        listener.dialog.dismiss();
        // The callback is created as an inner instance of this particular activity, so its
        // onSuccess updates that activity's adapter and empty view.
        listener.activity.mPresenter.deleteAttendanceByPushId(listener.itemId,
                listener.activity.new MsgOptCallback(listener.position));
    }


    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        preClinit();
    }

    // Drops a repeated click on the same view within one second
    private static void onClickAdvice(ConfirmDeleteClickListener listener, View v,
            JoinPoint thisJoinPoint, FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // The hash is that of this listener object, as returned by getThis().
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // For example, a second confirm tap 400 ms after the first on the same listener is
        // dropped, which prevents a second delete request. A tap 1000 ms or more later runs the
        // body again.
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspectInstance)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.setAllowFastClick(aspectInstance,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspectInstance,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspectInstance,
                    System.currentTimeMillis());
            try {
                // A failure inside the body, such as a null presenter, is printed and not
                // rethrown.
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("AttendanceRecordActivity.java", ConfirmDeleteClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.AttendanceRecordActivity$5", "android.view.View", "v", "", "void"), 132);
    }


}
