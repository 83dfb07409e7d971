package app.addmembers;

import androidx.lifecycle.Observer;

/**
 * Stateless no-op, so one shared instance serves every view lifecycle.
 */
public final class ContactsCountObserver<T> implements Observer<Integer> {
    public static final ContactsCountObserver instance = new ContactsCountObserver();

    @Override
    public final void onChanged(Integer num) {
        // The count is observed but nothing on screen depends on it.
    }
}
