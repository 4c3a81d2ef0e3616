/*
 * Handles the retry button of VideoListActivity, passing each click through a fast-click filter
 * first. onClick wraps the call in a join point built from the static part prepared in the class
 * initializer, then onClickAdvice checks the shared FastClickBlockAspect state and drops a repeat
 * click on the same listener within 1000 ms. An accepted click runs onClickBody, which reloads
 * only while the activity's mCanReload flag is set.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

//重试
class VideoListActivity$3 implements View.OnClickListener {
    /**
     * Filled in once by preClinit when the class loads, so every join point in onClick is made
     * from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final VideoListActivity activity;

    static {
        preClinit();
    }

    @Override
    public void onClick(View v) {
        //重试
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickAdvice(VideoListActivity$3 thisInstance, View v, JoinPoint thisJoinPoint, FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
        // The filter is keyed on the listener's own hash, so a click on another view tracked by
        // the aspect resets the window.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // A click is dropped only if all three hold; for example, clicks at 0 ms and 600 ms drop
        // the second, and a third at 1200 ms goes through.
        if (!FastClickBlockAspect.isAllowFastClick(aspectInstance)
                && FastClickBlockAspect.getLastViewHashCode(aspectInstance) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectInstance) < 1000) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        } else {
            // State is recorded before the body runs, so the next click is timed from this one.
            FastClickBlockAspect.setAllowFastClick(aspectInstance, false);
            FastClickBlockAspect.setLastViewHashCode(aspectInstance, thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspectInstance, System.currentTimeMillis());
            try {
                onClickBody(thisInstance, v, joinPoint);
            } catch (Throwable throwable) {
                // Anything thrown by the body is printed and not rethrown.
                throwable.printStackTrace();
            }

        }
    }

    VideoListActivity$3(VideoListActivity activity) {
        this.activity = activity;
    }

    private static final void onClickBody(VideoListActivity$3 thisInstance, View v, JoinPoint point) {
        //重试
        if (thisInstance.activity.mCanReload) {
            thisInstance.activity.loadUrl();
            // The flag stays false until the activity's countDownTimer finishes about 5000 ms
            // later, so retries in between do nothing.
            thisInstance.activity.mCanReload = false;
            thisInstance.activity.countDownTimer.start();
        }

    }

    private static void preClinit() {
        Factory factory = new Factory("VideoListActivity.java", VideoListActivity$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoListActivity$3", "android.view.View", "v", "", "void"), 179);
    }
}
