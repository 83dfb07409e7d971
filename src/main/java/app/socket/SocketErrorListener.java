package app.socket;

import b0.r.c.h;

/**
 * Single shared listener; it keeps no state, so one instance serves every error event.
 */
public final class SocketErrorListener implements z.a.c.a.a_2 {
    public static final SocketErrorListener instance = new SocketErrorListener();
    
    @Override
    public final void a(Object... args) {
        String tag = "SOCKET-IO";
        // Only args[0] is read; an empty args array throws ArrayIndexOutOfBoundsException.
        String string = f.b.a.a.a.n("EVENT_ERROR ").append(args[0]).toString();
        // The message is built and checked, but not logged.
        h.g(tag, "tag");
        h.g(string, "message");
    }
}
