// Stand-in for the app's backend (not app code): the stand-in server's socket.io side (netty-socketio,
// Socket.IO 2.x / Engine.IO v3 as socket.io-client-java 1.x speaks it), path /socket-io, polling.
// Events: "joinFlotilla" (no payload) -> joins the room of the user's current trip, answers
// "joinedRoom" (payload: trip id); "write" (a JSON string of the own location) -> stamped with
// skipper_id, flotilla_id and created_at (server seconds), stored, sent as "read" (a JSON string)
// to the trip's other members.
package standin.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class SocketHub {
    private static final String USER = "standin.user", TRIP = "standin.trip";
    private final Backend backend;
    private final Gson gson;
    private final SocketIOServer server;

    SocketHub(Backend backend, Gson gson, int port) {
        this.backend = backend;
        this.gson = gson;
        Configuration c = new Configuration();
        c.setPort(port);
        c.setContext("/socket-io");
        c.setTransports(Transport.POLLING);
        c.getSocketConfig().setReuseAddress(true);
        c.setAuthorizationListener(data -> userOf(data.getHttpHeaders().get("Authorization"), data.getSingleUrlParam("token")) != null);
        server = new SocketIOServer(c);
        server.addConnectListener(client -> {
            Backend.User u = userOf(client.getHandshakeData().getHttpHeaders().get("Authorization"),
                client.getHandshakeData().getSingleUrlParam("token"));
            if (u == null) client.disconnect();
            else client.set(USER, u.id);
        });
        server.addEventListener("joinFlotilla", Object.class, (client, data, ack) -> join(client));
        server.addEventListener("write", Object.class, (client, data, ack) -> write(client, data));
    }

    private Backend.User userOf(String header, String token) {
        Backend.User u = backend.userForToken(header);
        return u != null ? u : backend.userForToken(token);
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    private String join(SocketIOClient client) {
        String userId = client.get(USER);
        Backend.Trip t;
        synchronized (backend) {
            t = userId == null ? null : backend.currentTrip(userId);
        }
        String old = client.get(TRIP);
        if (old != null && (t == null || !old.equals(t.id))) {
            client.leaveRoom(old);
            client.del(TRIP);
        }
        if (t == null) return null;
        client.joinRoom(t.id);
        client.set(TRIP, t.id);
        client.sendEvent("joinedRoom", t.id);
        return t.id;
    }

    private void write(SocketIOClient client, Object data) {
        String userId = client.get(USER);
        String tripId = client.get(TRIP);
        if (tripId == null) tripId = join(client);
        if (userId == null || tripId == null || data == null) return;
        JsonElement parsed = data instanceof String ? new JsonParser().parse((String) data) : gson.toJsonTree(data);
        if (!parsed.isJsonObject()) return;
        JsonObject loc = backend.storeLocation(userId, tripId, parsed.getAsJsonObject());
        server.getRoomOperations(tripId).sendEvent("read", client, gson.toJson(loc));
    }
}
