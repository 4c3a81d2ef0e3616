/*
 * Holds one message-centre list entry: ids, title and description as string resources or plain
 * text, a time, and a count with its ceiling. Both constructors finish by resetting the count to
 * 0, the ceiling to 100 and the time to 0.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class CenterMsgEntity {

	public int sign;
	public int service_type;
	public int operateType;
	@StringRes
	public int titleResId;
	public String title;
	@StringRes
	public int descResId;
	public String desc;
	public long time;
	public int countValue;
	public int maxcountValue;

	@DrawableRes
	public int imgResId;
	@StringRes
	public int defaultResId;

	public CenterMsgEntity() {

		initDefaultCountValues();
	}

	public CenterMsgEntity(int sign, int service_type, int operate_type,
						   @DrawableRes int imgResId, @StringRes int titleResId, @StringRes int defaultResId) {
		this.sign = sign;
		this.imgResId = imgResId;
		this.titleResId = titleResId;
		this.defaultResId = defaultResId;
		this.service_type = service_type;
		this.operateType = operate_type;

		initDefaultCountValues();
	}

	/**
	 * Runs last in each constructor, so no constructor argument can set these three fields.
	 */
	private void initDefaultCountValues() {

		countValue = 0;
		maxcountValue = 100;
		time = 0;
	}
}
