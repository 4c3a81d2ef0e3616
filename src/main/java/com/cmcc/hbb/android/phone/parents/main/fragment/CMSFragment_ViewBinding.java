/*
 * Sets CMSFragment's title bar, progress bar and web view fields from the inflated view, and nulls
 * them on a single allowed unbind.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.ExtendedWebView;

/**
 * Binds CMSFragment's title bar, page progress bar and web view.
 */
public class CMSFragment_ViewBinding<T extends CMSFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CMSFragment_ViewBinding(T target, View source) {
        // The target is stored so unbind can find it; null later means the bindings are cleared.
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        // The progress bar is looked up by id progress_bar but stored in the field progressBar.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ExtendedWebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All three fields are nulled, including the web view, so the fragment drops its view
        // references.
        target.titleBar = null;
        target.progressBar = null;
        target.mWebView = null;

        this.target = null;
    }
}
