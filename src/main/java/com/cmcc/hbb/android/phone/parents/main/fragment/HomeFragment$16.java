/*
 * Opens UploadMangerActivity with the fragment's current upload progress when clicked. onClickBody
 * copies every value of mProgressDatas into a new list, sorts it newest first with
 * HomeFragment$16$1, turns the list into a JSON string with JsonParser and passes it with the
 * value 2 to showActivity. Before that, onClickAdvice drops a click from this listener that comes
 * under 1000 ms after the last accepted one, using state kept in FastClickBlockAspect.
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
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$16 implements View.OnClickListener {

    final HomeFragment homeFragment;

    HomeFragment$16( HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void onClick(View view) {
      JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
      onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onClickBody(HomeFragment$16 homeFragment$16,  View view,  JoinPoint joinPoint) {
        // Copying into a separate list lets the sort reorder events without touching
        // mProgressDatas; an empty map gives an empty list.
        List params = new ArrayList();
        Iterator iterator = homeFragment$16.homeFragment.mProgressDatas.values().iterator();

        while (iterator.hasNext()) {

            // Each value must be an UploadProgressEvent; any other type throws ClassCastException
            // here, which onClickAdvice catches and prints, so the activity is not opened.
            UploadProgressEvent progressEvent = (UploadProgressEvent) iterator.next();
            params.add(progressEvent);
        }

        // Sorting has to come before toJson, since the JSON array keeps the list order that the
        // activity receives.
        Collections.sort(params, new HomeFragment$16$1(homeFragment$16));
        String jsonListParams = JsonParser.toJson(params);
        UploadMangerActivity.showActivity(homeFragment$16.homeFragment.getActivity(), 2, jsonListParams);
    }


    private static final void onClickAdvice(HomeFragment$16 homeFragment$16, View view,
                                            JoinPoint joinPoint,
                                            FastClickBlockAspect fastClickAspect,
                                            ProceedingJoinPoint proceedingJoinPoint) {
      // 同一对象1秒内的重复点击被过滤
      int mDecodeSource = proceedingJoinPoint.getThis().hashCode();
      if (!FastClickBlockAspect.isAllowFastClick(fastClickAspect)) {
        int mLastViewHashCode = FastClickBlockAspect.getLastViewHashCode(fastClickAspect);
        long mLastClickTime = FastClickBlockAspect.getLastClickTime(fastClickAspect);
        if (mLastViewHashCode == mDecodeSource && System.currentTimeMillis() - mLastClickTime < 1000) {
          KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
          // A dropped click leaves the stored time unchanged, so rapid taps cannot keep extending
          // the one-second block.
          return;
        }
      }
      FastClickBlockAspect.setAllowFastClick(fastClickAspect, false);
      FastClickBlockAspect.setLastViewHashCode(fastClickAspect, mDecodeSource);
      FastClickBlockAspect.setLastClickTime(fastClickAspect, System.currentTimeMillis());
      try {
        onClickBody(homeFragment$16, view, proceedingJoinPoint);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }

  static {
    initJoinPoints();
  }

  private static JoinPoint.StaticPart onClickStaticPart;

  private static void initJoinPoints() {
    Factory factory = new Factory("HomeFragment.java", HomeFragment$16.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment$16",
                        "android.view.View", "v", "", "void"), 435);
  }

}
