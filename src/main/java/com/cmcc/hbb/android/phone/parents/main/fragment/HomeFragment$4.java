/*
 * Hides the fragment's flAdContainer view when clicked, behind the same repeat-click guard as the
 * other listeners. onClick builds an AspectJ join point from the static part that preClinit sets
 * at class load and sends it to onClickAdvice. onClickAdvice updates the FastClickBlockAspect
 * state and runs onClickBody only for an accepted click.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$4 implements View.OnClickListener {
    /**
     * Shared by all instances and null until class initialization completes.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeFragment fragment;

    HomeFragment$4(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(HomeFragment$4 listener, View v, JoinPoint point) {
        // GONE removes the container from layout as well as hiding it, so surrounding views take
        // its space.
        listener.fragment.flAdContainer.setVisibility(View.GONE);
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(HomeFragment$4 listener, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // The guard identifies clicks by listener, so clicks on different views that share this
        // listener count as repeats.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspectInstance)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Recording the hash and time before the body keeps a throwing body from reopening the
            // window.
            FastClickBlockAspect.setAllowFastClick(aspectInstance,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspectInstance,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspectInstance,
                    System.currentTimeMillis());
            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$4.class);
        // Records the execution of this class's onClick(View) returning void, under the source
        // name HomeFragment.java.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$4", "android.view.View", "v", "", "void"), 331);
    }

    static {
        // Sets onClickStaticPart at class load, before onClick can use it.
        preClinit();
    }
}
