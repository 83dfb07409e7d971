/*
 * Shared stateless singleton implementing v_2.d whose b() does nothing.
 */
package app.home.map;

import f.e.d.x.v_2;

public final class NoOpMapListener implements v_2.d {
    public static final NoOpMapListener INSTANCE = new NoOpMapListener();

    @Override
    public final void b() {
    }
}
