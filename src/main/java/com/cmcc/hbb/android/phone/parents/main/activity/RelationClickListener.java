/*
 * Click handler for the relation field of AcceptInviteCodeActivity that opens the relationship
 * wheel picker, filtered by FastClickBlockAspect so repeated taps within one second are ignored.
 * onClick builds a join point from the signature prepared once at class load and hands it, with
 * the aspect, to onClickAdvice. That method either logs the click as a repeat or records it and
 * runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RelationClickListener implements View.OnClickListener {
   final AcceptInviteCodeActivity activity;
    
       RelationClickListener(AcceptInviteCodeActivity activity) {
          this.activity = activity;
       }
    
       private static JoinPoint.StaticPart joinPointStatic = null;
       static {
            preClinit();
       }
       private static void preClinit() {
            Factory factory = new Factory("AcceptInviteCodeActivity.java", RelationClickListener.class);
            joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.activity.AcceptInviteCodeActivity$2", "android.view.View", "v", "", "void"), 91);
       }
       @Override
       public void onClick(View v) {
            JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
            onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)point);
       }
       private static final void onClickBody(RelationClickListener listener, View v, JoinPoint point) {
            // Preselects the relation currently shown so the picker opens on the last choice; the
            // picker's listener in the activity writes any new pick back to the label and mParam.
            listener.activity.mReleationPickerPop.setSelectedItem(listener.activity.tvRelation.getText().toString());
            listener.activity.mReleationPickerPop.show();
       }
       // Drops a repeated click on the same view within one second
       private static final void onClickAdvice(RelationClickListener listener, View v, JoinPoint point, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
            int thisObjHashCode = (joinPoint.getThis().hashCode());
            // The stored hash is replaced by whichever listener's click last ran, so a tap here
            // right after an accepted tap on another listener compares against that listener's
            // hash and is not treated as a repeat.
            if (!FastClickBlockAspect.isAllowFastClick(aspect) && FastClickBlockAspect.getLastViewHashCode(aspect) == (thisObjHashCode) && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect)) < 1000L) {
                 KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            } else {
                 // Clearing the allow flag after every accepted click means any permission to skip
                 // the filter covers one click only.
                 FastClickBlockAspect.setAllowFastClick(aspect, false);
                 FastClickBlockAspect.setLastViewHashCode(aspect, (thisObjHashCode));
                 FastClickBlockAspect.setLastClickTime(aspect, (System.currentTimeMillis()));
                 try {
                      onClickBody(listener, v, joinPoint);
                 } catch (Throwable throwable) {
                      // Errors from the picker are printed and not rethrown.
                      throwable.printStackTrace();
                 }
            }
       }
   
}
