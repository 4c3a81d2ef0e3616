/*
 * Holds plugins in the order they are added and passes each lifecycle call to every one of them in
 * that order. Nothing removes a plugin, and adding the same plugin twice makes it receive each
 * call twice.
 */
package com.beldania.framework.plugins;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础插件管理
 */
public class PluginsManager {

    private List<BasePlugin> list;

    public PluginsManager() {
        list = new ArrayList<BasePlugin>();
    }

    /**
     * 添加基础插件
     * @param basePlugin
     */
    public void addPlugins(BasePlugin basePlugin) {
        list.add(basePlugin);
    }

    /**
     * 创建插件
     */
    public void onCreate() {
        // BaseActivity.registerPlugin already runs onCreate on each plugin as it is added, so
        // calling this as well runs onCreate a second time on those plugins.
        for (BasePlugin basePlugin:list) {
            basePlugin.onCreate();
        }
    }

    /**
     * 插件Resume状态
     */
    public void onResume() {
        for (BasePlugin basePlugin:list) {
            basePlugin.onResume();
        }
    }

    public void onPause() {
        for (BasePlugin basePlugin:list) {
            basePlugin.onPause();
        }
    }

    public void onStop() {
        for (BasePlugin basePlugin:list) {
            basePlugin.onStop();
        }
    }

    public void onDestroy() {
        for (BasePlugin basePlugin:list) {
            basePlugin.onDestroy();
        }
    }

    // 前后台切换
    public void onActive(boolean isActive) {
        for (BasePlugin basePlugin:list) {
            basePlugin.onActive(isActive);
        }
    }


}
