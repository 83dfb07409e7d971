/*
 * Shared observer of the view model's user, used through the single INSTANCE that onViewCreated
 * registers; onChanged casts each value to User, so any other type throws ClassCastException.
 */
package app.trip.detail;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.data.models.User;

public final class UserObserver<T> implements Observer<T> {
    public static final UserObserver    INSTANCE = new UserObserver<>();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        User user = (User) t;
    }
}
