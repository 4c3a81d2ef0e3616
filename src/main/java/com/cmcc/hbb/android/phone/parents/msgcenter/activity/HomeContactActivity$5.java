/*
 * Confirms deletion of one message. On the dialog's positive button it closes the dialog and asks
 * the activity's presenter to delete the item, passing a MsgOptCallback with the same ids so the
 * row can be removed once the delete succeeds. As in the other listeners, onClick routes through
 * onClickAdvice. That method uses the shared FastClickBlockAspect record to drop a second click
 * within one second, and otherwise runs onClickBody.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

class HomeContactActivity$5 implements android.view.View.OnClickListener {
	HomeContactActivity$5(HomeContactActivity activity, com.hx.hbb.phone.widget.MaterialDialog paramMaterialDialog, String paramString1, String paramString2) {
		this.activity = activity;
		this.dialog = paramMaterialDialog;
		this.itemId = paramString1;
		this.operatorId = paramString2;
	}

	private static final void onClickBody(HomeContactActivity$5 listener, android.view.View v, org.aspectj.lang.JoinPoint joinPoint) {
		// The dialog closes before the request. On failure MsgOptCallback only shows a toast, and
		// the user has to open the dialog again from the row.
		listener.dialog.dismiss();
		// itemId goes in twice: once as the delete target and once into the callback that later
		// removes the matching row. The argument 8 is the same value every presenter call in the
		// activity passes.
		listener.activity.mPresenter.delMsgItemById(listener.itemId, 8, listener.activity.new MsgOptCallback(listener.itemId, listener.operatorId));
	}
	private static org.aspectj.lang.JoinPoint.StaticPart clickPoint = null;
	static {
		preClinit();
	}

	private static void preClinit() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeContactActivity.java", HomeContactActivity$5.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.msgcenter.activity.HomeContactActivity$5", "android.view.View", "v", "", "void"), 143);
	}

	public void onClick(android.view.View v) {
		org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickPoint, this, this, v);
		onClickAdvice(this, v, joinPoint, com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.aspectOf(), ((org.aspectj.lang.ProceedingJoinPoint) (joinPoint)));
	}

	// Drops a repeated click on the same listener within one second
	private static final void onClickAdvice(HomeContactActivity$5 listener, android.view.View view, org.aspectj.lang.JoinPoint thisJoinPoint, com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect fastClickFilter, org.aspectj.lang.ProceedingJoinPoint joinPoint) {
		// Example: with an accepted click at 2000 ms, another at 2999 ms is dropped and one at
		// 3000 ms runs. A quick double tap therefore can't send two delete requests within a
		// second.
		int thisObjHashCode = joinPoint.getThis().hashCode();
		if ((!com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.isAllowFastClick(fastClickFilter))
				&& com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.getLastViewHashCode(fastClickFilter) == thisObjHashCode
				&& (System.currentTimeMillis() - com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.getLastClickTime(fastClickFilter)) < 1000L) {
			com.cmcc.hbb.android.phone.common_data.utils.KLog.d(com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.getTag(), "重复点击,已过滤");
		} else {
			// Clearing the allow flag means a granted fast click is used up by this click, and
			// later repeats are filtered again.
			com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.setAllowFastClick(fastClickFilter, false);
			com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.setLastViewHashCode(fastClickFilter, thisObjHashCode);
			com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect.setLastClickTime(fastClickFilter, System.currentTimeMillis());
			try {
				onClickBody(listener, view, joinPoint);
			} catch (Throwable throwable) {
				// The body's Throwable is printed and swallowed, so a failed delete call never
				// escapes the click handler.
				throwable.printStackTrace();
			}
		}
	}

	final HomeContactActivity activity;
	/**
	 * Captured when the dialog is built, so the delete targets the row chosen then, even if the
	 * list changes before the click.
	 */
	final String itemId;
	final String operatorId;
	final com.hx.hbb.phone.widget.MaterialDialog dialog;

}
