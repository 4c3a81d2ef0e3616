/*
 * Describes one class-circle entrance: a numeric sign, an icon, a title resource, and a path kept
 * both as text and as a Uri.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * 班级圈子入口条目
 */
public class ClassEntranceEntity {

	public ClassEntranceEntity(int sign, int imgResId, int navTitleResId, String entrancePath) {
		this.sign = sign;
		this.imgResId = imgResId;
		this.navTitleResId = navTitleResId;
		this.entrancePath = entrancePath;
		// Parsed once here, so later writes to entrancePath leave entranceUri unchanged.
		entranceUri = Uri.parse(entrancePath);
	}

	public int sign;
	@DrawableRes
	public int imgResId;
	@StringRes
	public int navTitleResId;
	public String entrancePath;
	public Uri entranceUri;

}
