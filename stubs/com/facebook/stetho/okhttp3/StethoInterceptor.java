// Stand-in for Stetho's okhttp3 network inspector (com.facebook.stetho:stetho-okhttp3), which
// Maven Central does not serve. There is no Chrome DevTools bridge here, so requests pass through
// unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
