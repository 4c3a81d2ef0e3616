/*
 * Binds a HomeContactBookActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id under source, casts it to the declared widget type
 * and stores it in the matching field of target. unbind sets those same fields back to null and
 * drops the target. The two calls must pair: bind once after the layout exists, and unbind once
 * when the views are no longer needed.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.homecontactbook.widget.HomeCardEditText;
import com.cmcc.hbb.android.phone.parents.homecontactbook.widget.ObsertionLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.RatingBarView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * T lets a subclass of HomeContactBookActivity reuse the same lookups, because every field written
 * here is reachable through HomeContactBookActivity.
 */
public class HomeContactBookActivity_ViewBinding<T extends HomeContactBookActivity> implements Unbinder {
  /**
   * This is set only between construction and unbind, and a null value marks that unbind has
   * already run.
   */
  protected T target;

  @UiThread
  public HomeContactBookActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found under source or the view is not the
    // requested class, and the quoted field description appears in the message. A layout edit that
    // drops or retypes one of these views therefore fails here at bind time, not later as a null
    // field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", ColorTitleBar.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
    target.mCbDicator = Utils.findRequiredViewAsType(source, R.id.cbDicator, "field 'mCbDicator'", CheckBox.class);
    target.mLlNotCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_notcardLayout, "field 'mLlNotCardLayout'", LinearLayout.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_contentLayout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mTotalRatingBar = Utils.findRequiredViewAsType(source, R.id.totalRatingBarView, "field 'mTotalRatingBar'", RatingBarView.class);
    target.mObsertionLayout = Utils.findRequiredViewAsType(source, R.id.obsertionLayout, "field 'mObsertionLayout'", ObsertionLayout.class);
    target.mTvStatExplain = Utils.findRequiredViewAsType(source, R.id.tv_statExplain, "field 'mTvStatExplain'", TextView.class);
    target.mRlTeacherLayout = Utils.findRequiredViewAsType(source, R.id.rl_teacherLayout, "field 'mRlTeacherLayout'", RelativeLayout.class);
    target.mTeacherSimpleDrawView = Utils.findRequiredViewAsType(source, R.id.teacher_simpleDraweeView, "field 'mTeacherSimpleDrawView'", SimpleDraweeView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_teacherTime, "field 'mTvTeacherTime'", TextView.class);
    target.mTvTeacherReply = Utils.findRequiredViewAsType(source, R.id.tv_teacherReply, "field 'mTvTeacherReply'", TextView.class);
    target.mRlParentLayout = Utils.findRequiredViewAsType(source, R.id.rl_parentLayout, "field 'mRlParentLayout'", RelativeLayout.class);
    // This binds as the app's HomeCardEditText, so the et_parentReply element in the layout must
    // be that class or a subclass of it.
    target.mEtParentReply = Utils.findRequiredViewAsType(source, R.id.et_parentReply, "field 'mEtParentReply'", HomeCardEditText.class);
    target.mBtnReplay = Utils.findRequiredViewAsType(source, R.id.btn_replay, "field 'mBtnReplay'", Button.class);
    target.mTvNotCard = Utils.findRequiredViewAsType(source, R.id.tv_notcard, "field 'mTvNotCard'", TextView.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
    target.mIvNoMsgImg = Utils.findRequiredViewAsType(source, R.id.iv_nomsgimg, "field 'mIvNoMsgImg'", ImageView.class);
    target.mTvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'mTvEvaluate'", TextView.class);
    target.mParentSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.parent_simpleDraweeView, "field 'mParentSimpleDraweeView'", SimpleDraweeView.class);
    target.mTvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'mTvParentName'", TextView.class);
    target.mTvParentTime = Utils.findRequiredViewAsType(source, R.id.tv_parentTime, "field 'mTvParentTime'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the views, and through them the layout, be released even while the
    // activity object is still referenced. After this, the activity must not use any of these
    // fields.
    target.mTitleBar = null;
    target.mCalendarView = null;
    target.mCbDicator = null;
    target.mLlNotCardLayout = null;
    target.mLlContentLayout = null;
    target.mTotalRatingBar = null;
    target.mObsertionLayout = null;
    target.mTvStatExplain = null;
    target.mRlTeacherLayout = null;
    target.mTeacherSimpleDrawView = null;
    target.mTvTeacherName = null;
    target.mTvTeacherTime = null;
    target.mTvTeacherReply = null;
    target.mRlParentLayout = null;
    target.mEtParentReply = null;
    target.mBtnReplay = null;
    target.mTvNotCard = null;
    target.mSvContent = null;
    target.mIvNoMsgImg = null;
    target.mTvEvaluate = null;
    target.mParentSimpleDraweeView = null;
    target.mTvParentName = null;
    target.mTvParentTime = null;
    target.mTvCount = null;

    // The reference is cleared last, and that is what arms the guard above against a repeated
    // call.
    this.target = null;
  }
}
