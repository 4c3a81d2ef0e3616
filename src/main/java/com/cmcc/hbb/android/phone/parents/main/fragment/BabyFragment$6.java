/*
 * Opens the allergy-records web page on click, behind a fast-click filter. The static initializer
 * prepares a join-point description once. onClick wraps each call in a join point and passes it,
 * with the FastClickBlockAspect instance, to onClickAdvice. That method checks and updates the
 * aspect's allow flag, last hash and last click time before it runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BabyFragment$6 implements View.OnClickListener {
    /**
     * Set once by preClinit during class initialization and reused by every onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BabyFragment fragment;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BabyFragment.java", BabyFragment$6.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.BabyFragment$6",
                "android.view.View", "v", "", "void"), 307);
    }

    BabyFragment$6(BabyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(BabyFragment$6 listener, View v, JoinPoint point) {
        // The parent CMS parameters are appended directly to the endpoint, with no separator added
        // here.
        String url = EnvUrlConstants.ALLERGY_RECORDS_ENDPOINT + UrlConstants.getParentCMSParams();
        PureH5Activity.showActivity(listener.fragment.getActivity(), url, false);
    }

    private static final void onClickAdvice(BabyFragment$6 listener, View v, JoinPoint point,
            FastClickBlockAspect aspectOf, ProceedingJoinPoint joinPoint) {
        // getThis() returns the listener passed to makeJP, so this hash identifies the listener
        // object rather than the clicked View.
        int viewHash = joinPoint.getThis().hashCode();
        // Drop a repeated click on the same view within one second
        if (!FastClickBlockAspect.isAllowFastClick(aspectOf)
                && FastClickBlockAspect.getLastViewHashCode(aspectOf) == viewHash
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
            return;
        }
        // Clearing the flag on each accepted click means a true flag admits only one click; after
        // that, a second click on this listener 400 ms later is dropped and one at 1000 ms passes.
        FastClickBlockAspect.setAllowFastClick(aspectOf, false);
        FastClickBlockAspect.setLastViewHashCode(aspectOf, viewHash);
        FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
        try {
            onClickBody(listener, v, joinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
