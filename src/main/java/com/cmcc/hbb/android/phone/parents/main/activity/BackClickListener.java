/*
 * Click handler for the back icon of AcceptInviteCodeActivity that closes the screen, passed
 * through FastClickBlockAspect's repeat-click filter. onClick builds a join point from the static
 * signature made once at class load, then onClickAdvice decides whether to run onClickBody. The
 * filter's last hash, last time and allow flag live in the aspect instance, not in the listener.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
   final AcceptInviteCodeActivity activity;
    
       BackClickListener(AcceptInviteCodeActivity activity) {
          this.activity = activity;
       }
    
       private static JoinPoint.StaticPart joinPointStatic = null;
       static {
            preClinit();
       }
       private static void preClinit() {
            Factory factory = new Factory("AcceptInviteCodeActivity.java", BackClickListener.class);
            // Describes the intercepted method for the join point; built once here and reused on
            // every click.
            joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.AcceptInviteCodeActivity$1", "android.view.View", "v", "", "void"), 85);
       }
       @Override
       public void onClick(View v) {
            JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
            onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)point);
       }
       private static final void onClickBody(BackClickListener listener, View v, JoinPoint point) {
            listener.activity.finish();
       }
       // Drops a repeated click on the same view within one second
       private static final void onClickAdvice(BackClickListener listener, View v, JoinPoint point, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
            // The hash is the listener's, since makeJP received this as the target, so the
            // one-second window is per listener object.
            int thisObjHashCode = (joinPoint.getThis().hashCode());
            if (!FastClickBlockAspect.isAllowFastClick(aspect) && FastClickBlockAspect.getLastViewHashCode(aspect) == (thisObjHashCode) && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect)) < 1000L) {
                 KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            } else {
                 // Only clicks that run update the stored time: with clicks at 5000, 5600 and 6100
                 // ms the second is dropped, and the third runs because it is 1100 ms after the
                 // last recorded one.
                 FastClickBlockAspect.setAllowFastClick(aspect, false);
                 FastClickBlockAspect.setLastViewHashCode(aspect, (thisObjHashCode));
                 FastClickBlockAspect.setLastClickTime(aspect, (System.currentTimeMillis()));
                 try {
                      onClickBody(listener, v, joinPoint);
                 } catch (Throwable throwable) {
                      // Any error from finish is printed and swallowed, so it never reaches the
                      // view's click dispatch.
                      throwable.printStackTrace();
                 }
            }
       }
   
}
