/*
 * Stand-in for the app's backend (its hosts cannot be reached here): a small HTTP server on
 * 127.0.0.1 that answers the paths the app calls from the data file stubs/data/backend.json,
 * which it loads at start and changes in memory. The app reaches it through the setting
 * app.server (see OKHttpHelper.url). Paths are matched on their last segment.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    private final HttpServer server;
    private final Path dataDir;
    private final JSONObject data;
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    public BackendServer(Path dataFile, int port) throws IOException, JSONException {
        dataDir = dataFile.toAbsolutePath().getParent();
        data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on the data file stubs/data/backend.json (port 0: any free port). */
    public static BackendServer start(int port) throws IOException, JSONException {
        BackendServer backend = new BackendServer(Paths.get("stubs", "data", "backend.json"), port);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The data as it stands now. */
    public synchronized JSONObject data() {
        return data;
    }

    /** The last verification code issued to a phone, as the SMS would carry it. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("/static/")) {
                Path file = dataDir.resolve("static").resolve(Paths.get(path).getFileName().toString());
                body = Files.readAllBytes(file);
                type = "image/png";
            } else if (uploads.containsKey(path)) {
                body = uploads.get(path);
                type = "application/octet-stream";
            } else {
                Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
                if ("POST".equals(exchange.getRequestMethod())) {
                    params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                }
                Object answer;
                synchronized (this) {
                    answer = answer(path.substring(path.lastIndexOf('/') + 1), params, exchange);
                }
                if (answer == null) {
                    status = 404;
                    answer = "not found";
                }
                body = answer.toString().replace("{server}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String name, Map<String, String> p, HttpExchange exchange) throws JSONException, IOException {
        JSONObject users = data.getJSONObject("users");
        JSONObject user = users.optJSONObject(String.valueOf(p.get("mobile")));
        switch (name) {
            case "login":
                if (user == null) {
                    return result("2", "用户不存在");
                }
                if (!user.getString("password").equals(p.get("password"))) {
                    return result("3", "密码错误");
                }
                return result("1", "").put("data", new JSONObject().put("userId", user.getString("userId"))
                        .put("token", user.getString("token")).put("phptoken", user.getString("phptoken")));
            case "get_yzcode":
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(p.get("mobile"), code);
                System.out.println("backend: verification code for " + p.get("mobile") + ": " + code);
                return result("1", "");
            case "reg":
            case "update_pwd":
                if (p.get("code") == null || !p.get("code").equals(codes.get(p.get("mobile")))) {
                    return result("0", "验证码错误");
                }
                if (!String.valueOf(p.get("pwd1")).equals(p.get("pwd2"))) {
                    return result("0", "两次密码输入不一致");
                }
                if ("reg".equals(name)) {
                    if (user != null) {
                        return result("0", "手机号已注册");
                    }
                    String id = "u" + (2000 + users.length() + 1);
                    user = new JSONObject().put("name", p.get("realname")).put("userId", id)
                            .put("token", "token-" + id).put("phptoken", "php-" + id);
                    users.put(p.get("mobile"), user);
                } else if (user == null) {
                    return result("2", "用户不存在");
                }
                user.put("password", p.get("pwd1"));
                codes.remove(p.get("mobile"));
                return result("1", "");
            case "create_session":
                user = users.optJSONObject(String.valueOf(p.get("id")));
                if (user == null || !user.getString("password").equals(p.get("pwd"))) {
                    return result("0", "账号或密码错误");
                }
                String session = UUID.randomUUID().toString().replace("-", "");
                data.getJSONObject("sessions").put(session, p.get("id"));
                exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + session + "; path=/");
                return result("1", "").put("session", session);
            case "get_menus":
                return data.has("menus") ? data.get("menus") : "";
            case "get_guanggao":
                return data.getJSONArray("ads");
            case "get_kuaijie":
                return new JSONObject().put("data", kuaijie(p.get("token")));
            case "del_comkuaijie":
                kuaijie(phptoken(p.get("uno"))).remove(String.valueOf(p.get("dbid")));
                return result("1", "");
            case "del_kuaijieitem":
                JSONObject companies = kuaijie(phptoken(p.get("uno")));
                for (Iterator<String> it = companies.keys(); it.hasNext(); ) {
                    JSONArray sections = companies.getJSONObject(it.next()).getJSONArray("data");
                    for (int i = 0; i < sections.length(); i++) {
                        JSONArray office = sections.getJSONObject(i).getJSONArray("office");
                        for (int j = office.length() - 1; j >= 0; j--) {
                            if (office.getJSONObject(j).optString("id").equals(p.get("id"))) {
                                office.remove(j);
                            }
                        }
                    }
                }
                return result("1", "");
            case "get_jab":
                return new JSONObject().put("jab", coins(p.get("uno")));
            case "jiananzz":
                if (user == null || !user.getString("password").equals(p.get("pwd"))) {
                    return result("2", "密码错误");
                }
                BigDecimal num = new BigDecimal(p.get("num"));
                BigDecimal from = coins(p.get("mobile"));
                if (!users.has(String.valueOf(p.get("zz_mobile"))) || num.signum() <= 0 || from.compareTo(num) < 0) {
                    return result("0", "转账失败");
                }
                JSONObject coins = data.getJSONObject("coins");
                coins.getJSONObject("balance").put(p.get("mobile"), from.subtract(num));
                coins.getJSONObject("balance").put(p.get("zz_mobile"), coins(p.get("zz_mobile")).add(num));
                coins.getJSONArray("transfers").put(new JSONObject().put("mobile", p.get("mobile")).put("zz_mobile", p.get("zz_mobile")).put("num", num));
                return result("1", "");
            case "swtx":
                JSONObject todos = data.getJSONObject("daiban").optJSONObject(String.valueOf(p.get("token")));
                return new JSONObject().put("data", todos == null ? new JSONObject() : todos);
            case "getdbmx":
                JSONObject company = daiban(p.get("mobile"), p.get("dbname"));
                return company == null ? new JSONObject().put("result", "0") : new JSONObject().put("result", "1").put("data", company.getJSONArray("data"));
            case "del_swtx":
                company = daiban(p.get("userno"), p.get("dbname"));
                for (int i = company == null ? -1 : company.getJSONArray("data").length() - 1; i >= 0; i--) {
                    if (company.getJSONArray("data").getJSONObject(i).getString("app_url").equals(p.get("url"))) {
                        company.getJSONArray("data").remove(i);
                    }
                }
                return new JSONObject().put("result", "1");
            case "upload_file":
                String file = "/uploads/" + UUID.randomUUID();
                uploads.put(file, exchange.getRequestBody().readAllBytes());
                return result("1", "").put("url", "{server}" + file);
            case "getreguser":
                JSONArray known = new JSONArray();
                for (String phone : String.valueOf(p.get("telnums")).split(",")) {
                    if (users.has(phone) || data.getJSONObject("regphones").has(phone)) {
                        known.put(new JSONObject().put("mobile", phone));
                    }
                }
                return new JSONObject().put("result", "1").put("data", known);
            case "apireguser":
                data.getJSONObject("regphones").put(p.get("telnum"), p.get("uname"));
                return new JSONObject().put("result", "1");
            case "yaoqings":
                data.append("invites", p.get("mobile"));
                System.out.println("backend: invitation SMS to " + p.get("mobile"));
                return new JSONObject().put("result", "1");
            case "upload_photo":
                String photo = "/uploads/" + UUID.randomUUID();
                uploads.put(photo, Base64.getDecoder().decode(p.get("pic")));
                data.append("photos", new JSONObject().put("tel", p.get("tel")).put("url", "{server}" + photo));
                return result("1", "").put("url", "{server}" + photo);
            case "nearby":
                return new JSONObject().put("data", nearby(Double.parseDouble(p.get("lat")), Double.parseDouble(p.get("lng")), p.getOrDefault("keyword", "")));
            default:
                return null;
        }
    }

    /** The places within 5 km whose title or address holds the keyword, nearest first, with their distance (m). */
    private JSONArray nearby(double lat, double lng, String keyword) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray places = data.getJSONArray("places");
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            double dy = Math.toRadians(place.getDouble("lat") - lat);
            double dx = Math.toRadians(place.getDouble("lng") - lng) * Math.cos(Math.toRadians(lat));
            long distance = Math.round(6371000 * Math.hypot(dx, dy));
            if (distance <= 5000 && (place.getString("title") + place.getString("address")).contains(keyword)) {
                found.add(new JSONObject(place.toString()).put("distance", distance));
            }
        }
        found.sort(Comparator.comparingLong(place -> place.optLong("distance")));
        return new JSONArray(found);
    }

    private JSONObject kuaijie(String phptoken) throws JSONException {
        JSONObject all = data.getJSONObject("kuaijie");
        if (!all.has(String.valueOf(phptoken))) {
            all.put(String.valueOf(phptoken), new JSONObject());
        }
        return all.getJSONObject(String.valueOf(phptoken));
    }

    /** A company's to-dos (logo, com_name, data: the items) for the user of a phone. */
    private JSONObject daiban(String mobile, String dbname) throws JSONException {
        JSONObject companies = data.getJSONObject("daiban").optJSONObject(String.valueOf(phptoken(mobile)));
        return companies == null ? null : companies.optJSONObject(String.valueOf(dbname));
    }

    /** A phone's coin (建安币) balance. */
    private BigDecimal coins(String mobile) throws JSONException {
        return new BigDecimal(data.getJSONObject("coins").getJSONObject("balance").optString(String.valueOf(mobile), "0"));
    }

    private String phptoken(String mobile) {
        JSONObject user = data.optJSONObject("users").optJSONObject(String.valueOf(mobile));
        return user == null ? null : user.optString("phptoken");
    }

    private static JSONObject result(String code, String errmsg) throws JSONException {
        return new JSONObject().put("code", code).put("errmsg", errmsg);
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
