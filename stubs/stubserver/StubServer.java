/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver) that answers the app's GET requests from stubs/data.json. It checks
 * the request sign (the MD5 of the sorted k=v parameters), picks the user by token or user_id
 * (a request that names neither is the first user's), pages invitees by page and pageLength,
 * and answers code 0 on success or a non-zero code with a msg.
 * Run: new StubServer(port).start(), or its main(port).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class StubServer {

    public static final int CODE_BAD_SIGN = 2;
    public static final int CODE_NO_USER = 3;

    private final HttpServer server;
    private final JsonObject data;

    public StubServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.parseInt(args[0]));
        server.start();
        System.out.println("stand-in backend on port " + server.getPort());
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.indexOf('/', 1) + 1);
        JsonObject answer;
        if (endpoint.equals("user/inviteList")) {
            answer = inviteList(params);
        } else if (!signed(params)) {
            answer = error(CODE_BAD_SIGN, "签名错误");
        } else {
            answer = answer(endpoint, params);
        }
        byte[] body = answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> params) {
        JsonObject result = new JsonObject();
        switch (endpoint) {
            case "agreement":
                return ok(data.get("agreement"));
            case "discover":
                return ok(data.get("discover"));
        }
        JsonObject user = user(params);
        if (user == null) {
            return error(CODE_NO_USER, "用户不存在");
        }
        switch (endpoint) {
            case "sign/isGlobalSign":
                result.add("issign", user.get("issign"));
                result.add("gold", user.get("gold"));
                return ok(result);
            case "user/idcardAuthView":
                result.add("status", user.get("idcard_status"));
                return ok(result);
            case "user/ismustmobile":
                result.add("ismustmobile", user.get("ismustmobile"));
                return ok(result);
            case "wallet/question":
                return user.get("wallet_question_set").getAsBoolean() ? ok(null) : error(1, "未设置密保问题");
            default:
                return null;
        }
    }

    private JsonObject inviteList(Map<String, String> params) {
        JsonObject user = params.containsKey("token") ? user(params) : null;
        if (user == null) {
            return error(CODE_NO_USER, "用户不存在");
        }
        int page = Integer.parseInt(params.get("page"));
        int pageLength = Integer.parseInt(params.get("pageLength"));
        JsonArray invitees = user.getAsJsonArray("invitees");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageLength; i < Math.min(page * pageLength, invitees.size()); i++) {
            list.add(invitees.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("invite_code", user.get("invite_code"));
        result.add("list", list);
        return ok(result);
    }

    /**
     * The user named by token or user_id; the first user when the request names neither.
     */
    private JsonObject user(Map<String, String> params) {
        JsonArray users = data.getAsJsonArray("users");
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (params.containsKey("token") ? user.get("token").getAsString().equals(params.get("token"))
                    : !params.containsKey("user_id") || user.get("user_id").getAsString().equals(params.get("user_id"))) {
                return user;
            }
        }
        return null;
    }

    private static boolean signed(Map<String, String> params) {
        String sign = params.get("sign");
        if (sign == null || !params.containsKey("timestamp")) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getKey().equals("sign")) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return sign.equals(String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return false;
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new TreeMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        if (result != null) {
            answer.add("data", result);
        }
        return answer;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }
}
