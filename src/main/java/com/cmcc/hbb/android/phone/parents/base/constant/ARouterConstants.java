package com.cmcc.hbb.android.phone.parents.base.constant;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * How pages named from outside (an integral task's redirect) map to this app's routes.
 */
public class ARouterConstants {

    /**
     * Page path as the server names it -> route of the screen here. The server names the parents'
     * pages by their route paths, so each maps to itself; a path not listed gives null. The query of
     * a redirect ("/a/b?x=1") stays with the route its path maps to.
     */
    public static final Map<String, String> ROUTE_PARAM_MAP;

    static {
        Map<String, String> map = new HashMap<>();
        for (String route : new String[]{"/main/index", "/baby/class", "/baby/class_group",
                "/baby/timeline", "/baby/message", "/baby/messagebox", "/baby/smartlab",
                "/baby/timecard", "/baby/bus_attendance", "/attendance/checkin",
                "/attendance/absence", "/attendance/checkin_record", "/family/activity",
                "/contact/teacher", "/mine/mine_baby", "/video/monitor", "/integral_task_parent/main"}) {
            map.put(route, route);
        }
        ROUTE_PARAM_MAP = Collections.unmodifiableMap(new HashMap<String, String>(map) {
            @Override
            public String get(Object redirect) {
                String[] pathAndQuery = String.valueOf(redirect).split("\\?", 2);
                String route = super.get(pathAndQuery[0]);
                return route == null || pathAndQuery.length == 1 ? route : route + "?" + pathAndQuery[1];
            }
        });
    }
}
