/*
 * Handles the "update now" button. It uses the same one-second repeat-click filter as
 * DismissClickListener, then starts downloading the APK from the version entity's URL through
 * ApkDownloadInstallManager. It reads and changes state on the UpdateManager that created it: the
 * handler, context, dialog and isLoading flag. Ordinary updates close the dialog first. For update
 * type 2 the dialog stays open with a downloading message, and later clicks are ignored.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.telvavex.hbb.android.common.utils.update.ApkDownloadInstallManager;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 下载，或安装
 * 
 */
class DownloadClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart = null;
	final UpdateManager updateManager;
	final VersionEntity entity;

	static {
		initStaticPart();
	}

	// join point metadata used by the fast click filter around onClick
	private static void initStaticPart() {
		Factory factory = new Factory("DownloadClickListener.java", DownloadClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.base.utils.DownloadClickListener",
						"android.view.View", "view", "", "void"), 133);
	}


	DownloadClickListener(UpdateManager updateManager,VersionEntity entity) {
		this.updateManager = updateManager;
		this.entity = entity;
	}

	@Override
	public void onClick(View view) {
		JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
		onClickWithFastClickBlock(this, view, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
	}

	// 同一个按钮 1 秒内的重复点击会被过滤
	private static void onClickWithFastClickBlock(DownloadClickListener listener, View view,
			FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
		// Accepted clicks record this listener's hash and the time; a repeat from it within 1000
		// ms of the last accepted click is only logged.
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
				listener.performClick(view);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}

	private void performClick(View view) {
		// The manager is built from UpdateManager's handler, whose shown code toasts msg.arg1 for
		// messages whose what is 0.
		ApkDownloadInstallManager apkDownloadInstallManager = new ApkDownloadInstallManager(updateManager.handler,updateManager.context);
		// Type 2 is the case where showDialog adds no cancel button, so this listener is the only
		// way the dialog is acted on.
		if (entity.getUpdateType() != 2) {
			updateManager.updateDialog.dismiss();
		} else {
			// 强制升级：显示下载中提示，且只触发一次下载
			if (updateManager.isLoading) {
				// A second press during a forced download returns before beginDown, so only one
				// download starts per UpdateManager while isLoading stays true.
				return;
			}
			updateManager.isLoading = true;
			updateManager.updateDialog.setMessage(R.string.update_downloding);
		}
		apkDownloadInstallManager.beginDown(entity.getAppDownloadUrl());
		// Nulling comes after beginDown; in the forced case the dialog stays visible, but
		// UpdateManager no longer holds it.
		updateManager.updateDialog = null;
	}
}
