/*
 * Click listener for a notification row's confirm-receipt button, holding the adapter, entity and
 * position captured at bind time. onClick builds a join point and passes it to onClickAround. That
 * method checks and updates the click state kept on the single FastClickBlockAspect instance,
 * which every listener using it shares. A click that passes reaches onClickBody, which reports the
 * entity to the adapter's item listener as a confirm-receipt operation.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupNotificationAdapter$NotificationViewHolder$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart sOnClickStaticPart = null;
    final ClassGroupNotificationAdapter adapter;
    final ClassGroupEntity entity;
    final int position;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ClassGroupNotificationAdapter.java",
                ClassGroupNotificationAdapter$NotificationViewHolder$1.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.main.adapter.ClassGroupNotificationAdapter$NotificationViewHolder$1",
                "android.view.View", "v", "", "void"), 70);
    }

    ClassGroupNotificationAdapter$NotificationViewHolder$1(ClassGroupNotificationAdapter adapter, ClassGroupEntity entity, int position)
    {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        JoinPoint point = Factory.makeJP(sOnClickStaticPart, this, this, v);
        onClickAround(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickAround(ClassGroupNotificationAdapter$NotificationViewHolder$1 self,
            View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // The hash is of this listener, not of v; bindEvent installs a new listener on each bind,
        // so a rebound row's listener usually has a different hash.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: clicks at 0 ms and 600 ms with nothing between drop the second; a third at 1200
        // ms passes, because a dropped click leaves the stored time at 0. A true allow flag
        // exempts just one click, as the else branch clears it.
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspectInstance)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Stored before the body runs, so a click whose body throws still opens a new
            // one-second window.
            FastClickBlockAspect.setAllowFastClick(aspectInstance,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspectInstance,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspectInstance,
                    System.currentTimeMillis());
            try {
                onClickBody(self, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void onClickBody(ClassGroupNotificationAdapter$NotificationViewHolder$1 self,
            View v, JoinPoint point) {
        self.adapter.mOnItemOptListener.onOpt(v, self.entity, ClassGroupNotificationAdapter.OPT_TYPE_CONFIRM_RECEIPT, self.position);
    }
}
