package com.telvavex.hbb.android.common.widget.tabbar.viewinterface;

/**
 * A page that does something (e.g. refreshes) when its tab is tapped while already selected.
 */
public interface ITabReClickListener {

    void onTabRepeatClick();
}
