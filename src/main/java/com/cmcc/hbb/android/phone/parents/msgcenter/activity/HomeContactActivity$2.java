/*
 * Handles the click on the empty layout's button for the contact-message activity by showing the
 * loading view and starting a reload, after a repeat-click check. onClick wraps the call in an
 * AspectJ join point and passes it, with the shared FastClickBlockAspect instance, to
 * onClickAdvice. onClickAdvice reads and updates the click record held in that instance before it
 * runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

class HomeContactActivity$2 implements android.view.View.OnClickListener {
	HomeContactActivity$2(HomeContactActivity activity) {
		this.activity = activity;
	}

	private static final void onClickBody(HomeContactActivity$2 listener, android.view.View v, org.aspectj.lang.JoinPoint joinPoint) {
		// The loading view goes up first, and the callback passed by refreshData later replaces it
		// with the content or the empty view.
		listener.activity.mEmptyLayout.showLoading();
		listener.activity.refreshData();
	}
	/**
	 * Built once by the static initializer, so it is ready before the first click and is reused
	 * for every join point this class makes.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart clickPoint = null;
	static {
		preClinit();
	}

	private static void preClinit() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeContactActivity.java", HomeContactActivity$2.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.HomeContactActivity$2", "android.view.View", "v", "", "void"), 90);
	}

	public void onClick(android.view.View v) {
		org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickPoint, this, this, v);
		onClickAdvice(this, v, joinPoint, com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.aspectOf(), ((org.aspectj.lang.ProceedingJoinPoint) (joinPoint)));
	}

	// Drops a repeated click on the same listener within one second
	private static final void onClickAdvice(HomeContactActivity$2 listener, android.view.View view, org.aspectj.lang.JoinPoint thisJoinPoint, com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect fastClickFilter, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
		// getThis() is this listener, so the key is the listener's hash, not the view's. Example:
		// an accepted click at 5000 ms records the hash and time. Another at 5800 ms is dropped
		// because 800 < 1000, and one at 6000 ms passes because 1000 is not below 1000.
		int thisObjHashCode = joinPoint.getThis().hashCode();
		if ((!com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.isAllowFastClick(fastClickFilter))
				&& com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.getLastViewHashCode(fastClickFilter) == thisObjHashCode
				&& (System.currentTimeMillis() - com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.getLastClickTime(fastClickFilter)) < 1000L) {
			com.cmcc.hbb.android.phone.common_data.utils.KLog.d(com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.getTag(), "重复点击,已过滤");
		} else {
			// The record lives in the shared aspect instance, so a click on any other listener in
			// between overwrites it and opens the window again. Dropped clicks don't refresh the
			// time, so the second is counted from the last accepted click.
			com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.setAllowFastClick(fastClickFilter, false);
			com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.setLastViewHashCode(fastClickFilter, thisObjHashCode);
			com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.setLastClickTime(fastClickFilter, System.currentTimeMillis());
			try {
				onClickBody(listener, view, joinPoint);
			} catch (Throwable throwable) {
				// Any Throwable from the body is printed and swallowed here, so it never reaches
				// the view that dispatched the click.
				throwable.printStackTrace();
			}
		}
	}

	final HomeContactActivity activity;

}
