/*
 * Closes a MaterialDialog when its button is clicked, guarded against repeat clicks. onClick
 * builds an AspectJ join point from the static part created at class load. It passes that join
 * point and the FastClickBlockAspect instance to onClickAdvice, and only a click that passes the
 * guard reaches onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$19 implements View.OnClickListener {
    /**
     * Set once by preClinit during class initialization and read by every onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MaterialDialog dialog;
    final HomeFragment fragment;
    HomeFragment$19(HomeFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        // The same join point object goes in as both the plain and the proceeding form.
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(HomeFragment$19 listener, View v, JoinPoint point) {
        listener.dialog.dismiss();
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(HomeFragment$19 listener, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // The guard key is the listener's own hash code, so repeat detection is per listener
        // rather than per view.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // A click is dropped only when all three hold: the allow flag is off, the stored hash
        // matches, and under 1000 ms have passed.
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspectInstance)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The allow flag is cleared on every accepted click, so a one-off permission lasts a
            // single click.
            FastClickBlockAspect.setAllowFastClick(aspectInstance,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspectInstance,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspectInstance,
                    System.currentTimeMillis());
            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                // Exceptions from the body are printed here and not rethrown to the caller of
                // onClick.
                throwable.printStackTrace();
            }
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$19.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$19", "android.view.View", "view", "", "void"), 745);
    }

    static {
        // Sets onClickStaticPart at class load, ahead of the first onClick.
        preClinit();
    }
}
