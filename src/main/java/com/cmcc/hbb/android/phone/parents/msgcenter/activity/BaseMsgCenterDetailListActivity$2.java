/*
 * Reloads the owning activity's list when the empty layout's button is clicked, first showing the
 * loading state. onClick builds a join point from the static pointcut and passes it to
 * onClickAdvice. onClickAdvice checks the shared click-filter state in the FastClickBlockAspect
 * instance and calls onClickBody only for an accepted click.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BaseMsgCenterDetailListActivity$2 implements View.OnClickListener {
    final BaseMsgCenterDetailListActivity activity;
    
    BaseMsgCenterDetailListActivity$2(BaseMsgCenterDetailListActivity activity) {
        this.activity = activity;
        
    }
    
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        onClickAdvice( this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickAdvice(BaseMsgCenterDetailListActivity$2 listener, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The key is the hash of the listener object taken from the join point, not of the clicked
        // view v.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: an accepted click at 5000 ms followed by the same listener at 5600 ms gives 600
        // < 1000, so it is dropped; at 6100 ms it gives 1100 and passes. A dropped click does not
        // update the stored time, so the window counts from the last accepted click.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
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
    private static final void onClickBody( BaseMsgCenterDetailListActivity$2 listener, View v, JoinPoint joinPoint) {
        
        // Loading is shown before the request is sent; only a successful result in
        // CenterMsgCallback switches the layout to content or to empty again.
        listener.activity.mEmptyLayout.showLoading();
        listener.activity.refreshData();
    }
    private static JoinPoint.StaticPart pointcut = null;
    private static void preClinit() {
        Factory factory = new Factory("BaseMsgCenterDetailListActivity.java", 
                BaseMsgCenterDetailListActivity$2.class);
        
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.BaseMsgCenterDetailListActivity$2",
                "android.view.View", "v", "", "void"), 79);
    }
    
    static { preClinit(); }
}
