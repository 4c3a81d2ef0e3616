/*
 * Binds fourteen fields of HuanxinChatActivity from one source view: a ColorTitleBar, a
 * LoadMoreRecylerContainer and a RecyclerView, an input set (EditText, send TextView, two
 * ImageViews and a Button), several layouts, and two tip TextViews. All lookups run in the
 * constructor. Unbinding nulls every field in the same order and then the activity reference.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.pullloadhistory.LoadMoreRecylerContainer;

/**
 * Binds HuanxinChatActivity's views (and texts) from its content view; unbind clears them and may be called
 * only once.
 */
public class HuanxinChatActivity_ViewBinding<T extends HuanxinChatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HuanxinChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in sequence, so a missing id throws at that view and leaves every later field
    // unset. The layout must provide all fourteen ids.
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout must provide an EditText for etContent and a Button for btnAudio, not just any
    // view, or the typed lookup throws.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", Button.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.llCenter, "field 'llCenter'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.llIMExceptionTips, "field 'llIMExceptionTips'", LinearLayout.class);
    target.tvIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.tvIMExceptionTips, "field 'tvIMExceptionTips'", TextView.class);
    target.tvIMReconnect = Utils.findRequiredViewAsType(source, R.id.tvIMReconnect, "field 'tvIMReconnect'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here before any field is touched, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreRecylerContainer = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.etContent = null;
    target.tvSend = null;
    target.ivAudio = null;
    target.btnAudio = null;
    target.ivImg = null;
    target.llCenter = null;
    target.llBottom = null;
    target.llIMExceptionTips = null;
    target.tvIMExceptionTips = null;
    target.tvIMReconnect = null;
    target.rlContainer = null;

    // A field added to the constructor must also be nulled above, or it keeps its view after
    // unbind.
    this.target = null;
  }
}
