/*
 * Handles the guide's enter button. It opens MainActivity when ParentApplication.isLogin is set
 * and LoginActivity otherwise, then finishes the hosting activity so the guide is not left in the
 * back stack.
 */
package com.cmcc.hbb.android.phone.parents.splash.view.fragment;

import android.content.Intent;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;

class GuideHbbFragmentEnterListener implements View.OnClickListener {
    final GuideHbbFragment fragment;

    GuideHbbFragmentEnterListener(GuideHbbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), ParentApplication.isLogin ? MainActivity.class : LoginActivity.class));
        fragment.getActivity().finish();
    }
}
