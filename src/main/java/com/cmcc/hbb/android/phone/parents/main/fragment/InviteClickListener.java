/*
 * Opens the invite-family-member screen for the fragment's current student on click, guarded by
 * the repeat-click filter. onClick turns each click into a join point, and handleClickAdvice
 * decides from the shared FastClickBlockAspect record whether it is a repeat. If it is not,
 * handleClick starts InviteFamilyMemberActivity from the fragment's host activity.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.main.activity.InviteFamilyMemberActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteClickListener implements View.OnClickListener {
    /**
     * Set once during class initialization by initJoinPoints, and every join point made in onClick
     * shares this static part.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final BabyFragment fragment;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        // In the AspectJ runtime the object returned by makeJP also implements
        // ProceedingJoinPoint, which is what lets this cast succeed.
        handleClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BabyFragment.java", InviteClickListener.class);
        String methodName = "onClick";
        String methodClassName = "com.cmcc.hbb.android.phone.parents.main.fragment.BabyFragment$3";
        String methodParamsString = "android.view.View";
        String paramsNameString = "v";
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", methodName, methodClassName, methodParamsString, paramsNameString, "", "void"), 284);
    }

    static
    {
        initJoinPoints();
    }

    InviteClickListener(BabyFragment fragment) {
        this.fragment = fragment;
    }

    // Drops a repeated click on the same listener within one second
    private static final void handleClickAdvice(InviteClickListener listener, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        int thisObjHashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspectInstance)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Clearing the allow flag leaves the hash and time checks to decide the next click. If
            // the flag were left on, the next click would pass the filter whatever its timing.
            FastClickBlockAspect.setAllowFastClick(aspectInstance,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspectInstance,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspectInstance,
                    System.currentTimeMillis());
            try {
                handleClick(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void handleClick(InviteClickListener paramInviteClickListener, View v, JoinPoint joinPoint)
    {
        // mCurrentStudent is read at click time, not when the listener is built, so the invite
        // uses whichever student the fragment holds at that moment.
        InviteFamilyMemberActivity.showActivity(paramInviteClickListener.fragment.getActivity(), paramInviteClickListener.fragment.mCurrentStudent);
    }
}
