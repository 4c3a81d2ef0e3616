/*
 * Dismisses the delete confirmation dialog when its negative button is clicked, and leaves the
 * message untouched. onClick builds an AspectJ join point and hands it, with the shared
 * FastClickBlockAspect instance, to onClickAdvice. That method drops a repeat within one second of
 * the last accepted click on this listener. Otherwise it records the click and runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

class HomeContactActivity$4 implements android.view.View.OnClickListener {
	HomeContactActivity$4(HomeContactActivity activity, com.hx.hbb.phone.widget.MaterialDialog paramMaterialDialog) {
		this.activity = activity;
		this.dialog = paramMaterialDialog;
	}

	private static final void onClickBody(HomeContactActivity$4 listener, android.view.View v, org.aspectj.lang.JoinPoint joinPoint) {
		// Only closes the dialog and makes no presenter call, so the list and the title-bar button
		// stay as they were.
		listener.dialog.dismiss();
	}
	/**
	 * Built once by the static initializer before any click can arrive, then shared by every join
	 * point this class creates.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart clickPoint = null;
	static {
		preClinit();
	}

	private static void preClinit() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeContactActivity.java", HomeContactActivity$4.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.HomeContactActivity$4", "android.view.View", "v", "", "void"), 152);
	}

	public void onClick(android.view.View v) {
		org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickPoint, this, this, v);
		onClickAdvice(this, v, joinPoint, com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.aspectOf(), ((org.aspectj.lang.ProceedingJoinPoint) (joinPoint)));
	}

	// Drops a repeated click on the same listener within one second
	private static final void onClickAdvice(HomeContactActivity$4 listener, android.view.View view, org.aspectj.lang.JoinPoint thisJoinPoint, com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect fastClickFilter, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
		// The key is this listener's hash. showConfirmDialog creates a new listener for each
		// dialog, so a click in a new dialog usually carries a different key from one in the
		// previous dialog.
		int thisObjHashCode = joinPoint.getThis().hashCode();
		if ((!com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.isAllowFastClick(fastClickFilter))
				&& com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.getLastViewHashCode(fastClickFilter) == thisObjHashCode
				&& (System.currentTimeMillis() - com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.getLastClickTime(fastClickFilter)) < 1000L) {
			com.cmcc.hbb.android.phone.common_data.utils.KLog.d(com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.getTag(), "重复点击,已过滤");
		} else {
			// Clearing the allow flag uses up a one-off permission to click fast. If the flag was
			// true, this click passes and the next quick repeat is filtered again.
			com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.setAllowFastClick(fastClickFilter, false);
			com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.setLastViewHashCode(fastClickFilter, thisObjHashCode);
			com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.setLastClickTime(fastClickFilter, System.currentTimeMillis());
			try {
				onClickBody(listener, view, joinPoint);
			} catch (Throwable throwable) {
				// A Throwable from the body is printed and not rethrown, so the caller always
				// returns normally.
				throwable.printStackTrace();
			}
		}
	}

	final HomeContactActivity activity;
	final com.hx.hbb.phone.widget.MaterialDialog dialog;

}
