/*
 * Butter Knife view binder for GuideHbbFragment. The constructor finds both views in the given
 * root and assigns them to the fragment's fields, failing if a view is missing or has the wrong
 * type. unbind nulls those fields and the target.
 */
package com.cmcc.hbb.android.phone.parents.splash.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class GuideHbbFragment_ViewBinding<T extends GuideHbbFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GuideHbbFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.ivGuideImg = Utils.findRequiredViewAsType(source, R.id.ivGuideImg, "field 'ivGuideImg'", ImageView.class);
        target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btnEnter, "field 'btnEnter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGuideImg = null;
        target.btnEnter = null;

        this.target = null;
    }
}
