/*
 * Last step of the chain: any value from the user stage detaches that stage from the parent's
 * result and then passes the saved accept message on, so the fragment receives the message, not
 * the user.
 */
package app.gdpr;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class UserResultObserver<T> implements Observer<T> {
    public final MessageObserver parent;
    public final LiveData source;
    public final String message;

    public UserResultObserver(MessageObserver parent, LiveData liveData, String str) {
        this.parent = parent;
        this.source = liveData;
        this.message = str;
    }

    @Override
    public final void onChanged(T t) {
        this.parent.result.removeSource(this.source);
        this.parent.result.i(this.message);
    }
}
