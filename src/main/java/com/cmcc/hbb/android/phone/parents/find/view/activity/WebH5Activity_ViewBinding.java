/*
 * Fills WebH5Activity's view and string fields from a root view, following the butterknife
 * Unbinder contract. The constructor looks up each view by id through
 * Utils.findRequiredViewAsType, which names the quoted field in its error when a view is missing
 * or of the wrong type. It then reads five strings from the view's Resources once, at bind time.
 * unbind nulls the nine view fields and the stored target, so a second unbind call throws.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

public class WebH5Activity_ViewBinding<T extends WebH5Activity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public WebH5Activity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup casts to the listed class, so a layout change to another widget type fails
        // here rather than at first use.
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.find_web, "field 'webView'", VideoEnabledWebView.class);
        target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
        target.collectLayout = Utils.findRequiredViewAsType(source, R.id.collect_layout, "field 'collectLayout'", LinearLayout.class);
        target.collectImage = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collectImage'", ImageView.class);
        target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectText'", TextView.class);

        // These strings are read once; a later configuration change does not refresh them unless a
        // new binding is made.
        Resources res = source.getResources();
        target.collection = res.getString(R.string.collection);
        target.transfer = res.getString(R.string.transfer);
        target.share = res.getString(R.string.share);
        target.collection_success = res.getString(R.string.collection_success);
        target.collection_failure = res.getString(R.string.collection_failure);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind; the second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only view fields are cleared, releasing the view hierarchy; the string fields stay set.
        target.ll_container = null;
        target.titleBar = null;
        target.progressBar = null;
        target.webView = null;
        target.nonVideoLayout = null;
        target.videoLayout = null;
        target.collectLayout = null;
        target.collectImage = null;
        target.collectText = null;

        // Cleared last, after every view field, so the state check above treats any later call as
        // a repeat.
        this.target = null;
    }
}
