package com.cmcc.hbb.android.phone.parents.base.activity;

/**
 * Base of the screens that never show the business exercise banner (those before login): all of
 * BaseParentsActivity but the banner.
 */
public abstract class ParentsNotExeciseActivity extends BaseParentsActivity {

    @Override
    public void showTopWin() {
    }
}
