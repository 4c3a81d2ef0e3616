package com.cmcc.hbb.android.phone.principal.serviceprovider.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Maps a path received from outside (a push or H5 redirect) to the app's own route, query
 * included.
 */
public interface RoutePathProvider extends IProvider {

    String map(String uriPath);
}
