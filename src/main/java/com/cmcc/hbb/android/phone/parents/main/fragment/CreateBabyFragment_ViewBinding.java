/*
 * Binds the views of CreateBabyFragment's layout to its fields and clears them again. The
 * constructor looks up each view by id in source and assigns it with the expected type; the
 * description string names the field for error messages. unbind nulls every field and then its own
 * target, so a second unbind throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CreateBabyFragment_ViewBinding<T extends CreateBabyFragment>
		implements Unbinder {
	protected T target;

	@UiThread
	public CreateBabyFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Utils.findRequiredViewAsType throws if the id is missing from source or the view has a
		// different type, so layout ids and field types must match these lines.
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
		target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
		target.etStudentName = Utils.findRequiredViewAsType(source, R.id.etStudent_name, "field 'etStudentName'", EditText.class);
		target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
		target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
		target.tvSexBoy = Utils.findRequiredViewAsType(source, R.id.tvSexBoy, "field 'tvSexBoy'", TextView.class);
		target.tvSexGirl = Utils.findRequiredViewAsType(source, R.id.tvSexGirl, "field 'tvSexGirl'", TextView.class);
		target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
		target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
		target.tvInputInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInputInviteCode, "field 'tvInputInviteCode'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The null check also stops a second unbind; subclasses that override unbind must call
		// super, as @CallSuper requires.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivBack = null;
		target.sdvUserAvatar = null;
		target.etStudentName = null;
		target.tvBirthday = null;
		target.tvRelation = null;
		target.tvSexBoy = null;
		target.tvSexGirl = null;
		target.tvDone = null;
		target.llContainer = null;
		target.tvInputInviteCode = null;

		// Dropping the reference lets the fragment be released even if this binding object
		// outlives it.
		this.target = null;
	}
}
