/*
 * Handles a click on a MaterialDialog button: it closes the dialog, then acts on a route string
 * fixed at construction. onClick wraps the click in an AspectJ join point and passes it to
 * onClickAdvice. onClickAdvice checks the click state held by the FastClickBlockAspect instance
 * before calling onClickBody. Depending on the route, the body opens the join-class page, posts a
 * tab event or navigates by ARouter.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class HomeFragment$18 implements View.OnClickListener {
    /**
     * Null until the static initializer runs preClinit; one value is shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final String navPath;
    final MaterialDialog dialog;
    final HomeFragment fragment;
    HomeFragment$18(HomeFragment fragment, MaterialDialog dialog, String navPath) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.navPath = navPath;
    }

    @Override
    public void onClick(View v) {
        // The listener is both the this and the target of the join point, and the clicked view is
        // its only argument.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(HomeFragment$18 listener, View v, JoinPoint point) {
        listener.dialog.dismiss();
        // A null route only closes the dialog.
        if(listener.navPath != null) {
            if(listener.navPath.equals("/baby/join_class")) {
                listener.fragment.openJoinClassH5();
            } else if(listener.navPath.equals("/baby/create")) {
                // This route navigates nowhere; subscribers to SelectIndexEvent(1) on the default
                // EventBus react instead.
                EventBus.getDefault().post(new SelectIndexEvent(1));
            } else {
                ARouter.getInstance().build(listener.navPath).navigation();
            }

        }
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(HomeFragment$18 listener, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: a click is accepted at 5000 ms and a repeat comes at 5600 with the same hash,
        // giving 600 < 1000, so the repeat is dropped. The stored time stays 5000, so a click at
        // 6100 passes.
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspectInstance)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Hash and time are stored before the body runs, so they count even if the body
            // throws.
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
        Factory factory = new Factory("HomeFragment.java", HomeFragment$18.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$18", "android.view.View", "view", "", "void"), 725);
    }

    static {
        // Sets onClickStaticPart when the class loads, before any onClick builds a join point from it.
        preClinit();
    }
}
