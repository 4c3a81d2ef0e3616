/*
 * Handles the cancel button of the not-on-Wi-Fi dialog in VideoPlayerActivity by dismissing that
 * dialog and closing the activity. Each click builds an AspectJ join point from a static part
 * prepared once at class load. onClickAdvice then uses the shared FastClickBlockAspect singleton
 * to decide whether onClickBody runs. The throttle state lives in that one aspect instance, so
 * clicks on any listener that uses it change what this listener lets through.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NotWifiCancelClickListener implements View.OnClickListener {
	final VideoPlayerActivity activity;

	NotWifiCancelClickListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Built once by the static initializer and reused for every click.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("VideoPlayerActivity.java", NotWifiCancelClickListener.class);
		clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoPlayerActivity$8", "android.view.View", "view", "", "void"), 309);
	}

	@Override
	public void onClick(View view) {
		JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		onClickAdvice(this, view, thisJoinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
	}

	private static final void onClickAdvice(NotWifiCancelClickListener listener, View view, JoinPoint thisJoinPoint, FastClickBlockAspect aspectInstance, ProceedingJoinPoint joinPoint) {
		// getThis() is this listener, because onClick passes `this` as the target, so repeats are
		// matched per listener and not per view.
		final int thisObjHashCode = joinPoint.getThis().hashCode();
		// Drops the click only when all three conditions hold; for example, accepted at t=0,
		// dropped at t=600, accepted at t=1000, since a dropped click does not update the stored
		// time.
		if (!FastClickBlockAspect.isAllowFastClick(aspectInstance) && FastClickBlockAspect.getLastViewHashCode(aspectInstance) == thisObjHashCode && (System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspectInstance) < 1000L)) {
			KLog.d(com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.getTag(), "重复点击,已过滤");
		} else {
			FastClickBlockAspect.setAllowFastClick(aspectInstance, false);
			FastClickBlockAspect.setLastViewHashCode(aspectInstance, thisObjHashCode);
			FastClickBlockAspect.setLastClickTime(aspectInstance, System.currentTimeMillis());
			try {
				onClickBody(listener, view, joinPoint);
			} catch (Throwable throwable) {
				// Any failure in the body is printed and swallowed, so the click never throws back
				// into the view.
				throwable.printStackTrace();
			}
		}
	}

	private static final void onClickBody(NotWifiCancelClickListener listener, View view, JoinPoint thisJoinPoint) {
		listener.activity.dialog.dismiss();
		listener.activity.finish();
	}
}
