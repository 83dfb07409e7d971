/*
 * Casts each emitted value to User, which may be null, and passes it straight to
 * MapBoxHelper.setUser.
 */
package app.home.map;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.data.models.User;

public final class UserChangeObserver<T> implements Observer<T> {
    public final MapBoxHelper helper;

    public UserChangeObserver(MapBoxHelper mapBoxHelper) {
        this.helper = mapBoxHelper;
    }

    @Override
    public final void onChanged(T t) {
        User user = (User) t;
        this.helper.setUser(user);
    }
}
