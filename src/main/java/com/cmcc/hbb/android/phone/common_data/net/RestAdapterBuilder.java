/*
 * Builds Retrofit instances and OkHttp clients for several endpoints, all using RxJava call
 * adapters. The API adapters go through getRestAdapter and getClient, which install
 * BaseApplicationInterceptor with the chosen encryption flags plus the data-collection and debug
 * interceptors. The file, fir and zimg adapters use getClientWithoutSecretInterceptor, which adds
 * only the collection interceptor and always uses string conversion. Each call creates a new
 * client and a new Retrofit instance; nothing is cached here.
 */
package com.cmcc.hbb.android.phone.common_data.net;

import com.cmcc.hbb.android.phone.common_data.StringConverterFactory;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.datacollector.utils.CollectorNetDataInterceptor;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapterBuilder {
    /**
     * Paired methods differ only in the converter: the first of each pair parses with Gson and the
     * "Json" variant returns raw strings.
     */
    public static Retrofit restAdapter() {
        return getRestAdapter(EnvUrlConstants.API_ENDPOINT, true);
    }

    public static Retrofit restJsonAdapter() {
        return getRestAdapter(EnvUrlConstants.API_ENDPOINT, false);
    }

    public static Retrofit mockRestAdapter() {
        return getRestAdapter(EnvUrlConstants.MOCK_END_POINT, true);
    }

    public static Retrofit mockRestJsonAdapter() {
        return getRestAdapter(EnvUrlConstants.MOCK_END_POINT, false);
    }

    public static Retrofit fileRestAdapter() {
        // Uploads get a 60-second connect and read timeout by default, while fileAdapter and
        // firRestAdapter default to 15 seconds.
        return fileRestAdapter(60);
    }

    public static Retrofit fileRestAdapter(int connectTimeout) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.ZIMG_UPLOAD_ENDPOINT)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClientWithoutSecretInterceptor(connectTimeout));
        builder.addConverterFactory(new StringConverterFactory());
        return builder.build();
    }

    public static Retrofit fileAdapter() {
        return fileAdapter(15);
    }

    public static Retrofit fileAdapter(int connectTimeout) {
        String[] split = EnvUrlConstants.FILE_UPLOAD_ENDPOINT.split("/");
        // 只保留协议与主机部分
        String baseUrl = split[0] + "//" + split[1] + split[2];
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClientWithoutSecretInterceptor(connectTimeout));
        builder.addConverterFactory(new StringConverterFactory());
        return builder.build();
    }

    public static Retrofit firRestAdapter() {
        return firRestAdapter(15);
    }

    public static Retrofit firRestAdapter(int connectTimeout) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.FIR_ENDPOINT)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClientWithoutSecretInterceptor(connectTimeout));
        builder.addConverterFactory(new StringConverterFactory());
        return builder.build();
    }

    public static Retrofit getRestAdapter(String endPoint, boolean isUseGsonConvert) {
        // This shorthand turns off both request encryption and response decryption.
        return getRestAdapter(endPoint, isUseGsonConvert, false, false);
    }

    public static Retrofit getRestAdapter(String endPoint, boolean isUseGsonConvert, boolean needRequestSecret, boolean needResponseSecret) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(endPoint)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClient(needRequestSecret, needResponseSecret));
        if (isUseGsonConvert) {
            builder.addConverterFactory(GsonConverterFactory.create());
        } else {//获取String
            builder.addConverterFactory(new StringConverterFactory());
        }
        return builder.build();
    }

    public static OkHttpClient getClient() {
        return getClient(false, false);
    }

    /**
     * Application interceptors run in the order they are added: BaseApplicationInterceptor first,
     * then CollectorNetDataInterceptor, then the logger. The collector and logger therefore see
     * the request after headers, parameters and encryption are applied, and the response before
     * BaseApplicationInterceptor unwraps and decrypts it.
     */
    public static OkHttpClient getClient(boolean needRequestSecret, boolean needResponseSecret) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (builder.interceptors() != null) {
            builder.interceptors().clear();
        }
        builder
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new BaseApplicationInterceptor(needRequestSecret, needResponseSecret))
                .addInterceptor(new CollectorNetDataInterceptor());
        wrapOkHttpWithLogInterceptor(builder);
        return builder.build();
    }

    /**
     * Without BaseApplicationInterceptor, these clients send no access_token or role headers, add
     * no common query parameters and do no encryption; they also have no Stetho or logging
     * interceptor.
     */
    public static OkHttpClient getClientWithoutSecretInterceptor(int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (builder.interceptors() != null) {
            builder.interceptors().clear();
        }
        builder
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new CollectorNetDataInterceptor());

        return builder.build();
    }

    private static void wrapOkHttpWithLogInterceptor(OkHttpClient.Builder builder) {
        // BODY-level logging is added only in debug builds and logs full request and response
        // bodies through KLog.
        if (CommonConstants.sLogDebug) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    KLog.d("debug_okhttp", message);
                }
            });
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logInterceptor);
        }
    }

}
