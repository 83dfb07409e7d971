package app.event;

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
public class Event<T> {

    public final T content;

    public boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content only on the first call and null on every later one, so it is acted on
     * once.
     */
    public final T consume() {
        if (handled) {
            return null;
        } else {
            handled = true;
            return content;
        }
    }

}
