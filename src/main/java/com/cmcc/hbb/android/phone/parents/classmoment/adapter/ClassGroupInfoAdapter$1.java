/*
 * Opens the family activity details screen for the home activity linked to a class moment, with
 * each click passed through a shared fast-click filter. onClick wraps the call in a join point
 * built from the static part prepared once at class load, then hands it to onClickAdvice. The
 * advice reads and updates the allow flag, last hash code and last click time held by the
 * FastClickBlockAspect instance. It runs onClickBody, which starts the screen with the activity id
 * as an extra, only when the click passes.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassGroupInfoAdapter$1 implements View.OnClickListener {
    /**
     * Filled by the static initializer before any instance exists, so every onClick can build its
     * join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ClassGroupInfoAdapter adapter;
    final MomentEntity.RelationHomeActivity homeActivity;

    static {
        initStaticParts();
    }

    //onClick 的切点签名，供快速点击拦截使用
    private static void initStaticParts() {
        Factory factory = new Factory("ClassGroupInfoAdapter.java", ClassGroupInfoAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.classmoment.adapter.ClassGroupInfoAdapter$1", "android.view.View",
                "view", "", "void"), 138);
    }

    ClassGroupInfoAdapter$1(ClassGroupInfoAdapter classGroupInfoAdapter, MomentEntity.RelationHomeActivity relationHomeActivity) {
        this.adapter = classGroupInfoAdapter;
        this.homeActivity = relationHomeActivity;
    }

    @Override
    public void onClick(View view) {
        // The listener itself is passed as this, so the filter below keys on the listener
        // instance's hash code rather than on the clicked view.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickBody(ClassGroupInfoAdapter$1 listener, View view, JoinPoint thisJoinPoint) {
        Intent intent = new Intent(listener.adapter.context, FamilyDetailsActivity.class);
        intent.putExtra("family_activity_id", listener.homeActivity.getId());
        listener.adapter.context.startActivity(intent);
    }

    private static final void onClickAdvice(ClassGroupInfoAdapter$1 listener, View view, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectOf, ProceedingJoinPoint joinPoint) {
        /***安全点击***/
        int hashCode =  joinPoint.getThis().hashCode();
        // A click passes if fast clicks were allowed, the listener differs from the last one, or
        // at least 1000 ms have passed; e.g. a second tap on the same listener at +400 ms is
        // dropped, while one at +1000 ms runs.
        if (FastClickBlockAspect.isAllowFastClick(aspectOf)
                || FastClickBlockAspect.getLastViewHashCode(aspectOf) != hashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) >= 1000) {//允许快速点击或者点击的不是同一个view
            // The allow flag is cleared so that a one-time permission covers only this click.
            FastClickBlockAspect.setAllowFastClick(aspectOf, false);
            FastClickBlockAspect.setLastViewHashCode(aspectOf, hashCode);
            FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
            // Any throwable from the body is printed, not rethrown, so the click handler still
            // returns normally.
            try {
                onClickBody(listener, view, joinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        }
        /***安全点击***/
    }
}
