/*
 * Adds shared headers, common query parameters and optional DES encryption to every outgoing
 * OkHttp request, then rewrites the response body before callers see it. intercept is the entry
 * point: it adds the headers and an api_version default, and then picks a path by HTTP method. GET
 * and DELETE get role-based query parameters and, when request security is on, an encrypted query.
 * Other methods get an encrypted JSON body when security is on. Every response is read into a
 * string, unwrapped and optionally decrypted by getResponseData, passed to NetResReqControll, and
 * re-wrapped as a new body.
 */
package com.cmcc.hbb.android.phone.common_data.net;

import android.net.Uri;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.DesUtils;
import com.cmcc.hbb.android.phone.common_data.utils.NetResReqControll;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApplicationInterceptor implements Interceptor {
    public static final String TAG = BaseApplicationInterceptor.class.getSimpleName();

    /**
     * Despite the name, this flag also turns on query-string encryption for GET and DELETE in
     * getRequest, not only body encryption.
     */
    private boolean securtyRequestBody = false;//请求body体是否需要加密
    /**
     * Decryption is attempted only when this is true; the unwrapping of the ENCRYPT_KEY field in
     * getResponseData happens either way.
     */
    private boolean securtyResponseBody = false;//response body体是否需要解密

    public BaseApplicationInterceptor() {
    }

    /**
     * The no-argument constructor leaves both flags false, so requests and responses pass in plain
     * text.
     */
    public BaseApplicationInterceptor(boolean securtyRequestBody, boolean securtyResponseBody) {
        this();
        this.securtyRequestBody = securtyRequestBody;
        this.securtyResponseBody = securtyResponseBody;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // GlobalConstants is read on every call, so a changed token or role applies from the next
        // request on; addHeader appends and does not replace a header the caller already set.
        Request.Builder requestBuilder = request.newBuilder()
                .addHeader("access_token", GlobalConstants.access_token)
                .addHeader("current_user_id", GlobalConstants.current_user_id)
                .addHeader("client_role", GlobalConstants.client_role)
                .addHeader("app_customization", GlobalConstants.app_customization);
        // A caller-supplied api_version is kept, and only a missing or empty one gets the "1.2"
        // default.
        String api_version = request.headers().get("api_version");
        if (TextUtils.isEmpty(api_version)){
            api_version = "1.2";
            requestBuilder.addHeader("api_version",api_version);
        }
        request = requestBuilder.build();
        String method = request.method();

        // Only GET and DELETE get the common query parameters, and any other method with a body is
        // left unchanged unless securtyRequestBody is set.
        if (method.equals("GET") || method.equals("DELETE")) {
            HttpUrl httpUrl = getHttpUrlWithCommonParams(request);
            request = getRequest(request, httpUrl);
        } else {
            if (request.body() != null) {
                if (securtyRequestBody) {//只有在需要的时候才会加密
                    request = getRequestBody(request, method);
                }
            }
        }
        Response response = chain.proceed(request);
        // bytes() reads the whole body and consumes it, which is why a new ResponseBody is built
        // from resString below instead of returning the original response.
        String resString = new String(response.body().bytes());
        resString = getResponseData(resString);
        // NetResReqControll sees the unwrapped and decrypted text, the same text the caller gets.
        NetResReqControll.controllResponse(resString);
        Response newResponse = response.newBuilder().body(ResponseBody.create(
                response.body().contentType(), resString)).build();
        return newResponse;
    }

    /**
     * Unwrapping runs first: for {"<ENCRYPT_KEY>":"abc"} the result is "abc", which is then
     * DES-decrypted if the flag is set. A non-JSON body or a missing or empty field leaves the
     * string as is, and a failed decryption returns the undecrypted text.
     */
    private String getResponseData(String resString) {
        try {
            JSONObject jsonObject = new JSONObject(resString);
            String encryptedData = jsonObject.optString(CommonConstants.ENCRYPT_KEY, "");
            if (!TextUtils.isEmpty(encryptedData)) {
                resString = encryptedData;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (securtyResponseBody) {//只有在需要的时候才会解密
            try {
                resString = DesUtils.decryptDES(resString, CommonConstants.USER_DATA_SECRET_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resString;
    }

    /**
     * Wraps the DES-encrypted original body as {"<ENCRYPT_KEY>": cipher} and keeps the original
     * content type and method; if encryption or JSON building throws, the unmodified request is
     * returned.
     */
    private Request getRequestBody(Request request, String method) {
        String orignal_body_str = bodyToString(request.body());
        try {
            String encryption = DesUtils.encryptDES(orignal_body_str, CommonConstants.USER_DATA_SECRET_KEY);
            JSONObject encryptJson = new JSONObject();
            encryptJson.put(CommonConstants.ENCRYPT_KEY, encryption);
            RequestBody newRequestBody = RequestBody.create(request.body().contentType(), encryptJson.toString());
            request = request.newBuilder().method(method, newRequestBody).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    private Request getRequest(Request request, HttpUrl httpUrl) {
        if (securtyRequestBody) {//只有在需要的时候才会加密
            return request.newBuilder().url(getSecurtyNewUrl(httpUrl)).build();
        } else {
            return request.newBuilder().url(httpUrl).build();
        }
    }

    /**
     * 给get请求添加公共参数
     *
     * @param request
     * @return
     */
    private HttpUrl getHttpUrlWithCommonParams(Request request) {
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // The role string picks the parameter map: "1", "0" or "2". Any other role, including
        // null, leaves the URL as it is.
        if ("1".equals(GlobalConstants.client_role)) {
            Map<String, String> paramMap = UrlConstants.getParentParamMap();
            appendGlobalParamToUrl(urlBuilder, paramMap);
        } else if ("0".equals(GlobalConstants.client_role)) {
            Map<String, String> paramMap = UrlConstants.getTeacherParamMap();
            appendGlobalParamToUrl(urlBuilder, paramMap);
        } else if ("2".equals(GlobalConstants.client_role)) {
            Map<String, String> paramMap = UrlConstants.getPrincipalParamMap();
            appendGlobalParamToUrl(urlBuilder, paramMap);
        }
        return urlBuilder.build();
    }

    /**
     * 将Paramap中的key与value添加到urlBuilder中去,如果url中已经添加了相关key就不再添加
     *
     * @param urlBuilder urlBuilder
     * @param paramMap   paramMap
     */
    private void appendGlobalParamToUrl(HttpUrl.Builder urlBuilder, Map<String, String> paramMap) {
        for (Iterator<String> it = paramMap.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            // 已经存在该参数,则不添加
            String originValue = urlBuilder.build().queryParameter(key);
            if (TextUtils.isEmpty(originValue)) {
                urlBuilder.addQueryParameter(key, getNoNullStr(paramMap.get(key)));
            }
        }
    }

    /**
     * 返回字符串如果是空就返回""
     *
     * @param inputStr String
     * @return String
     */
    private String getNoNullStr(String inputStr) {
        return inputStr == null ? "" : inputStr;
    }

    private String getSecurtyNewUrl(HttpUrl httpUrl) {
        String originUrl = httpUrl.toString();
        String newUrl = originUrl.replaceAll("\\?.*", "");//去除get 参数
        if (!TextUtils.isEmpty(httpUrl.query())) {
            //请求时有参数
            try {
                String encryptUrl = DesUtils.encryptDES(httpUrl.query(), CommonConstants.USER_DATA_SECRET_KEY);
                newUrl += "?" + CommonConstants.ENCRYPT_KEY + "=" + Uri.encode(encryptUrl);
                originUrl = newUrl;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the query is empty or encryption throws, originUrl is still the unmodified URL with
        // its plain parameters.
        return originUrl;
    }


    /**
     * body体转字符串
     *
     * @param request
     * @return
     */
    public static String bodyToString(final RequestBody request) {
        // A null body yields "", so encrypting a request with no body starts from an empty string.
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
