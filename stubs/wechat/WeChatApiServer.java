// Stand-in for WeChat's OAuth web API (WeChat's servers, which can't be had): plain Java on the JDK's HttpServer on the
// loopback address. GET sns/oauth2/access_token exchanges a sign-in code for an access token and the user's openid;
// GET sns/userinfo answers the profile of the user behind that token and openid. A code is issued by the WeChat client
// stand-in (WXAPIFactory) for the profile of the user who approved the sign-in, and is good once; a bad code or token
// is answered with WeChat's {errcode, errmsg}.
package wechat;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WeChatApiServer {
    /** code → the profile of the user who approved the sign-in. */
    private static final Map<String, JSONObject> codes = new ConcurrentHashMap<>();
    /** access token → the profile it was issued for. */
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** A fresh sign-in code tied to this profile. */
    public static String issueCode(JSONObject profile) {
        String code = UUID.randomUUID().toString();
        // A code stays usable until it is exchanged, whereas WeChat's codes lapse after a short
        // time.
        codes.put(code, profile);
        return code;
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public WeChatApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/sns/oauth2/access_token", ex -> {
            // Only the code parameter is read, and appid, secret and grant_type are ignored,
            // unlike WeChat, which checks them and rejects a wrong app or secret.
            JSONObject profile = codes.remove(query(ex).getOrDefault("code", ""));
            if (profile == null) {
                send(ex, error(40029, "invalid code"));
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, profile);
            JSONObject answer = new JSONObject();
            answer.put("access_token", token);
            // Tokens here never lapse despite the stated 7200 seconds, and no refresh_token is
            // issued, unlike WeChat's answer, which carries one.
            answer.put("expires_in", 7200);
            answer.put("openid", profile.getString("openid"));
            answer.put("scope", "snsapi_userinfo");
            send(ex, answer);
        });
        server.createContext("/sns/userinfo", ex -> {
            Map<String, String> query = query(ex);
            JSONObject profile = tokens.get(query.getOrDefault("access_token", ""));
            send(ex, profile != null && profile.getString("openid").equals(query.get("openid"))
                    ? profile : error(40001, "invalid credential, access_token is invalid"));
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JSONObject error(int code, String msg) {
        JSONObject error = new JSONObject();
        error.put("errcode", code);
        error.put("errmsg", msg);
        return error;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange ex, JSONObject answer) throws IOException {
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
