// Stand-in for the app's server, for running and testing the app on this machine.
// It answers the app's API calls from an account data file (JSON, see stubs/account.json);
// nothing is canned: every answer is computed from that file. Two-factor registrations are
// kept in memory while the server runs.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject account;
    private final Path images;
    private final HttpServer http;

    public StubServer(Path dataFile, int port) throws IOException {
        account = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        images = dataFile.toAbsolutePath().getParent().resolve("images");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void start() { http.start(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StubServer <data file> [port, default 8080]");
            System.exit(2);
        }
        StubServer server = new StubServer(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        server.start();
        System.out.println(server.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        // The banner images that the data file's addresses name, from images/ beside it.
        Path image = images.resolve(ex.getRequestURI().getPath().replaceFirst("^/images/", "")).normalize();
        if (ex.getRequestURI().getPath().startsWith("/images/") && image.startsWith(images) && Files.isRegularFile(image)) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, Files.size(image));
            try (OutputStream out = ex.getResponseBody()) {
                Files.copy(image, out);
            }
            return;
        }
        String query = ex.getRequestURI().getRawQuery();
        if ("POST".equals(ex.getRequestMethod())) {
            query = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> p = params(query);
        JsonObject answer;
        synchronized (this) {
            answer = answer(ex.getRequestURI().getPath(), p);
        }
        byte[] body = (answer == null ? "{\"message\":\"not found\"}" : GSON.toJson(answer))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Answer for a path, or null for an unknown path (404). */
    private JsonObject answer(String path, Map<String, String> p) {
        JsonObject d = new JsonObject();
        switch (path) {
            case "/api/online-services":
                return ok(list("services"));
            case "/api/check-kyc":
                d.add("kyc_status", account.get("kyc_status"));
                d.add("onboarding_status", account.get("onboarding_status"));
                return ok(d);
            case "/api/balance":
                if (has("refused")) return fail(str("refused"));
                d.addProperty("user_balance", str("balance"));
                d.addProperty("todays_earning", str("todays_earning"));
                return ok(d);
            case "/api/home":
                d.add("banners", list("banners"));
                d.add("announcements", list("announcements"));
                return ok(d);
            case "/api/redirect": {
                JsonElement url = account.getAsJsonObject("redirects").get(p.getOrDefault("service", ""));
                if (url == null) return fail("Unknown service: " + p.get("service"));
                d.add("redirect_url", url);
                return ok(d);
            }
            case "/api/bus-booking":
                return ok(account.get("bus_booking"));
            case "/api/profile": {
                d.addProperty("onboarding_status", str("onboarding_status"));
                d.add("factor_reg", account.get("factor_reg"));
                d.add("factor_auth", account.get("factor_auth"));
                JsonObject details = new JsonObject();
                details.addProperty("aadhar", str("aadhar"));
                d.add("profile_details", details);
                return ok(d);
            }
            case "/api/bbps-operators": {
                JsonArray ops = new JsonArray();
                for (JsonElement op : list("bbps_operators")) {
                    if (op.getAsJsonObject().get("category").getAsString().equals(p.get("category"))) ops.add(op);
                }
                return ok(ops);
            }
            case "/api/circles":
                return ok(list("circles"));
            case "/api/dth-operators":
                return ok(list("dth_operators"));
            case "/api/fastag-operators":
                return ok(list("fastag_operators"));
            case "/api/mini-statement": {
                JsonElement rows = account.getAsJsonObject("statements").get(p.getOrDefault("aadhar", ""));
                return rows == null ? fail("No statement for this Aadhaar number") : ok(rows);
            }
            case "/api/wallet-report":
                return walletReport(p.get("page"));
            case "/api/two-factor":
                return twoFactor(p.get("fact_type"), p.get("aadhar"));
            default:
                return null;
        }
    }

    private JsonObject walletReport(String pageParam) {
        JsonArray all = list("wallet_report");
        int lastPage = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page;
        try {
            page = pageParam == null ? 1 : Integer.parseInt(pageParam);
        } catch (NumberFormatException e) {
            return fail("Bad page: " + pageParam);
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) rows.add(all.get(i));
        JsonObject answer = ok(rows);
        answer.addProperty("last_page", lastPage);
        return answer;
    }

    private JsonObject twoFactor(String type, String aadhar) {
        String field = "Registration".equals(type) ? "factor_reg" : "Authentication".equals(type) ? "factor_auth" : null;
        if (field == null) return fail("Unknown fact_type: " + type);
        if (!str("aadhar").equals(aadhar)) return fail("Aadhaar number does not match the account");
        account.addProperty(field, 1);
        JsonObject answer = ok(null);
        answer.addProperty("message", type + " successful");
        return answer;
    }

    private boolean has(String key) {
        return account.has(key) && !account.get(key).isJsonNull();
    }

    private String str(String key) {
        return account.get(key).getAsString();
    }

    private JsonArray list(String key) {
        return has(key) ? account.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject ok(JsonElement data) {
        return result(1, "Success", data);
    }

    private static JsonObject fail(String message) {
        return result(0, message, null);
    }

    private static JsonObject result(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }
}
