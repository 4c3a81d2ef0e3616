/*
 * Closes a MaterialDialog, then opens a permission settings screen for the fragment's activity,
 * once per accepted click. onClick turns the click into an AspectJ join point and passes it to
 * onClickAdvice. The repeat-click check there, against FastClickBlockAspect state, decides whether
 * onClickBody runs.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.PermissionSetting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$23 implements View.OnClickListener {
    /**
     * Assigned by preClinit in the static initializer; onClick passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MaterialDialog dialog;
    final HomeFragment fragment;

    HomeFragment$23(HomeFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(HomeFragment$23 listener, View v, JoinPoint point) {
        // The dialog is dismissed before the new screen is started.
        listener.dialog.dismiss();
        // getActivity() is read at click time; if the fragment is detached it yields null, which
        // is passed on as is.
        PermissionSetting.startActivity(listener.fragment.getActivity());
    }

    // Drops a repeated click on the same listener within one second
    private static final void onClickAdvice(HomeFragment$23 listener, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // The hash comes from the join point's this, which is the listener, and serves as the key
        // for repeat detection.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // Example: the last accepted click was at 2000 ms with the flag off. A click at 2999 is
        // dropped because 999 < 1000, while one at 3000 goes through because 1000 is not below
        // 1000.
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
            try {
                onClickBody(listener, v, joinPoint);
            } catch (Throwable throwable) {
                // A failure here stops only this click's action; it is printed, not rethrown.
                throwable.printStackTrace();
            }
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$23.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$23", "android.view.View", "view", "", "void"), 1598);
    }

    static {
        // Sets onClickStaticPart at class load, before the first click.
        preClinit();
    }
}
