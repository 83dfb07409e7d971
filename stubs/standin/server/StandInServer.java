// Stand-in for the app's backend (not app code): a small working replacement of the REST API,
// socket.io service, static-map pixel service and geocoder the app talks to, keeping its state in
// memory. REST answers use the app's envelope {"success","message","data","errors"}, except the
// token check's 401, which is plain text (the app reads that code only from a non-JSON body).
// Start: StandInServer.start(httpPort, socketPort) (0 = a free port), or main(args) on
// args[0]/args[1] (default 8080/8081). The socket.io server listens on socketPort and is also
// reachable through the HTTP port under /socket-io/ (forwarded), so one base URL serves everything.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Backend backend = new Backend();
    private final World world = new World();
    private HttpServer http;
    private ExecutorService pool;
    private SocketHub socket;
    private int socketPort;

    private StandInServer() {
    }

    public static StandInServer start(int httpPort, int socketPort) throws IOException {
        StandInServer s = new StandInServer();
        s.socketPort = socketPort != 0 ? socketPort : freePort();
        s.socket = new SocketHub(s.backend, s.gson, s.socketPort);
        s.socket.start();
        s.http = HttpServer.create(new InetSocketAddress(httpPort), 64);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.backend.baseUrl = s.baseUrl();
        return s;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int socketPort() {
        return socketPort;
    }

    /** e.g. "http://127.0.0.1:8080/" (REST paths, images, static map, geocoder and /socket-io). */
    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        socket.stop();
    }

    public static void main(String[] args) throws Exception {
        int hp = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int sp = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        StandInServer s = start(hp, sp);
        System.out.println("Stand-in backend at " + s.baseUrl() + " (socket.io also on port " + s.socketPort() + ")");
        Thread.currentThread().join();
    }

    private static int freePort() throws IOException {
        try (ServerSocket ss = new ServerSocket(0)) {
            ss.setReuseAddress(true);
            return ss.getLocalPort();
        }
    }

    // ---------------------------------------------------------------- seeding for tests

    /** A signed-up Google user who accepted the terms; token (null = generated) authorises it. */
    public String addUser(String email, String name, String token) {
        synchronized (backend) {
            Backend.User u = backend.newUser(email, name, "google");
            u.tocAcceptedAt = u.createdAt;
            backend.issueToken(u, token);
            return u.id;
        }
    }

    /** Token of a user (the last one issued), e.g. for a user made by addUser(..., null). */
    public String tokenOf(String userId) {
        synchronized (backend) {
            String found = null;
            for (Map.Entry<String, String> e : backend.tokens.entrySet()) if (e.getValue().equals(userId)) found = e.getKey();
            return found;
        }
    }

    /** A trip (dates in epoch seconds) owned by ownerId, who is its first accepted member. */
    public String addTrip(String ownerId, String name, long startSec, long endSec) {
        return backend.addTrip(ownerId, name, startSec, endSec).id;
    }

    /** Invites userId to the trip from its owner (accepted: already answered yes), with the notification. */
    public void addMember(String tripId, String userId, boolean accepted) {
        synchronized (backend) {
            Backend.Trip t = backend.trips.get(tripId);
            backend.addMember(t, t.ownerId, userId, accepted, null);
        }
    }

    /** A notification of a NotifType value (e.g. "FLOTILLA_CANCELED") about a trip, from senderId. */
    public String addNotification(String receiverId, String type, String senderId, String tripId, String message) {
        synchronized (backend) {
            Backend.Notif n = backend.notify(receiverId, type, senderId, backend.trips.get(tripId), message);
            n.oldName = n.tripName;
            n.oldStart = n.start;
            n.oldEnd = n.end;
            return n.id;
        }
    }

    /** Stores a user's last location in a trip, as if the user had sent it over the socket. */
    public void setLocation(String userId, String tripId, double lat, double lon, boolean isWater) {
        backend.storeLocation(userId, tripId, Backend.obj("latitude", lat, "longitude", lon, "is_water", isWater));
    }

    /** An anonymous boat answered by locations/nearby. */
    public void addOtherBoat(String name, double lat, double lon) {
        world.addBoat(name, lat, lon);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/socket-io")) {
                proxy(ex);
                return;
            }
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String p = path.replaceAll("^/+|/+$", "");
            String[] s = p.split("/");
            for (int i = 0; i < s.length; i++) s[i] = URLDecoder.decode(s[i], "UTF-8");
            route(ex, method, p, s, q, body);
        } catch (ApiError e) {
            if (e.status == 401) send(ex, 401, "text/plain; charset=utf-8", e.title.getBytes(StandardCharsets.UTF_8));
            else error(ex, e.status, e.title, e.getMessage());
        } catch (RuntimeException e) {
            error(ex, 500, "Server error", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String m, String p, String[] s, Map<String, String> q, byte[] body) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String first = s[0];
        // open endpoints
        if (m.equals("POST") && p.equals("auth/login")) {
            ok(ex, backend.login(json(body)), "Logged in");
            return;
        }
        if (m.equals("GET") && s.length == 3 && p.startsWith("users/image/")) {
            byte[] img;
            String type;
            synchronized (backend) {
                img = backend.images.get(s[2]);
                type = backend.imageTypes.get(s[2]);
            }
            if (img == null) throw new ApiError(404, "Image not found", s[2]);
            send(ex, 200, type, img);
            return;
        }
        if (m.equals("GET") && s.length == 6 && p.startsWith("locations/nearby/")) {
            JsonObject o = new JsonObject();
            o.add("data", world.boatsIn(s[2], s[3], s[4], s[5]));
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Unlike a real static-map service, which draws the map around the centre, this answers
        // with one flat colour for the whole image. The colour is water or land, from World's
        // lat/lon boxes. Zoom, key and any other query parameters are not read, and each side is
        // clamped to 1..640. For example, center=43.2,16.6&size=1x1 gives a single water pixel.
        if (m.equals("GET") && p.equals("maps/api/staticmap")) {
            String[] c = q.getOrDefault("center", "").split(",");
            String[] size = q.getOrDefault("size", "1x1").split("x");
            double lat, lon;
            int w, h;
            try {
                lat = Double.parseDouble(c[0].trim());
                lon = Double.parseDouble(c[1].trim());
                w = Math.min(Math.max(Integer.parseInt(size[0].trim()), 1), 640);
                h = Math.min(Math.max(Integer.parseInt(size[1].trim()), 1), 640);
            } catch (RuntimeException e) {
                throw new ApiError(400, "Bad request", "center=lat,lon and size=WxH are required");
            }
            send(ex, 200, "image/png", World.png(w, h, World.isWater(lat, lon) ? World.WATER_RGB : World.LAND_RGB));
            return;
        }
        // Unlike a real geocoder, this only checks whether the lower-cased query is a substring of
        // the name or description of ten fixed places. It returns the first `limit` matches in
        // list order, with no ranking. A missing or blank q, or a limit of 0 or less, gives an
        // empty list.
        if (m.equals("GET") && p.equals("geocode/search")) {
            ok(ex, World.search(q.get("q"), intParam(q, "limit", 5)), "");
            return;
        }
        if (m.equals("DELETE") && p.equals("auth/logout")) {
            if (auth != null) backend.logout(auth);
            ok(ex, null, "Logged out");
            return;
        }
        Backend.User u = backend.auth(auth);
        String token = auth.trim().replaceFirst("(?i)^Bearer\\s+", "");
        String key = m + " " + (s.length >= 2 ? first + "/" + s[1] : p);
        boolean withId = key.matches("[A-Z]+ fleet/(details|leave|delete)");
        if (s.length > 3 || s.length == 3 && !withId || s.length == 2 && withId) key = "";
        switch (key) {
            case "GET auth/check":
            case "GET users/profile":
                ok(ex, backend.profile(u, token), "");
                return;
            case "PATCH auth/accept-toc":
                backend.acceptToc(u);
                ok(ex, null, "Terms accepted");
                return;
            case "PATCH users/update":
            case "POST users/update":
            case "PUT users/update":
                List<Multipart.Part> parts = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
                backend.updateProfile(u, parts);
                ok(ex, null, "Profile updated");
                return;
            case "DELETE users/delete":
                backend.deleteUser(u);
                ok(ex, null, "Account deleted");
                return;
            case "GET users/all":
                ok(ex, backend.allUsers(u, intParam(q, "limit", 50), intParam(q, "page", 1)), "");
                return;
            case "POST fleet/create": {
                JsonObject r = backend.createTrip(u, json(body));
                ok(ex, r, r.has("overlaps") ? "The trip overlaps other trips" : "Trip created", !r.has("overlaps"));
                return;
            }
            case "PATCH fleet/edit": {
                JsonObject r = backend.editTrip(u, json(body));
                ok(ex, r, r.has("overlaps") ? "The trip overlaps other trips" : "Trip updated", !r.has("overlaps"));
                return;
            }
            case "GET fleet/current":
                ok(ex, backend.tripForViewer(u, null), "");
                return;
            case "GET fleet/upcoming":
                ok(ex, backend.upcoming(u), "");
                return;
            case "GET fleet/details":
                ok(ex, backend.tripForViewer(u, s[2]), "");
                return;
            case "DELETE fleet/leave":
                backend.leaveTrip(u, s[2]);
                ok(ex, null, "You left the trip");
                return;
            case "DELETE fleet/delete":
                backend.deleteTrip(u, s[2]);
                ok(ex, null, "Trip deleted");
                return;
            case "POST fleet/invite":
                int n = backend.invite(u, json(body));
                ok(ex, null, n == 1 ? "1 skipper invited" : n + " skippers invited");
                return;
            case "PATCH fleet/invite-respond":
                backend.respond(u, json(body));
                ok(ex, null, "Response sent");
                return;
            case "DELETE fleet/remove-skipper":
                backend.removeMember(u, q.get("fleetId"), q.get("skipperId"));
                ok(ex, null, "Skipper removed");
                return;
            case "PATCH notifications/update":
                backend.markAllRead(u);
                ok(ex, null, "Notifications marked as read");
                return;
            case "GET notifications/all":
                ok(ex, backend.notificationsPage(u, intParam(q, "limit", 10), intParam(q, "page", 1)), "");
                return;
            case "PATCH notifications/toggle-setting":
                JsonObject t = new JsonObject();
                t.addProperty("is_enabled", backend.togglePush(u));
                ok(ex, t, "");
                return;
            default:
                if (m.equals("GET") && s.length == 2 && first.equals("notifications") && !key.isEmpty()) {
                    ok(ex, backend.notification(u, s[1]), "");
                    return;
                }
        }
        throw new ApiError(404, "Not found", m + " /" + p);
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // reported below
        }
        throw new ApiError(400, "Bad request", "The body must be a JSON object");
    }

    private static int intParam(Map<String, String> q, String key, int dflt) {
        try {
            return q.containsKey(key) ? Integer.parseInt(q.get(key)) : dflt;
        } catch (NumberFormatException e) {
            throw new ApiError(422, "Invalid number", key + " must be a number");
        }
    }

    private void ok(HttpExchange ex, JsonElement data, String message) throws IOException {
        ok(ex, data, message, true);
    }

    private void ok(HttpExchange ex, JsonElement data, String message, boolean success) throws IOException {
        JsonObject env = Backend.obj("success", success, "message", message, "data", data, "errors", new JsonArray());
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private void error(HttpExchange ex, int status, String title, String description) throws IOException {
        JsonArray errors = new JsonArray();
        errors.add(Backend.obj("title", title, "description", description));
        JsonObject env = Backend.obj("success", false, "message", description, "data", null, "errors", errors);
        send(ex, status, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    /** Forwards a socket.io polling request on the HTTP port to the socket.io port. */
    private void proxy(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawQuery();
        URL url = new URL("http://127.0.0.1:" + socketPort + ex.getRequestURI().getRawPath() + (raw == null ? "" : "?" + raw));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(ex.getRequestMethod());
        c.setConnectTimeout(10000);
        c.setReadTimeout(120000);
        c.setUseCaches(false);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            String k = h.getKey().toLowerCase(Locale.ROOT);
            if (k.equals("host") || k.equals("content-length") || k.equals("connection") || k.equals("transfer-encoding")) continue;
            for (String v : h.getValue()) c.addRequestProperty(h.getKey(), v);
        }
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body);
            }
        }
        int status = c.getResponseCode();
        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
        byte[] out = in == null ? new byte[0] : readAll(in);
        for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
            String k = h.getKey();
            if (k == null) continue;
            String lk = k.toLowerCase(Locale.ROOT);
            if (lk.equals("content-length") || lk.equals("transfer-encoding") || lk.equals("connection")) continue;
            for (String v : h.getValue()) ex.getResponseHeaders().add(k, v);
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }
}
