/*
 * Fills SettingActivity's fields from its content view: three required views by id, then six
 * strings read from the source view's resources. unbind nulls the three view fields and drops the
 * activity; the string fields keep their values.
 */
package com.cmcc.hbb.android.phone.parents.settings.view.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Binds SettingActivity's views (and texts) from its content view; unbind clears them and may be called
 * only once.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tvLoginOut, "field 'tvLoginOut'", TextView.class);
  
    // The strings come from the resources of source, so they follow the configuration, such as the
    // locale, that the view was created with.
    Resources res = source.getResources();
    target.about_tip = res.getString(R.string.about_tip);
    target.checkVersion = res.getString(R.string.check_version);
    target.titleChangePwd = res.getString(R.string.title_change_pwd);
    target.cacheTitle = res.getString(R.string.clear_cache);
    target.cacheSubtitle = res.getString(R.string.intention);
    target.msgNoDisturb = res.getString(R.string.msg_no_disturb);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerView = null;
    target.tvLoginOut = null;

    this.target = null;
  }
}
