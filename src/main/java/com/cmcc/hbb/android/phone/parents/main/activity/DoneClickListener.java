/*
 * Click handler for the Done button of AcceptInviteCodeActivity that submits the invitation, gated
 * by FastClickBlockAspect's one-second repeat filter so a quick double tap does not send two
 * requests. onClick wraps the click in a join point built from a signature made once in preClinit.
 * onClickAdvice then runs onClickBody only when the filter lets the click through, and records
 * that click as the new reference point.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DoneClickListener implements View.OnClickListener {
   final AcceptInviteCodeActivity activity;
    
       DoneClickListener(AcceptInviteCodeActivity activity) {
          this.activity = activity;
       }
    
       private static JoinPoint.StaticPart joinPointStatic = null;
       static {
            preClinit();
       }
       private static void preClinit() {
            Factory factory = new Factory("AcceptInviteCodeActivity.java", DoneClickListener.class);
            joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.AcceptInviteCodeActivity$3", "android.view.View", "v", "", "void"), 98);
       }
       @Override
       public void onClick(View v) {
            JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
            onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)point);
       }
       private static final void onClickBody(DoneClickListener listener, View v, JoinPoint point) {
            // submitData needs the presenter created in the activity's bindData.
            listener.activity.submitData();
       }
       // Drops a repeated click on the same view within one second
       private static final void onClickAdvice(DoneClickListener listener, View v, JoinPoint point, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
            int thisObjHashCode = (joinPoint.getThis().hashCode());
            // A click is a repeat only if all three hold: the filter is not switched off, the hash
            // matches the last accepted click, and under 1000 ms have passed; a tap 400 ms after
            // an accepted one is logged and skipped.
            if (!FastClickBlockAspect.isAllowFastClick(aspect) && FastClickBlockAspect.getLastViewHashCode(aspect) == (thisObjHashCode) && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect)) < 1000L) {
                 KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            } else {
                 FastClickBlockAspect.setAllowFastClick(aspect, false);
                 FastClickBlockAspect.setLastViewHashCode(aspect, (thisObjHashCode));
                 FastClickBlockAspect.setLastClickTime(aspect, (System.currentTimeMillis()));
                 try {
                      onClickBody(listener, v, joinPoint);
                 } catch (Throwable throwable) {
                      // Errors from submitData are printed and not rethrown.
                      throwable.printStackTrace();
                 }
            }
       }
   
}
