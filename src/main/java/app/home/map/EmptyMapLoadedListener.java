/*
 * Shared stateless singleton implementing v_2.c with an empty c() callback.
 */
package app.home.map;

import f.e.d.x.v_2;

public final class EmptyMapLoadedListener implements v_2.c {
    public static final EmptyMapLoadedListener INSTANCE = new EmptyMapLoadedListener();

    @Override
    public final void c() {
    }
}
