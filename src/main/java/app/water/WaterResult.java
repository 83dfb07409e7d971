/*
 * Result type with three nested variants: an empty result, a notification carrying an id and an
 * enabled flag, and a failure.
 */
package app.water;

public abstract class WaterResult {

    public static final class Empty2 extends WaterResult {

    }

    public static final class Notified extends WaterResult {
        public final String notificationId;
        public final boolean enabled;

        public Notified(String notificationId, boolean enabled) {
            this.notificationId = notificationId;
            this.enabled = enabled;
        }
    }

    public static final class Failed extends WaterResult {
    }
}
