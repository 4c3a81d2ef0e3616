/*
 * Binds eighteen views from a MineFragment layout into that fragment's fields, then clears them
 * again. The constructor looks up each view by id under the given root view and assigns it to the
 * matching field on the target. unbind nulls those same fields and drops the target, so the
 * constructor must run first and unbind only once. A second unbind throws because the stored
 * target is already null.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.view.NavigationItemLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; null means the bindings have
     * already been released.
     */
    protected T target;

    @UiThread
    public MineFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, with the quoted field text in the error message. A layout lacking any of these
        // ids therefore fails here, not later on a null field.
        target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar,"field 'sdvUserAvatar'", SimpleDraweeView.class);
        target.tvParent_display_name = Utils.findRequiredViewAsType(source, R.id.tvParent_display_name,"field 'tvParent_display_name'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
        target.tvIntegralTotal = Utils.findRequiredViewAsType(source, R.id.tvIntegralTotal, "field 'tvIntegralTotal'", TextView.class);
        target.tvIntegralTop = Utils.findRequiredViewAsType(source, R.id.tvIntegralTop, "field 'tvIntegralTop'", TextView.class);
        target.tvUnFinishTaskCount = Utils.findRequiredViewAsType(source, R.id.tvUnFinishTaskCount, "field 'tvUnFinishTaskCount'", TextView.class);
        target.tvIntegralTotalTag = Utils.findRequiredViewAsType(source, R.id.tvIntegralTotalTag, "field 'tvIntegralTotalTag'", TextView.class);
        target.tvIntegralTopTag = Utils.findRequiredViewAsType(source, R.id.tvIntegralTopTag, "field 'tvIntegralTopTag'", TextView.class);
        target.tvUnFinishTaskCountTag = Utils.findRequiredViewAsType(source, R.id.tvUnFinishTaskCountTag, "field 'tvUnFinishTaskCountTag'", TextView.class);
        // Every navigation row must be a NavigationItemLayout in the layout, or the type check in
        // the lookup fails.
        target.navMyBaby = Utils.findRequiredViewAsType(source, R.id.navMyBaby, "field 'navMyBaby'", NavigationItemLayout.class);
        target.navIntegralTask = Utils.findRequiredViewAsType(source, R.id.navIntegralTask, "field 'navIntegralTask'", NavigationItemLayout.class);
        target.navMemberBusiness = Utils.findRequiredViewAsType(source, R.id.navMemberBusiness, "field 'navMemberBusiness'", NavigationItemLayout.class);
        target.navIntegralMall = Utils.findRequiredViewAsType(source, R.id.navIntegralMall, "field 'navIntegralMall'", NavigationItemLayout.class);
        target.navBusinessOpen = Utils.findRequiredViewAsType(source, R.id.navBusinessOpen,"field 'navBusinessOpen'", NavigationItemLayout.class);
        target.navPayment_manage = Utils.findRequiredViewAsType(source, R.id.navPayment_manage,"field 'navPayment_manage'", NavigationItemLayout.class);
        target.navMyCollection = Utils.findRequiredViewAsType(source, R.id.navMyCollection,"field 'navMyCollection'", NavigationItemLayout.class);
        target.navSystemSetting = Utils.findRequiredViewAsType(source, R.id.navSystemSetting,"field 'navSystemSetting'", NavigationItemLayout.class);
    }

    /**
     * CallSuper makes a subclass that overrides unbind still run this body, so the fragment does
     * not keep its view references.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Reading the target into a local first means the check and the clearing below use the
        // same reference; this guard rejects a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field lets the released view tree be collected while the fragment
        // object lives on. This list must match the constructor's assignments one for one.
        target.sdvUserAvatar = null;
        target.tvParent_display_name = null;
        target.tvPhone = null;
        target.ivEdit = null;
        target.tvIntegralTotal = null;
        target.tvIntegralTop = null;
        target.tvUnFinishTaskCount = null;
        target.tvIntegralTotalTag = null;
        target.tvIntegralTopTag = null;
        target.tvUnFinishTaskCountTag = null;
        target.navMyBaby = null;
        target.navIntegralTask = null;
        target.navMemberBusiness = null;
        target.navIntegralMall = null;
        target.navBusinessOpen = null;
        target.navPayment_manage = null;
        target.navMyCollection = null;
        target.navSystemSetting = null;

        // Cleared last, so any later unbind call hits the exception above.
        this.target = null;
    }
}
