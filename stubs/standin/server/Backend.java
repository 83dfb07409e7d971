// Stand-in for the app's backend (not app code): the in-memory state of the stand-in server
// (users, tokens, trips = "fleets", members, invitations, notifications, locations, images) and
// the JSON shapes the app's Gson models read (keys as named by their @SerializedName).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Backend {

    static final class User {
        String id, email, name, provider; // provider null = invited by e-mail, never logged in
        long createdAt;
        Long activatedAt, deactivatedAt, tocAcceptedAt;
        String pictureUrl, pictureId, thumbUrl, thumbId, fcmToken;
        boolean pushEnabled = true, deleted;
        double maxSpeed, totalDistance, longestDistance;
        Long maxSpeedAt;
        String maxSpeedTrip = "";
        Trip longestTrip;
    }

    static final class Invitation {
        String id, fleetId, senderId, receiverId;
        long invitedAt;
        Long acceptedAt, rejectedAt;
    }

    static final class Trip {
        String id, ownerId, name;
        long start, end;
        final List<String> accepted = new ArrayList<>(), pending = new ArrayList<>();
        final Map<String, Invitation> invitations = new HashMap<>(); // receiver id -> latest
        final Map<String, Double> distance = new HashMap<>();        // member id -> sailed
    }

    static final class Notif {
        String id, receiverId, senderId, type, tripId, tripName, message, oldName;
        long seq, createdAt, start, end;
        Long oldStart, oldEnd;
        Invitation invitation;
        boolean read;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(); // token -> user id
    final Map<String, Trip> trips = new LinkedHashMap<>();
    final Map<String, Notif> notifs = new LinkedHashMap<>();
    final Map<String, JsonObject> locations = new HashMap<>(); // user id -> last Location
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, String> imageTypes = new HashMap<>();
    private long seq;
    volatile String baseUrl = "http://127.0.0.1/";

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private String newId(String prefix) {
        return prefix + (++seq);
    }

    // ---------------------------------------------------------------- auth and users

    synchronized User auth(String header) {
        User u = userForToken(header);
        if (u == null) throw new ApiError(401, "Unauthorized", "Missing or unknown access token");
        return u;
    }

    synchronized User userForToken(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        String id = t.isEmpty() ? null : tokens.get(t);
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    private User findByEmail(String email, boolean registeredOnly) {
        for (User u : users.values()) {
            if (!u.deleted && u.email.equalsIgnoreCase(email) && (!registeredOnly || u.provider != null)) return u;
        }
        return null;
    }

    User newUser(String email, String name, String provider) {
        User u = new User();
        u.id = newId("u");
        u.email = email;
        u.name = name == null ? "" : name;
        u.provider = provider;
        u.createdAt = now();
        if (provider != null) u.activatedAt = u.createdAt;
        users.put(u.id, u);
        return u;
    }

    synchronized String issueToken(User u, String token) {
        String t = token != null ? token : UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    /** POST auth/login: finds the user by e-mail + provider (or claims an invited e-mail). */
    synchronized JsonObject login(JsonObject b) {
        String email = str(b, "email"), provider = str(b, "provider");
        if (email == null || email.trim().isEmpty()) throw new ApiError(422, "Invalid e-mail", "The e-mail is missing");
        if (!"google".equals(provider) && !"facebook".equals(provider))
            throw new ApiError(422, "Invalid provider", "Provider must be google or facebook");
        email = email.trim();
        User u = null;
        for (User x : users.values()) {
            if (!x.deleted && x.email.equalsIgnoreCase(email) && provider.equals(x.provider)) u = x;
        }
        if (u == null) {
            User invited = findByEmail(email, false);
            if (invited != null && invited.provider == null) {
                u = invited;
                u.provider = provider;
                u.activatedAt = now();
            } else {
                u = newUser(email, null, provider);
            }
        }
        String name = str(b, "name"), avatar = str(b, "avatar"), thumb = str(b, "thumbnail");
        if (name != null && !name.isEmpty()) u.name = name;
        if (avatar != null && !avatar.isEmpty()) u.pictureUrl = avatar;
        if (thumb != null && !thumb.isEmpty()) u.thumbUrl = thumb;
        u.fcmToken = str(b, "fcm_token");
        return userJson(u, issueToken(u, null));
    }

    synchronized void logout(String header) {
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        tokens.remove(t);
    }

    synchronized void acceptToc(User u) {
        u.tocAcceptedAt = now();
    }

    synchronized void updateProfile(User u, List<Multipart.Part> parts) {
        for (Multipart.Part p : parts) {
            if ("name".equals(p.name)) {
                String n = new String(p.data, java.nio.charset.StandardCharsets.UTF_8).trim();
                if (!n.isEmpty()) u.name = n;
            } else if ("avatar".equals(p.name) || "thumbnail".equals(p.name)) {
                String id = UUID.randomUUID().toString().replace("-", "");
                images.put(id, p.data);
                imageTypes.put(id, p.contentType == null || p.contentType.equals("image/jpg") ? "image/jpeg" : p.contentType);
                if ("avatar".equals(p.name)) {
                    u.pictureId = id;
                    u.pictureUrl = baseUrl + "users/image/" + id;
                } else {
                    u.thumbId = id;
                    u.thumbUrl = baseUrl + "users/image/" + id;
                }
            }
        }
    }

    /** DELETE users/delete: the account becomes "Inactive account"; its trips and tokens go. */
    synchronized void deleteUser(User u) {
        for (Trip t : new ArrayList<>(trips.values())) {
            if (t.ownerId.equals(u.id)) deleteTrip(u, t.id);
            else if (t.accepted.contains(u.id) || t.pending.contains(u.id)) leaveTrip(u, t.id);
        }
        tokens.values().removeIf(id -> id.equals(u.id));
        u.deleted = true;
        u.name = "Inactive account";
        u.deactivatedAt = now();
        locations.remove(u.id);
    }

    synchronized JsonObject allUsers(User me, int limit, int page) {
        List<JsonElement> items = new ArrayList<>();
        for (User u : users.values()) {
            if (!u.deleted && u.provider != null && !u.id.equals(me.id)) items.add(contactJson(u));
        }
        return page(items, limit, page);
    }

    synchronized boolean togglePush(User u) {
        u.pushEnabled = !u.pushEnabled;
        return u.pushEnabled;
    }

    // ---------------------------------------------------------------- trips

    private Trip trip(String id) {
        Trip t = id == null ? null : trips.get(id);
        if (t == null) throw new ApiError(404, "Trip not found", "No trip with id " + id);
        return t;
    }

    private List<JsonElement> overlaps(String userId, long start, long end, String exceptTripId) {
        List<JsonElement> out = new ArrayList<>();
        for (Trip t : trips.values()) {
            if (t.id.equals(exceptTripId) || !t.accepted.contains(userId)) continue;
            if (t.start < end && start < t.end) out.add(basic(t.name, t.start, t.end));
        }
        return out;
    }

    Trip currentTrip(String userId) {
        long now = now();
        Trip best = null;
        for (Trip t : trips.values()) {
            if (t.accepted.contains(userId) && t.start <= now && now < t.end && (best == null || t.start < best.start)) best = t;
        }
        return best;
    }

    /** POST fleet/create; answers CreateFlotillaResponse {flotilla} or {overlaps}. */
    synchronized JsonObject createTrip(User u, JsonObject b) {
        String name = str(b, "name");
        Long start = lng(b, "start_date", "start_time", "startTime", "start_date_utc");
        Long end = lng(b, "end_date", "end_time", "endTime", "end_date_utc");
        checkTrip(name, start, end);
        List<JsonElement> ov = overlaps(u.id, start, end, null);
        if (!ov.isEmpty()) return obj("overlaps", arr(ov));
        Trip t = addTrip(u.id, name.trim(), start, end);
        return obj("flotilla", tripJson(t, u.id));
    }

    synchronized Trip addTrip(String ownerId, String name, long start, long end) {
        if (!users.containsKey(ownerId)) throw new ApiError(404, "User not found", ownerId);
        Trip t = new Trip();
        t.id = newId("t");
        t.ownerId = ownerId;
        t.name = name;
        t.start = start;
        t.end = end;
        t.accepted.add(ownerId);
        trips.put(t.id, t);
        return t;
    }

    private static void checkTrip(String name, Long start, Long end) {
        if (name == null || name.trim().isEmpty()) throw new ApiError(422, "Invalid name", "The trip needs a name");
        if (start == null || end == null || end <= start)
            throw new ApiError(422, "Invalid dates", "The trip must end after it starts");
    }

    /** PATCH fleet/edit (EditFlotillaRequestBody: fleet_id, name, start_date, end_date). */
    synchronized JsonObject editTrip(User u, JsonObject b) {
        Trip t = trip(str(b, "fleet_id", "id", "flotilla_id"));
        if (!t.ownerId.equals(u.id)) throw new ApiError(403, "Not allowed", "Only the trip's owner can edit it");
        String name = str(b, "name");
        Long s = lng(b, "start_date", "start_time", "startTime", "start_date_utc");
        Long e = lng(b, "end_date", "end_time", "endTime", "end_date_utc");
        String newName = name == null || name.trim().isEmpty() ? t.name : name.trim();
        long ns = s == null ? t.start : s, ne = e == null ? t.end : e;
        checkTrip(newName, ns, ne);
        List<JsonElement> ov = overlaps(u.id, ns, ne, t.id);
        if (!ov.isEmpty()) return obj("overlaps", arr(ov));
        String oldName = t.name;
        long os = t.start, oe = t.end;
        t.name = newName;
        t.start = ns;
        t.end = ne;
        for (String m : members(t)) {
            if (m.equals(u.id)) continue;
            Notif n = notify(m, "FLOTILLA_EDIT", u.id, t, null);
            n.oldName = oldName;
            n.oldStart = os;
            n.oldEnd = oe;
        }
        return obj("flotilla", tripJson(t, u.id));
    }

    private static List<String> members(Trip t) {
        List<String> all = new ArrayList<>(t.accepted);
        all.addAll(t.pending);
        return all;
    }

    synchronized void deleteTrip(User u, String tripId) {
        Trip t = trip(tripId);
        if (!t.ownerId.equals(u.id)) throw new ApiError(403, "Not allowed", "Only the trip's owner can delete it");
        for (String m : members(t)) if (!m.equals(u.id)) notify(m, "FLOTILLA_CANCELED", u.id, t, null);
        trips.remove(t.id);
    }

    synchronized void leaveTrip(User u, String tripId) {
        Trip t = trip(tripId);
        if (t.ownerId.equals(u.id)) throw new ApiError(400, "Not allowed", "The owner cannot leave the trip; delete it instead");
        if (!t.accepted.remove(u.id) && !t.pending.remove(u.id))
            throw new ApiError(404, "Not a member", "You are not a member of this trip");
        notify(t.ownerId, "FLOTILLA_SKIPPER_LEFT", u.id, t, null);
    }

    synchronized void removeMember(User u, String tripId, String skipperId) {
        Trip t = trip(tripId);
        if (!t.ownerId.equals(u.id)) throw new ApiError(403, "Not allowed", "Only the trip's owner can remove members");
        if (t.ownerId.equals(skipperId)) throw new ApiError(400, "Not allowed", "The owner cannot be removed");
        if (!t.accepted.remove(skipperId) && !t.pending.remove(skipperId))
            throw new ApiError(404, "Not a member", "No such member in this trip");
        notify(skipperId, "FLOTILLA_SKIPPER_REMOVED", u.id, t, null);
    }

    /** POST fleet/invite (InviteSkippersRequestBody: fleet_id, editedMessage, skippers[e-mails]). */
    synchronized int invite(User u, JsonObject b) {
        Trip t = trip(str(b, "fleet_id"));
        if (!t.accepted.contains(u.id)) throw new ApiError(403, "Not allowed", "Only trip members can invite");
        String message = str(b, "editedMessage", "message");
        int count = 0;
        JsonElement list = b.get("skippers");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0)
            throw new ApiError(422, "No skippers", "Name at least one e-mail to invite");
        for (JsonElement e : list.getAsJsonArray()) {
            String email = e.isJsonPrimitive() ? e.getAsString().trim() : null;
            if (email == null || email.isEmpty() || email.equalsIgnoreCase(u.email)) continue;
            User r = findByEmail(email, true);
            if (r == null) r = findByEmail(email, false);
            if (r == null) r = newUser(email, null, null);
            if (addMember(t, u.id, r.id, false, message)) count++;
        }
        return count;
    }

    /** Adds an invitation (pending, or already accepted) and the invitee's notification. */
    synchronized boolean addMember(Trip t, String senderId, String userId, boolean accepted, String message) {
        if (t.accepted.contains(userId) || t.pending.contains(userId)) return false;
        Invitation inv = new Invitation();
        inv.id = newId("i");
        inv.fleetId = t.id;
        inv.senderId = senderId;
        inv.receiverId = userId;
        inv.invitedAt = now();
        if (accepted) inv.acceptedAt = inv.invitedAt;
        t.invitations.put(userId, inv);
        (accepted ? t.accepted : t.pending).add(userId);
        notify(userId, "FLOTILLA_INVITATION", senderId, t, message);
        return true;
    }

    /** PATCH fleet/invite-respond (fleet_id, response "accept" | "reject"). */
    synchronized void respond(User u, JsonObject b) {
        Trip t = trip(str(b, "fleet_id"));
        String answer = str(b, "response");
        boolean accept = "accept".equalsIgnoreCase(answer);
        if (!accept && !"reject".equalsIgnoreCase(answer))
            throw new ApiError(422, "Invalid response", "Response must be accept or reject");
        Invitation inv = t.invitations.get(u.id);
        if (inv == null || !t.pending.contains(u.id))
            throw new ApiError(404, "No invitation", "There is no open invitation to this trip");
        t.pending.remove(u.id);
        if (accept) {
            inv.acceptedAt = now();
            t.accepted.add(u.id);
        } else {
            inv.rejectedAt = now();
        }
        Notif n = notify(inv.senderId, accept ? "FLOTILLA_INVITATION_ACCEPTED" : "FLOTILLA_INVITATION_DECLINED", u.id, t, null);
        n.invitation = inv;
    }

    // ---------------------------------------------------------------- notifications

    synchronized Notif notify(String receiverId, String type, String senderId, Trip t, String message) {
        Notif n = new Notif();
        n.id = newId("n");
        n.seq = seq;
        n.receiverId = receiverId;
        n.type = type;
        n.senderId = senderId;
        n.tripId = t.id;
        n.tripName = t.name;
        n.start = t.start;
        n.end = t.end;
        n.message = message;
        n.createdAt = now();
        n.invitation = t.invitations.get(receiverId);
        notifs.put(n.id, n);
        return n;
    }

    synchronized JsonObject notificationsPage(User u, int limit, int page) {
        List<Notif> mine = new ArrayList<>();
        for (Notif n : notifs.values()) if (n.receiverId.equals(u.id)) mine.add(n);
        Collections.sort(mine, (a, b) -> Long.compare(b.seq, a.seq));
        List<JsonElement> items = new ArrayList<>();
        for (Notif n : mine) items.add(notifJson(n));
        return page(items, limit, page);
    }

    synchronized JsonObject notification(User u, String id) {
        Notif n = notifs.get(id);
        if (n == null || !n.receiverId.equals(u.id)) throw new ApiError(404, "Notification not found", "No notification " + id);
        return notifJson(n);
    }

    synchronized void markAllRead(User u) {
        for (Notif n : notifs.values()) if (n.receiverId.equals(u.id)) n.read = true;
    }

    private int unread(User u) {
        int c = 0;
        for (Notif n : notifs.values()) if (n.receiverId.equals(u.id) && !n.read) c++;
        return c;
    }

    // ---------------------------------------------------------------- locations

    /** A socket "write" from a member: stamped and stored; returns the Location JSON for "read". */
    synchronized JsonObject storeLocation(String userId, String tripId, JsonObject w) {
        Trip t = trips.get(tripId);
        User u = users.get(userId);
        double dist = dbl(w, "distance", 0), speed = dbl(w, "speed", 0);
        if (t != null && u != null) {
            double sailed = t.distance.getOrDefault(userId, 0.0) + dist;
            t.distance.put(userId, sailed);
            u.totalDistance += dist;
            if (speed > u.maxSpeed) {
                u.maxSpeed = speed;
                u.maxSpeedAt = now();
                u.maxSpeedTrip = t.name;
            }
            if (sailed > u.longestDistance) {
                u.longestDistance = sailed;
                u.longestTrip = t;
            }
        }
        JsonObject loc = obj("skipper_id", userId, "flotilla_id", tripId,
            "latitude", strOf(w.get("latitude")), "longitude", strOf(w.get("longitude")),
            "orientation", dbl(w, "orientation", 0), "speed", w.has("speed") ? (Object) speed : null,
            "is_water", w.has("is_water") && w.get("is_water").getAsBoolean(), "created_at", now(),
            "distance", t == null ? dist : t.distance.get(userId), "is_expired", false, "distanceSinceLast", dist);
        locations.put(userId, loc);
        return loc;
    }

    private static String strOf(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---------------------------------------------------------------- JSON shapes

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject page(List<JsonElement> all, int limit, int page) {
        int per = limit <= 0 ? 10 : limit, p = Math.max(page, 1);
        int from = Math.min((p - 1) * per, all.size()), to = Math.min(from + per, all.size());
        return obj("page", p, "perpage", per, "total", all.size(), "pages", (all.size() + per - 1) / per,
            "items", arr(all.subList(from, to)));
    }

    static JsonObject basic(String name, long start, long end) {
        return obj("name", name, "start_date", start, "end_date", end);
    }

    JsonObject userJson(User u, String token) {
        JsonObject speed = obj("max_speed", u.maxSpeed, "created_at", u.maxSpeedAt, "flotilla_name", u.maxSpeedTrip);
        Trip lt = u.longestTrip;
        JsonObject longest = obj("distance", u.longestDistance, "start_date", lt == null ? null : lt.start,
            "end_date", lt == null ? null : lt.end, "flotilla_name", lt == null ? "" : lt.name);
        return obj("id", u.id, "email", u.email, "name", u.name, "provider", u.provider,
            "activated_at", u.activatedAt, "deactivated_at", u.deactivatedAt, "created_at", u.createdAt,
            "toc_accepted_at", u.tocAcceptedAt, "access_token", token,
            "profile_picture_url", u.pictureUrl, "profile_picture_id", u.pictureId,
            "profile_picture_thumbnail_url", u.thumbUrl, "profile_picture_thumbnail_id", u.thumbId,
            "notifications", obj("unread", unread(u), "is_enabled", u.pushEnabled),
            "statistics", obj("highest_speed", speed, "longest_trip", longest,
                "total_distance", String.format(Locale.US, "%.2f", u.totalDistance)));
    }

    synchronized JsonObject profile(User u, String token) {
        return userJson(u, token);
    }

    private JsonObject contactJson(User u) {
        return obj("id", u.id, "email", u.email, "name", u.name, "provider", u.provider,
            "profile_picture_url", u.pictureUrl, "profile_picture_id", u.pictureId,
            "profile_picture_thumbnail_url", u.thumbUrl, "profile_picture_thumbnail_id", u.thumbId);
    }

    private JsonObject memberJson(Trip t, String userId, boolean withLocation) {
        User u = users.get(userId);
        Invitation inv = t.invitations.get(userId);
        JsonObject m = contactJson(u);
        m.add("invited_at", el(inv == null ? null : inv.invitedAt));
        m.add("activated_at", el(u.activatedAt));
        m.add("deactivated_at", el(u.deactivatedAt));
        m.add("created_at", el(u.createdAt));
        m.add("toc_accepted_at", el(u.tocAcceptedAt));
        JsonObject loc = withLocation ? locations.get(userId) : null;
        if (loc != null && t.id.equals(strOf(loc.get("flotilla_id")))) {
            loc = loc.deepCopy();
            long age = now() - loc.get("created_at").getAsLong();
            loc.addProperty("is_expired", age > (loc.get("is_water").getAsBoolean() ? 60 : 180));
        } else {
            loc = null;
        }
        m.add("last_location", el(loc));
        return m;
    }

    JsonObject tripJson(Trip t, String viewerId) {
        List<JsonElement> acc = new ArrayList<>(), pen = new ArrayList<>();
        for (String id : t.accepted) acc.add(memberJson(t, id, true));
        for (String id : t.pending) pen.add(memberJson(t, id, false));
        return obj("id", t.id, "owner_id", t.ownerId, "name", t.name, "start_date", t.start, "end_date", t.end,
            "members", arr(acc), "pending_members", arr(pen), "isCurrent", currentTrip(viewerId) == t);
    }

    synchronized JsonObject tripForViewer(User u, String tripId) {
        Trip t = tripId == null ? currentTrip(u.id) : trips.get(tripId);
        if (t == null || !members(t).contains(u.id)) return null;
        return tripJson(t, u.id);
    }

    synchronized JsonArray upcoming(User u) {
        List<Trip> list = new ArrayList<>();
        long now = now();
        for (Trip t : trips.values()) if (t.accepted.contains(u.id) && t.end > now) list.add(t);
        Collections.sort(list, (a, b) -> Long.compare(a.start, b.start));
        JsonArray out = new JsonArray();
        for (Trip t : list) out.add(tripJson(t, u.id));
        return out;
    }

    private JsonObject notifJson(Notif n) {
        User s = users.get(n.senderId);
        String thumbId = s == null ? null : s.thumbId != null ? s.thumbId : s.pictureId;
        String thumbUrl = s == null ? null : s.thumbUrl != null ? s.thumbUrl : s.pictureUrl;
        JsonObject skipper = obj("name", s == null ? "Inactive account" : s.name.isEmpty() ? s.email : s.name,
            "profile_picture_id", thumbId, "profile_picture_url", thumbUrl == null ? "" : thumbUrl);
        JsonObject flotilla = basic(n.tripName, n.start, n.end);
        if ("FLOTILLA_EDIT".equals(n.type)) {
            flotilla.add("new_data", basic(n.tripName, n.start, n.end));
            flotilla.add("old_data", basic(n.oldName, n.oldStart, n.oldEnd));
        }
        Trip t = trips.get(n.tripId);
        Invitation inv = n.invitation;
        boolean valid = true;
        if (n.type.startsWith("FLOTILLA_INVITATION") || "FLOTILLA_EDIT".equals(n.type)) valid = t != null;
        if (valid && "FLOTILLA_INVITATION".equals(n.type) && inv != null && inv.acceptedAt == null && inv.rejectedAt == null)
            valid = t.pending.contains(n.receiverId);
        List<JsonElement> ov = new ArrayList<>();
        if ("FLOTILLA_INVITATION".equals(n.type) && t != null) ov = overlaps(n.receiverId, t.start, t.end, t.id);
        JsonObject invJson = inv == null ? null : obj("id", inv.id, "fleet_id", inv.fleetId, "sender_id", inv.senderId,
            "receiver_id", inv.receiverId, "accepted_at", inv.acceptedAt, "rejected_at", inv.rejectedAt);
        return obj("id", n.id, "content", obj("skipper", skipper, "flotilla", flotilla, "message", n.message),
            "type", n.type, "invitation_id", inv == null ? "" : inv.id, "read", n.read, "created_at", n.createdAt,
            "is_valid", valid, "invitation", invJson, "overlaps", arr(ov));
    }

    // ---------------------------------------------------------------- request body readers

    static String str(JsonObject b, String... keys) {
        for (String k : keys) {
            JsonElement e = b.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    static Long lng(JsonObject b, String... keys) {
        String s = str(b, keys);
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(422, "Invalid number", keys[0] + " must be a number");
        }
    }

    static double dbl(JsonObject b, String key, double dflt) {
        String s = str(b, key);
        try {
            return s == null ? dflt : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
