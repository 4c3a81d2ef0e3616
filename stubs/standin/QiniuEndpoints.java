/*
 * Part of the stand-in for the app's backend server (see BackendServer): the Qiniu file cloud the
 * app's videos go to (through the stand-in UploadManager), under the app's Qiniu endpoints. An
 * upload carries a token the server gave out ("Authorization: UpToken <token>", tokens from
 * /qiniu_api/sb/upload_token) and the file's bytes; the cloud keeps them under the given key, or
 * else under their hash (Qiniu's etag of a file below 4 MB: 0x16 and its SHA-1, URL-safe Base64),
 * and answers {"hash", "key"} as Qiniu does, or {"error"} for a token it never gave. A kept file
 * is served under /qiniu_fileurl/ by its key.
 *
 * Records: upload_tokens {token, function_key, user_id}; qiniu_files {key, hash, size, bytes
 * (base64), function_key, user_id}.
 */
package standin;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.Base64;

public class QiniuEndpoints {

    public static void register(BackendServer server) {
        final Store store = server.store();
        server.open("POST", "/qiniu_api/upload", call -> {
            String authorization = call.header("Authorization");
            JsonObject token = authorization == null || !authorization.startsWith("UpToken ") ? null
                    : store.find("upload_tokens", "token", authorization.substring("UpToken ".length()));
            if (token == null) {
                JsonObject refused = new JsonObject();
                refused.addProperty("error", "bad token");
                return refused;
            }
            byte[] bytes = call.rawBody();
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(bytes);
            byte[] etag = new byte[sha1.length + 1];
            etag[0] = 0x16;
            System.arraycopy(sha1, 0, etag, 1, sha1.length);
            String hash = Base64.getUrlEncoder().encodeToString(etag);
            String key = call.param("key") != null ? call.param("key") : hash;
            JsonObject file = new JsonObject();
            file.addProperty("key", key);
            file.addProperty("hash", hash);
            file.addProperty("size", bytes.length);
            file.addProperty("bytes", Base64.getEncoder().encodeToString(bytes));
            file.add("function_key", token.get("function_key"));
            file.add("user_id", token.get("user_id"));
            store.add("qiniu_files", file);
            JsonObject reply = new JsonObject();
            reply.addProperty("hash", hash);
            reply.addProperty("key", key);
            return reply;
        });
        // A kept file by its key (the app joins the endpoint and the key with a '/').
        server.prefix("GET", "/qiniu_fileurl/", true, call -> {
            String key = call.path().substring("/qiniu_fileurl/".length()).replaceFirst("^/+", "");
            JsonObject file = store.find("qiniu_files", "key", key);
            if (file == null) {
                return Call.failure("404", "no such file");
            }
            return new BackendServer.Binary("video/mp4", Base64.getDecoder().decode(file.get("bytes").getAsString()));
        });
    }
}
