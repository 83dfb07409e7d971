// Stand-in for the renamed io.socket.emitter.Emitter.Listener: `a` is call.
package z.a.c.a;

import io.socket.emitter.Emitter;

public interface a_2 extends Emitter.Listener {
    void a(Object... args);

    @Override
    default void call(Object... args) {
        a(args);
    }
}
