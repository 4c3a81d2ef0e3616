// Stand-in for the Qiniu SDK's UploadManager (com.qiniu:qiniu-android-sdk 7.3.15, the rest of
// which is the served library). The library's `new UploadManager()` asks Qiniu's public zone
// server (hard-wired, no setting) for the upload host; this one sends the file to the app's
// configured Qiniu endpoint on this machine instead (EnvUrlConstants.QINIU_API_ENDPOINT +
// "upload"), the upload token in the Authorization header as "UpToken <token>", and answers as the
// library does: a ResponseInfo holding the cloud's JSON reply ({"hash", "key"} or {"error"}),
// progress while the bytes go out, and a stop when the cancellation signal says so. The upload
// runs on the calling thread. Compiled before the library's class of this name.
package com.qiniu.android.storage;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.qiniu.android.http.ResponseInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadManager {

    public void put(File file, String key, String token, UpCompletionHandler completionHandler,
                    UploadOptions options) {
        ResponseInfo info = upload(file, key, token, options);
        completionHandler.complete(key, info, info.response);
    }

    public ResponseInfo syncPut(String filePath, String key, String token, UploadOptions options) {
        return upload(new File(filePath), key, token, options);
    }

    private static ResponseInfo upload(File file, String key, String token, UploadOptions options) {
        long start = System.currentTimeMillis();
        long total = file.length();
        long sent = 0;
        try {
            URL url = new URL(EnvUrlConstants.QINIU_API_ENDPOINT + "upload"
                    + (key == null ? "" : "?key=" + URLEncoder.encode(key, "UTF-8")));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Authorization", "UpToken " + token);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[16 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                        connection.disconnect();
                        return ResponseInfo.cancelled(UpToken.NULL);
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    if (options != null && options.progressHandler != null) {
                        options.progressHandler.progress(key, (double) sent / total);
                    }
                }
            }
            int status = connection.getResponseCode();
            JSONObject reply = new JSONObject(new String(readAll(status < 400
                    ? connection.getInputStream() : connection.getErrorStream()), "UTF-8"));
            return ResponseInfo.create(reply, status, null, null, null, url.getHost(), url.getPath(), null,
                    url.getPort(), System.currentTimeMillis() - start, sent, reply.optString("error", null),
                    UpToken.NULL, total);
        } catch (IOException | JSONException e) {
            return ResponseInfo.create(null, ResponseInfo.NetworkError, null, null, null, null, null, null, -1,
                    System.currentTimeMillis() - start, sent, e.toString(), UpToken.NULL, total);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
