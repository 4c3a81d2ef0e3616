/*
 * Opens the relation wheel picker for CreateBabyFragment when the relation field is tapped. The
 * tap is first wrapped in a join point and checked by onClickAdvice against the last-click state
 * on the FastClickBlockAspect instance. The choice made in the picker comes back through the
 * option listener the fragment registers, which updates tvRelation and mParam.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RelationClickListener implements View.OnClickListener {

    final CreateBabyFragment fragment;

    RelationClickListener(CreateBabyFragment fragment) {
        this.fragment = fragment;
    }

    private static final void onClickBody(RelationClickListener listener, View v, JoinPoint joinPoint) {
        // The wheel is preselected on the text currently in tvRelation, so reopening it starts at
        // the last choice; before any pick, it gets whatever text the layout shows.
        listener.fragment.mReleationPickerPop.setSelectedItem(listener.fragment.tvRelation.getText().toString());
        listener.fragment.mReleationPickerPop.show();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(RelationClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint pjp) {
        // Equal hashes mean a repeat tap on this same listener, because onClick passes this as the
        // join point's this.
        int objHashCode = pjp.getThis().hashCode();
        // Example: a tap at 10000 ms is stored; another at 10500 ms is dropped because 500 < 1000;
        // one at 11000 ms passes.
        if (!FastClickBlockAspect.isAllowFastClick(aspectOf)
                && (FastClickBlockAspect.getLastViewHashCode(aspectOf) == objHashCode)
                && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf)) < 1000) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        FastClickBlockAspect.setAllowFastClick(aspectOf, false);
        FastClickBlockAspect.setLastViewHashCode(aspectOf, objHashCode);
        FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
        // Anything thrown while showing the picker is printed here and not rethrown.
        try {
            onClickBody(listener, v, pjp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * AspectJ
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * AspectJ Factory
     */
    static {
        // Runs at class load and sets onClickStaticPart before any instance can be clicked.
        preClinit();
    }

    /**
     * AspectJ 预编译
     */
    private static void preClinit() {
        Factory factory = new Factory("CreateBabyFragment.java", RelationClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.CreateBabyFragment$4", "android.view.View", "v", "", "void"), 179);
    }

}
