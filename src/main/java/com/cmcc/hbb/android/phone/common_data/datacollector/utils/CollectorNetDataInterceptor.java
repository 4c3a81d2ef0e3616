/*
 * Wraps every call that passes through the OkHttp chain. It times chain.proceed and commits a
 * "net" record in the finally block, so a record is written whether proceed returns or throws.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.utils;

import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.ALogEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Records each request (method, path, status or failure, time taken) with the collector. The
 * query is left out, since it carries the token.
 */
public class CollectorNetDataInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        NetEntity entity = new NetEntity();
        entity.method = request.method();
        // Only scheme, host and encoded path are kept; port and query are dropped. A request to
        // /v1/list?token=abc is recorded with the path /v1/list.
        entity.url = request.url().scheme() + "://" + request.url().host() + request.url().encodedPath();
        try {
            Response response = chain.proceed(request);
            entity.code = response.code();
            return response;
        } catch (IOException e) {
            // On failure, code stays 0 and error holds the exception's simple class name, for
            // example SocketTimeoutException.
            entity.error = e.getClass().getSimpleName();
            throw e;
        } finally {
            // Measured in finally, so failed calls also record how long they took before failing.
            entity.cost = System.currentTimeMillis() - start;
            CollectorUtil.getInstance().commit(entity);
        }
    }

    static class NetEntity extends ALogEntity {
        String method;
        String url;
        int code;
        String error;
        long cost;

        NetEntity() {
            super("net");
        }
    }
}
