/*
 * Connects BabyFragment's view fields to views in an inflated layout and later disconnects them.
 * The constructor looks up each view by id under the given root and assigns it, typed, to the
 * matching field of the target. unbind sets those same fields back to null and drops its reference
 * to the target. Construction must happen after the layout exists, and unbind may run only once
 * per binding; the fields hold views only between these two calls.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;

public class BabyFragment_ViewBinding<T extends BabyFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind also uses null here to detect a second call.
     */
    protected T target;

    @UiThread
    public BabyFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup requires the view to exist and to be of the given class, and fails with an
        // exception otherwise; the quoted field description names the field in that error.
        target.recyclerViewBaby = Utils.findRequiredViewAsType(source, R.id.recyclerViewBaby, "field 'recyclerViewBaby'", RecyclerView.class);
        target.tvStudentAge = Utils.findRequiredViewAsType(source, R.id.tvStudentAge, "field 'tvStudentAge'", TextView.class);
        target.tvUserDisplayName = Utils.findRequiredViewAsType(source, R.id.tvUser_display_name, "field 'tvUserDisplayName'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchool_name, "field 'tvSchoolName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClass_name, "field 'tvClassName'", TextView.class);
        target.tvInviteFamilyMember = Utils.findRequiredViewAsType(source, R.id.tvInviteFamilyMember, "field 'tvInviteFamilyMember'", TextView.class);
        target.llHealthReprots = Utils.findRequiredViewAsType(source, R.id.llHealthReprots, "field 'llHealthReprots'", LinearLayout.class);
        target.llAllergyRecords = Utils.findRequiredViewAsType(source, R.id.llAllergyRecords, "field 'llAllergyRecords'", LinearLayout.class);
        target.llFamilyMemberCount = Utils.findRequiredViewAsType(source, R.id.llFamilyMemberCount, "field 'llFamilyMemberCount'", LinearLayout.class);
        target.tvFamilyMemberCount = Utils.findRequiredViewAsType(source, R.id.tvFamilyMemberCount, "field 'tvFamilyMemberCount'", TextView.class);
        target.llBabyInfo = Utils.findRequiredViewAsType(source, R.id.llBabyInfo, "field 'llBabyInfo'", LinearLayout.class);
        target.llMyFamily = Utils.findRequiredViewAsType(source, R.id.llMyFamily, "field 'llMyFamily'", LinearLayout.class);
        target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tvParentName, "field 'tvParentName'", TextView.class);
        target.tvBabyCount = Utils.findRequiredViewAsType(source, R.id.tvBabyCount, "field 'tvBabyCount'", TextView.class);
        target.tvTaskSign = Utils.findRequiredViewAsType(source, R.id.tvTaskSign, "field 'tvTaskSign'", TextView.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.llCenter, "field 'llCenter'", LinearLayout.class);
        // topView is the anchor the publish listener passes to showAtLocation, so that click
        // depends on this binding being in place.
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", RelativeLayout.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", FrameLayout.class);
        // The view is cast to the custom RefreshStickyNavLayout, so the layout must declare that
        // class for this id.
        target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'stickyNavLayout'", RefreshStickyNavLayout.class);
        target.ivPublish = Utils.findRequiredViewAsType(source, R.id.ivPublish, "field 'ivPublish'", ImageView.class);
        target.rlPublish = Utils.findRequiredViewAsType(source, R.id.rlPublish, "field 'rlPublish'", RelativeLayout.class);
        target.pbPublishProgress = Utils.findRequiredViewAsType(source, R.id.pbPublishProgress, "field 'pbPublishProgress'", ProgressBar.class);
        target.tvPublishTip = Utils.findRequiredViewAsType(source, R.id.tvPublishTip, "field 'tvPublishTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing every bound field lets the fragment stop referencing views it no longer shows;
        // the list mirrors the constructor exactly, so a field added there must be added here too.
        target.recyclerViewBaby = null;
        target.tvStudentAge = null;
        target.tvUserDisplayName = null;
        target.tvSchoolName = null;
        target.tvClassName = null;
        target.tvInviteFamilyMember = null;
        target.llHealthReprots = null;
        target.llAllergyRecords = null;
        target.llFamilyMemberCount = null;
        target.tvFamilyMemberCount = null;
        target.llBabyInfo = null;
        target.llMyFamily = null;
        target.tvParentName = null;
        target.tvBabyCount = null;
        target.tvTaskSign = null;
        target.llCenter = null;
        target.topView = null;
        target.bottomView = null;
        target.stickyNavLayout = null;
        target.ivPublish = null;
        target.rlPublish = null;
        target.pbPublishProgress = null;
        target.tvPublishTip = null;
        // Cleared last, after the fields, so the null check above catches any later call.
        this.target = null;
    }
}
