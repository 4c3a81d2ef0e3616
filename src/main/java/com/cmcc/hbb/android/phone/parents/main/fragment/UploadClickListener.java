/*
 * Opens the upload manager with the fragment's current upload progress list when its view is
 * clicked, after the repeat-click filter. handleClickAdvice decides from the shared
 * FastClickBlockAspect record whether the click runs. handleClick then copies the fragment's
 * progress events, sorts them newest first with UploadProgressComparator and hands them to
 * UploadMangerActivity as one JSON string.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.UploadMangerActivity;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UploadClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final BabyFragment fragment;

    @Override
    public void onClick(View v) {
        // A new join point is made for each click, but all of them share the static part set when
        // the class loaded.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        handleClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BabyFragment.java", UploadClickListener.class);
        String methodName = "onClick";
        String methodClassName = "com.cmcc.hbb.android.phone.parents.main.fragment.BabyFragment$10";
        String methodParamsString = "android.view.View";
        String paramsNameString = "v";
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", methodName, methodClassName, methodParamsString, paramsNameString, "", "void"), 347);
    }

    static
    {
        initJoinPoints();
    }

    UploadClickListener(BabyFragment fragment) {
        this.fragment = fragment;
    }

    // Drops a repeated click on the same listener within one second
    private static final void handleClickAdvice(UploadClickListener listener, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // getThis() returns this listener, so the filter tracks listener objects rather than the
        // clicked views.
        int thisObjHashCode = joinPoint.getThis().hashCode();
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
                // Errors from building the list, serializing it or starting the activity are
                // caught here and only printed.
                handleClick(listener, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static final void handleClick(UploadClickListener paramUploadClickListener, View v, JoinPoint joinPoint)
    {
        // The progress values are copied into a new list so the sort below reorders only this
        // copy. With no entries, an empty list is still serialized and passed on.
        List<UploadProgressEvent> datas = new ArrayList<>();
        for (UploadProgressEvent e : paramUploadClickListener.fragment.mProgressDatas.values()) {
            datas.add(e);
        }

        // Orders the events by created_at in descending order, so the newest upload comes first.
        Collections.sort(datas, new UploadProgressComparator(paramUploadClickListener));

        // The sorted list travels as one JSON string, so the order set above is kept in the text.
        String json = JsonParser.toJson(datas);
        UploadMangerActivity.showActivity(paramUploadClickListener.fragment.getActivity(), 1, json);
    }
}
