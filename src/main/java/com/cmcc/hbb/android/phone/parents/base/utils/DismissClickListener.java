/*
 * Handles the "later" button of the update dialog. Each click builds an AspectJ join point and
 * passes through a one-second repeat-click filter kept in the shared FastClickBlockAspect
 * instance. Only then does it dismiss the dialog owned by UpdateManager and clear that reference.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 不升级
 *
 */
class DismissClickListener implements View.OnClickListener {
	/**
	 * Static description of the onClick execution, filled once by the static initialiser and
	 * reused for every join point built in onClick.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	final UpdateManager updateManager;

	static {
		initStaticPart();
	}

	// join point metadata used by the fast click filter around onClick
	private static void initStaticPart() {
		Factory factory = new Factory("DismissClickListener.java", DismissClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.base.utils.DismissClickListener",
						"android.view.View", "view", "", "void"), 155);
	}

	DismissClickListener(UpdateManager updateManager) {
		this.updateManager = updateManager;
	}

    @Override
	public void onClick(View view) {
		JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
		onClickWithFastClickBlock(this, view, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
	}

	// 同一个按钮 1 秒内的重复点击会被过滤
	private static void onClickWithFastClickBlock(DismissClickListener listener, View view,
			FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
		// The hash is the listener's, not the view's, since the join point was built with this as
		// its target. A click is dropped only when fast clicks are off, the hash matches and under
		// 1000 ms have passed since the last accepted click. For example, after a click accepted
		// at 0 ms, a repeat at 600 ms is dropped and one at 1200 ms passes. Dropped clicks do not
		// refresh the stored time.
		int thisObjHashCode = joinPoint.getThis().hashCode();
		if (!FastClickBlockAspect.isAllowFastClick(aspect)
				&& FastClickBlockAspect.getLastViewHashCode(aspect)
				== thisObjHashCode && System.currentTimeMillis()
				- FastClickBlockAspect.getLastClickTime(aspect)
				< 1000L) {
			KLog.d(FastClickBlockAspect.getTag(),
					"\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
		} else {
			FastClickBlockAspect.setAllowFastClick(aspect,
					false);
			FastClickBlockAspect.setLastViewHashCode(aspect,
					thisObjHashCode);
			FastClickBlockAspect.setLastClickTime(aspect,
					System.currentTimeMillis());
			try {
				// Any throwable from the action is printed here and never reaches the view's click
				// dispatch.
				listener.performClick(view);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}

	private void performClick(View view) {
		// Clearing the shared field lets UpdateManager drop the dialog; showDialog creates a fresh
		// one next time.
		updateManager.updateDialog.dismiss();
		updateManager.updateDialog = null;
	}
}
