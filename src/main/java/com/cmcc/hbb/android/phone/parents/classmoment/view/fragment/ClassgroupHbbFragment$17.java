/*
 * Click listener that dismisses a MaterialDialog captured at construction, guarded by a fast-click
 * filter. onClick builds a join point naming this listener and passes it with the
 * FastClickBlockAspect instance to onClickAdvice. onClickAdvice compares the listener's hash and
 * the current time against the last accepted click before it runs onClickBody. The dismissal
 * itself happens only in onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassgroupHbbFragment$17 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ClassgroupHbbFragment fragment;
    final MaterialDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ClassgroupHbbFragment.java", ClassgroupHbbFragment$17.class);
        // The resulting static part is shared by every instance and reused on each click.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ClassgroupHbbFragment$17", "android.view.View", "view", "", "void"), 529);
    }

    ClassgroupHbbFragment$17(ClassgroupHbbFragment classgroupHbbFragment, MaterialDialog materialDialog) {
        this.fragment = classgroupHbbFragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
        // The cast works because the object that makeJP returns is passed both as the plain and as
        // the proceeding join point.
        onClickAdvice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // Drops a repeated click on the same view within one second.
    private static final void onClickAdvice(ClassgroupHbbFragment$17 listener, View view,
            JoinPoint thisJoinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // Because the hash comes from the listener, clicks on any view that shares this listener
        // count as repeats of each other.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // If a click on a different listener came in between, the stored hash no longer matches,
        // so a click here runs even within the second.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The flag is reset to false on every accepted click, so a one-time allowance set
            // elsewhere lasts for a single click.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                onClickBody(listener, view, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void onClickBody(ClassgroupHbbFragment$17 listener, View view, JoinPoint point) {
        listener.dialog.dismiss();
    }
}
