// Stand-in for the shopping API server the app calls at http://mapi.example/ and http://mapi.shop-api.example/.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.LocalTime;
import java.util.*;

/** Small HTTP server answering the app's signed form requests from the data file /apiserver/shop.json. */
public class ApiServer {

    static final String SECRET = "shoppingguide-demo-secret";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final int requestedPort;
    private final Clock clock;
    private final JsonObject db;
    private HttpServer server;

    public ApiServer(int port) {
        this(port, Clock.systemDefaultZone());
    }

    public ApiServer(int port, Clock clock) {
        this.requestedPort = port;
        this.clock = clock;
        InputStream in = ApiServer.class.getResourceAsStream("/apiserver/shop.json");
        if (in == null) throw new IllegalStateException("/apiserver/shop.json not on the class path");
        this.db = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        s.start();
        System.out.println(s.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = ex.getRequestURI().getRawQuery();
            Map<String, String> raw = parseForm(body);
            if (query != null) raw.putAll(parseForm(query));
            String sign = raw.remove("sign");
            if (sign == null || !sign.equals(sign(raw))) {
                code = 403;
                out = error(403, "bad sign");
            } else {
                Map<String, String> p = new HashMap<>();
                for (Map.Entry<String, String> e : raw.entrySet())
                    p.put(e.getKey(), new String(Base64.getDecoder().decode(e.getValue()), StandardCharsets.UTF_8));
                out = route(p.getOrDefault("", ""), p);
                if (out == null) {
                    code = 404;
                    out = error(404, "unknown route");
                }
            }
        } catch (IllegalArgumentException e) {
            code = 400;
            out = error(400, "bad param");
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Answer of a route, or null for an unknown route. */
    private synchronized JsonObject route(String route, Map<String, String> p) {
        JsonElement data;
        switch (route) {
            case "home/classify": {
                JsonArray a = new JsonArray();
                for (JsonElement c : db.getAsJsonArray("categories"))
                    if (c.getAsJsonObject().get("type").getAsString().equals(p.get("type"))) a.add(c);
                data = a;
                break;
            }
            case "home/agg-class":
                data = "0".equals(p.get("type")) ? db.get("agg_class") : new JsonArray();
                break;
            case "goods/list":
                data = goodsList(p);
                break;
            case "ddq/rounds":
                data = rounds();
                break;
            case "home/modules":
                data = db.get("modules");
                break;
            case "search/hot":
                data = db.get("hot");
                break;
            case "favorite/list": {
                JsonArray favs = favorites(p.get("token"));
                if (favs == null) return error(401, "not logged in");
                JsonArray a = new JsonArray();
                for (JsonElement f : favs) {
                    JsonObject g = goodsById(f.getAsJsonObject().get("id").getAsInt());
                    if (g == null) continue;
                    g = g.deepCopy();
                    g.add("invalid", f.getAsJsonObject().get("invalid"));
                    a.add(g);
                }
                data = a;
                break;
            }
            case "favorite/delete": {
                JsonArray favs = favorites(p.get("token"));
                if (favs == null) return error(401, "not logged in");
                Set<String> ids = new HashSet<>(Arrays.asList(p.getOrDefault("ids", "").split(",")));
                int deleted = 0;
                for (Iterator<JsonElement> it = favs.iterator(); it.hasNext(); ) {
                    if (ids.contains(it.next().getAsJsonObject().get("id").getAsString())) {
                        it.remove();
                        deleted++;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("deleted", deleted);
                data = o;
                break;
            }
            default:
                return null;
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 0);
        out.addProperty("server_time", clock.millis());
        out.add("data", data);
        return out;
    }

    private JsonArray goodsList(Map<String, String> p) {
        String cid = p.get("cid"), round = p.get("round");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (cid != null && !cid.isEmpty() && !g.get("cid").getAsString().equals(cid)) continue;
            if (round != null && !round.isEmpty() && !g.get("round").getAsString().equals(round)) continue;
            list.add(g);
        }
        Comparator<JsonObject> order = null;
        switch (p.getOrDefault("sort", "0")) {
            case "1": order = Comparator.comparingInt((JsonObject g) -> g.get("id").getAsInt()).reversed(); break;
            case "2": order = Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed(); break;
            case "3": order = Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()); break;
        }
        if (order != null) list.sort(order);
        JsonArray a = new JsonArray();
        for (JsonObject g : list) a.add(g);
        return a;
    }

    /** Rounds with status: the last started one runs (1), earlier ones ended (0), later ones are next (2). */
    private JsonArray rounds() {
        JsonArray src = db.getAsJsonArray("rounds");
        LocalTime now = LocalTime.now(clock);
        int running = -1;
        for (int i = 0; i < src.size(); i++)
            if (!LocalTime.parse(src.get(i).getAsJsonObject().get("round").getAsString()).isAfter(now)) running = i;
        JsonArray a = new JsonArray();
        for (int i = 0; i < src.size(); i++) {
            JsonObject r = src.get(i).getAsJsonObject().deepCopy();
            r.addProperty("status", i < running ? 0 : i == running ? 1 : 2);
            a.add(r);
        }
        return a;
    }

    private JsonArray favorites(String token) {
        JsonObject favs = db.getAsJsonObject("favorites");
        return token == null || token.isEmpty() || !favs.has(token) ? null : favs.getAsJsonArray(token);
    }

    private JsonObject goodsById(int id) {
        for (JsonElement e : db.getAsJsonArray("goods"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** Lower-case hex SHA-256 of the sorted key=value pairs (values as sent) plus the secret. */
    static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append("&secret=").append(SECRET);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(sb.toString().getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static JsonObject error(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }
}
