/*
 * Reacts to socket callbacks for a SocketIoService, with kind picking the event. Kind 0 marks the
 * service connected and hands the service and a SendJoinContinuation to a helper; kind 1 marks it
 * disconnected and turns the location receiver back on; kind 2 calls onJoinedRoom; kind 3 turns a
 * JSON payload into a Location queued on the service. Any other kind throws a
 * NullPointerException.
 */
package com.lordevel.iqnautics_android.background.services;

import com.google.gson.Gson;
import com.lordevel.iqnautics_android.data.models.Location;

import app.socket.ConnectionState;
import app.socket.SendJoinContinuation;

public final class SocketEventListener implements z.a.c.a.a_2 {
    public final int kind;
    public final Object service;

    public SocketEventListener(int i, Object receiver) {
        this.kind = i;
        this.service = receiver;
    }

    @Override public final void a(Object[] args) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        // Only args[0] is read, so an empty array throws
                        // ArrayIndexOutOfBoundsException.
                        Object payload = args[0];
                        // A first argument that is not a String, null included, is dropped without
                        // any error.
                        if (!(payload instanceof String)) {
                            payload = null;
                        }
                        String json = (String) payload;
                        if (json != null) {
                            // Malformed JSON makes Gson throw JsonSyntaxException from inside this
                            // callback.
                            Location location = (Location) new Gson().fromJson(json, Location.class);
                            SocketIoService socketIoService = (SocketIoService) this.service;
                            SocketIoService.enqueueLocationUpdate(socketIoService, location);
                            return;
                        }
                        return;
                    }
                    throw null;
                }
                SocketIoService.onJoinedRoom((SocketIoService) this.service);
                return;
            }
            SocketIoService socketIoService = (SocketIoService) this.service;
            socketIoService.connectionState = ConnectionState.DISCONNECTED;
            socketIoService.enableLocationReceiver();
            return;
        }
        SocketIoService socketIoService = (SocketIoService) this.service;
        socketIoService.connectionState = ConnectionState.CONNECTED;
        f.e.d.d0.a.s0(socketIoService, null, null, new SendJoinContinuation(socketIoService, null), 3, null);
    }
}
