/*
 * Registers an ARouter provider at /route/path_map_provider that turns a URI path into a route
 * string by looking it up in ARouterConstants.ROUTE_PARAM_MAP; init needs no setup.
 */
package com.cmcc.hbb.android.phone.parents.base;

import android.content.Context;
import android.support.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.base.constant.ARouterConstants;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.RoutePathProvider;

/**
 * Description  :   家长
 */
@Route(path = "/route/path_map_provider")
@Keep
public class IntegralRoutePathProvider implements RoutePathProvider {

    @Override
    public String map(String uriPath) {
        return ARouterConstants.ROUTE_PARAM_MAP.get(uriPath);
    }

    /**
     * Nothing needs preparing, so the context is ignored.
     */
    @Override
    public void init(Context context) {

    }
}
