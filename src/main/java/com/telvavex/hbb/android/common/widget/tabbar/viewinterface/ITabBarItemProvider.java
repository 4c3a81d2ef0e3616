package com.telvavex.hbb.android.common.widget.tabbar.viewinterface;

import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;

/**
 * A page (fragment) that brings the tab that stands for it.
 */
public interface ITabBarItemProvider {

    TabBarItem providerTabBarItem();
}
