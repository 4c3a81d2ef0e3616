/*
 * Handles a tap on the empty-state button by putting the fragment's EmptyLayout back into its
 * loading state and requesting the device list again.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.fragment;

import android.view.View;

// Repeated clicks within one second are filtered by FastClickBlockAspect.
class EmptyButtonClickListener implements View.OnClickListener {

    final SmartLabHbbFragment  fragment;

    EmptyButtonClickListener(SmartLabHbbFragment  fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.elayout.showLoading();
        fragment.initData();
    }
}
