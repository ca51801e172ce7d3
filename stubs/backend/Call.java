// Part of the backend stand-in (see ApiServer): one request, its JSON body or multipart file, and its signed-in user.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.utils.AesUtil;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Call {
    public final String method;
    public final long timestamp = System.currentTimeMillis();
    public final JSONObject body;
    /** The uploaded file of a multipart call ("file" part), and its name. */
    public byte[] file;
    public String fileName;
    private final ApiServer server;
    private final String token;

    Call(ApiServer server, HttpExchange ex) throws IOException {
        this.server = server;
        method = ex.getRequestURI().getPath().substring(1);
        token = ex.getRequestHeaders().getFirst("token");
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            body = new JSONObject();
            readFile(raw, "--" + type.substring(type.indexOf("boundary=") + 9));
        } else {
            JSONObject json = raw.length == 0 ? null : JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
            body = json == null ? new JSONObject() : json;
        }
    }

    private void readFile(byte[] raw, String boundary) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int head = text.indexOf("name=\"file\"");
        if (head < 0) {
            return;
        }
        int name = text.indexOf("filename=\"", head);
        if (name > 0) {
            fileName = text.substring(name + 10, text.indexOf('"', name + 10));
        }
        int start = text.indexOf("\r\n\r\n", head) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        file = Arrays.copyOfRange(raw, start, end);
    }

    /** The user that the token names, or null when the request carries none. */
    public JSONObject userOrNull() {
        return token == null ? null : server.db.tokens.get(token);
    }

    /** The signed-in user; a call without a valid token is refused. */
    public JSONObject user() {
        JSONObject user = userOrNull();
        if (user == null) {
            throw new ApiServer.ApiError(401, "请先登录");
        }
        return user;
    }

    public String str(String key) {
        return body.getString(key);
    }

    /** A key the call needs; its absence is refused with the message given. */
    public String need(String key, String message) {
        String value = body.getString(key);
        if (value == null || value.isEmpty()) {
            throw new ApiServer.ApiError(message);
        }
        return value;
    }

    public int num(String key) {
        Integer value = body.getInteger(key);
        return value == null ? 0 : value;
    }

    /** Encrypts a field as the app decrypts it: AES with the key "12345" + this answer's timestamp. */
    public String encrypt(String plain) {
        return plain == null ? null : AesUtil.aesEncrypt(plain, "12345" + timestamp);
    }

    public String url(String file) {
        return server.url(file);
    }

    public Db db() {
        return server.db;
    }
}
