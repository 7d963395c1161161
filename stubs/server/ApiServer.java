// Stand-in for the app's REST server, serving sample data from stubs/server/sample-data.json.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.NoSuchAlgorithmException;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.SSLContext;

public final class ApiServer {
    private static final String P = "/api/client/";
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final HttpsServer http;

    private ApiServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        try {
            http.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext(P, this::handle);
    }

    /** Starts on 127.0.0.1 and a free port, with the data of stubs/server/sample-data.json. */
    public static ApiServer start() throws IOException {
        Path file = Paths.get("stubs/server/sample-data.json");
        ApiServer s = new ApiServer(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
        s.http.start();
        return s;
    }

    /** "127.0.0.1:PORT", for MainActivity.serverAddress. */
    public String address() { return "127.0.0.1:" + http.getAddress().getPort(); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(P.length());
            int slash = path.indexOf('/');
            String action = slash < 0 ? path : path.substring(0, slash);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object out;
            try {
                String arg = slash < 0 ? "" : URLDecoder.decode(path.substring(slash + 1).replace("+", "%2B"), StandardCharsets.UTF_8);
                out = answer(action, arg, body);
            } catch (RuntimeException e) { // malformed path or body
                ex.sendResponseHeaders(400, -1);
                return;
            }
            if (out == NOT_FOUND) { ex.sendResponseHeaders(404, -1); return; }
            if (out == null) { ex.sendResponseHeaders(204, -1); return; }
            boolean text = out instanceof String;
            byte[] bytes = (text ? (String) out : gson.toJson((JsonElement) out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (text ? "text/plain" : "application/json") + "; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    private static final Object NOT_FOUND = new Object();

    private Object answer(String action, String arg, String body) {
        switch (action) {
            case "quickSearch": {
                JsonArray names = new JsonArray();
                String q = lower(arg);
                for (JsonObject d : list("drugs"))
                    if (!q.isBlank() && lower(str(d, "drugName")).contains(q)) names.add(str(d, "drugName"));
                return names;
            }
            case "GetCardShortByDrugname": {
                JsonObject d = drug(arg);
                if (d == null) return null;
                JsonObject o = new JsonObject();
                o.addProperty("id", list("drugs").indexOf(d) + 1);
                for (String k : new String[]{"drugName", "drugClass", "drugMnn"}) o.add(k, d.get(k));
                return o;
            }
            case "GetCardByDrugname": {
                JsonObject d = drug(arg);
                return d == null ? null : d.deepCopy();
            }
            case "GetPairsShort": return pairs(JsonParser.parseString(body).getAsJsonArray());
            case "GetPairDetails": return details(JsonParser.parseString(body).getAsJsonObject());
            case "GetCommunityInfo": return str(data, "communityInfo");
            case "GetIapPrice": return str(data, "iapPrice");
            default: return NOT_FOUND;
        }
    }

    private JsonArray pairs(JsonArray selected) {
        JsonArray out = new JsonArray();
        List<JsonObject> inter = list("interactions");
        for (int i = 0; i < selected.size(); i++)
            for (int j = i + 1; j < selected.size(); j++) {
                JsonObject a = selected.get(i).getAsJsonObject(), b = selected.get(j).getAsJsonObject();
                for (JsonObject it : inter)
                    if (matches(it, str(a, "drugMnn"), str(b, "drugMnn")))
                        out.add(pair(inter.indexOf(it) + 1, str(a, "drugName"), str(a, "drugMnn"),
                                str(b, "drugName"), str(b, "drugMnn"), it));
            }
        return out;
    }

    private JsonObject details(JsonObject p) {
        List<JsonObject> inter = list("interactions");
        int id = p.has("id") && !p.get("id").isJsonNull() ? p.get("id").getAsInt() : 0;
        JsonObject found = null;
        for (JsonObject it : inter)
            if (matches(it, str(p, "mnnName1"), str(p, "mnnName2")) && (found == null || inter.indexOf(it) + 1 == id))
                found = it;
        if (found == null) return null;
        JsonObject o = pair(inter.indexOf(found) + 1, str(p, "sellName1"), str(p, "mnnName1"),
                str(p, "sellName2"), str(p, "mnnName2"), found);
        o.add("comment", found.get("comment"));
        o.add("references", found.get("references").deepCopy());
        return o;
    }

    private static JsonObject pair(int id, String s1, String m1, String s2, String m2, JsonObject it) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("sellName1", s1);
        o.addProperty("mnnName1", m1);
        o.addProperty("sellName2", s2);
        o.addProperty("mnnName2", m2);
        o.add("riskRating", it.get("riskRating"));
        return o;
    }

    /** True when the interaction links a substance of mnn1 with one of mnn2 (either way round). */
    private static boolean matches(JsonObject it, String mnn1, String mnn2) {
        Set<String> x = substances(mnn1), y = substances(mnn2);
        String s1 = lower(str(it, "substance1")), s2 = lower(str(it, "substance2"));
        return x.contains(s1) && y.contains(s2) || x.contains(s2) && y.contains(s1);
    }

    private static Set<String> substances(String mnn) {
        Set<String> s = new HashSet<>();
        for (String part : mnn.split("\\+")) if (!part.isBlank()) s.add(lower(part));
        return s;
    }

    private JsonObject drug(String name) {
        for (JsonObject d : list("drugs"))
            if (fold(str(d, "drugName")).equalsIgnoreCase(fold(name))) return d;
        return null;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private static String fold(String s) { return s.trim().replace(" + ", "+"); }

    private static String lower(String s) { return s.trim().toLowerCase(Locale.ROOT); }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
