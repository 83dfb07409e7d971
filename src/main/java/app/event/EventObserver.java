package app.event;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
public final class EventObserver<T> implements Observer<Event<T>> {

    public final Function1<T, ?> onUnhandledContent;

    /**
     * The cast is unchecked; the callback is only ever invoked with a non-null T.
     */
    public EventObserver(Function1<? super T, ?> onEventUnhandledContent) {
        onUnhandledContent = (Function1<T, ?>) onEventUnhandledContent;
    }

    @Override
    public void onChanged(Event<T> event) {
        if (event != null) {
            // Consuming marks the event handled for every observer that shares it.
            T content = event.consume();
            // Null content, whether already consumed or wrapped as null, never reaches the
            // callback.
            if (content != null)    onUnhandledContent.invoke(content);
        }
    }

}
