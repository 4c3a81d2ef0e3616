/*
 * Click listener for one class-entrance grid item, holding the adapter and the entry it was bound
 * to. onClick builds a join point from the static part prepared once at class load and passes it
 * to onClickAround. That method filters repeats using the click state shared on the
 * FastClickBlockAspect instance. A click that gets through runs onClickBody, which hands the entry
 * and its sign to the adapter's item listener.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.model.ClassEntranceEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassStageEntranceAdapter$ViewHolder$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart sOnClickStaticPart = null;
    final ClassStageEntranceAdapter adapter;
    final ClassEntranceEntity entity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ClassStageEntranceAdapter.java", ClassStageEntranceAdapter$ViewHolder$1.class);
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.main.adapter.ClassStageEntranceAdapter$ViewHolder$1",
                "android.view.View", "v", "", "void"), 97);
    }

    ClassStageEntranceAdapter$ViewHolder$1(ClassStageEntranceAdapter adapter, ClassEntranceEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(sOnClickStaticPart, this, this, v);
        onClickAround(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a repeated click on the same listener within one second.
    private static final void onClickAround(ClassStageEntranceAdapter$ViewHolder$1 self, View v,
            JoinPoint thisJoinPoint, FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // getThis() is this listener, so repeats are matched per listener object, and a click on
        // another entry in between resets the match.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: clicks at 0 ms and 999 ms form a repeat and the second is only logged; a click
        // at exactly 1000 ms passes because the test is strictly less than.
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
            // Throwables from onOpt, including the NullPointerException when no item listener has
            // been set, are printed rather than rethrown.
            try {
                onClickBody(self, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void onClickBody(ClassStageEntranceAdapter$ViewHolder$1 self, View v,
            JoinPoint point) {
        self.adapter.mOnItemOptListener.onOpt(self.entity, self.entity.sign);
    }
}
