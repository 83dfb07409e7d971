/*
 * Builds a DatabaseViewModelFactory on demand from the database returned by
 * IqnDatabase.Companion.getInstance for the owner's application context. The kind given at
 * construction decides how owner is read: 0 treats it as an Activity and 1 as a Fragment. Any
 * other kind makes invoke throw a NullPointerException.
 */
package app.base.ui;

import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase;


public final class ViewModelFactoryProvider extends b0.r.c.i implements Function0<DatabaseViewModelFactory> {
    public final int kind;
    public final Object owner;

    public ViewModelFactoryProvider(int i, Object receiver) {
        super(0);
        this.kind = i;
        this.owner = receiver;
    }

    @Override public final DatabaseViewModelFactory invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // requireContext throws if the fragment is not attached, so invoke must run while
                // the owner fragment is attached.
                Context context = ((Fragment) this.owner).requireContext();
                IqnDatabase.Companion companion = IqnDatabase.Companion;
                Context applicationContext = context.getApplicationContext();
                return new DatabaseViewModelFactory(companion.getInstance(applicationContext));
            }
            throw null;
        }
        Activity activity = (Activity) this.owner;
        IqnDatabase.Companion companion = IqnDatabase.Companion;
        Context applicationContext = activity.getApplicationContext();
        return new DatabaseViewModelFactory(companion.getInstance(applicationContext));
    }
}
