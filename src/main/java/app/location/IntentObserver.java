/*
 * Ignores the emitted value; each call passes the activity and its current intent to
 * MainActivity.onIntentReceived.
 */
package app.location;

import com.lordevel.iqnautics_android.ui.main.MainActivity;

import y.o.e0_2;

public final class IntentObserver<T> implements e0_2 {
    public final MainActivity activity;

    @Override
    public void a(Object o) {
        MainActivity.onIntentReceived(this.activity, this.activity.getIntent());
    }

    public IntentObserver(MainActivity activity) {
        this.activity = activity;
    }
}
