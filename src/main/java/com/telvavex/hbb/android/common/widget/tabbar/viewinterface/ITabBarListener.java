package com.telvavex.hbb.android.common.widget.tabbar.viewinterface;

/**
 * The screen holding the tab bar, as its pages see it: they change their tab's badge or icon
 * through it.
 */
public interface ITabBarListener {

    /**
     * @param newBadgeValue 0 hides the badge
     */
    void onBadgeValueChanged(int tabId, int newBadgeValue);

    void onExchangeTabDrawable(int tabId);
}
