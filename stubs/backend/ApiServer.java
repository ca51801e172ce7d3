// Stand-in for the app's backend (the maker's server, which can't be had): plain Java on the JDK's HttpServer,
// answering each API call, POST /<method>, in the envelope {code, msg, data, timestamp} that net.RxHelper reads,
// from its in-memory state (Db) and the catalogue beside it. Uploaded files are served back under /files/.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    public final Db db = new Db();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer server;

    /** One API call: answers the data of the envelope, or throws ApiError. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public ApiServer(int port) throws IOException {
        AccountApi.register(this);
        HomeApi.register(this);
        FeedApi.register(this);
        ProfileApi.register(this);
        SettingApi.register(this);
        GroupApi.register(this);
        OrderApi.register(this);
        PartnerApi.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /** For a test: the next call of this method is refused with this message, as a failed request is; later ones are answered. */
    public void failNext(String method, String msg) {
        Handler real = handlers.get(method);
        on(method, c -> {
            on(method, real);
            throw new ApiError(msg);
        });
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The URL under which a stored or catalogue file is served. */
    public String url(String file) {
        return file == null || file.startsWith("http") ? file : baseUrl() + "files/" + file;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] file = db.files.get(path.substring(7));
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        Call call = new Call(this, ex);
        JSONObject answer = new JSONObject();
        answer.put("timestamp", call.timestamp);
        try {
            Handler handler = handlers.get(call.method);
            if (handler == null) {
                throw new ApiError("未知接口: " + call.method);
            }
            answer.put("data", handler.handle(call));
            answer.put("code", 200);
            answer.put("msg", "成功");
        } catch (ApiError e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
        } catch (Exception e) {
            answer.put("code", 500);
            answer.put("msg", "服务器错误: " + e);
        }
        send(ex, 200, JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] out, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An error answer whose message the app shows. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(String msg) {
            this(400, msg);
        }

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("server stand-in at " + s.baseUrl());
    }
}
