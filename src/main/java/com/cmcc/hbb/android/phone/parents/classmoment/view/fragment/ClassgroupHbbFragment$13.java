/*
 * Opens the upload manager screen with the fragment's pending upload progress, after a one-second
 * fast-click filter. onClick wraps the static join-point part in a join point, and
 * onClickWithFilter decides using state on the FastClickBlockAspect instance. onClickBody then
 * copies the fragment's mProgressDatas values, sorts them newest first with
 * ClassgroupHbbFragment$13$1 and sends them to UploadMangerActivity as JSON.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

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

@SuppressWarnings("ALL")
class ClassgroupHbbFragment$13 implements View.OnClickListener {
    private static JoinPoint.StaticPart tjp;

    static {
        initJoinPoints();
    }

    final ClassgroupHbbFragment fragment;

    ClassgroupHbbFragment$13(ClassgroupHbbFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory jp = new Factory("ClassgroupHbbFragment.java", ClassgroupHbbFragment$13.class);
        tjp = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ClassgroupHbbFragment$13", "android.view.View", "v", "", "void"), 431);
    }

    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(tjp, this, this, v);
        onClickWithFilter(this, v, jp, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }

    // Drops a repeated click on the same view within one second
    private static final void onClickWithFilter(ClassgroupHbbFragment$13 listener, View v, final JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The hash is of this listener via getThis(), not of the clicked View.
        int viewHashCode = proceedingJoinPoint.getThis().hashCode();
        // A click passes if the allow flag is set, the hash differs from the last one, or at least
        // 1000 ms have passed; e.g. 300 ms after the same listener's last click it is dropped.
        if (FastClickBlockAspect.isAllowFastClick(aspectOf)
                || FastClickBlockAspect.getLastViewHashCode(aspectOf) != viewHashCode
                || System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectOf) >= 1000) {
            FastClickBlockAspect.setAllowFastClick(aspectOf, false);
            FastClickBlockAspect.setLastViewHashCode(aspectOf, viewHashCode);
            FastClickBlockAspect.setLastClickTime(aspectOf, System.currentTimeMillis());
            try {
                onClickBody(listener, v, proceedingJoinPoint);
                return;
            } catch (Throwable th) {
                // Any failure in sorting, serialising or starting the activity is printed and
                // swallowed here.
                th.printStackTrace();
                return;
            }
        }
        KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
    }

    private static final void onClickBody(ClassgroupHbbFragment$13 listener, View v, JoinPoint joinPoint) {
        // The map's values are copied into a list because Collections.sort needs a List; sorting
        // leaves the order inside mProgressDatas untouched.
        List<UploadProgressEvent> entities = new ArrayList();
        for (UploadProgressEvent value : listener.fragment.mProgressDatas.values()) {
            entities.add(value);
        }
        Collections.sort(entities, new ClassgroupHbbFragment$13$1(listener));
        UploadMangerActivity.showActivity(listener.fragment.getActivity(), 2, JsonParser.toJson(entities));
    }
}
