// Stand-in for the renamed androidx.work.impl.WorkManagerImpl: static b is getInstance, a is beginUniqueWork.
package y.e0.r;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import y.e0.f_2;
import y.e0.j;
import y.e0.m;

public final class i {
    public final WorkManager real;

    public i(WorkManager real) {
        this.real = real;
    }

    /**
     * A new wrapper each call, unlike WorkManagerImpl.getInstance, which returns one shared
     * instance.
     */
    public static i b(Context context) {
        return new i(WorkManager.getInstance(context));
    }

    public m a(String uniqueWorkName, f_2 policy, j work) {
        return a(uniqueWorkName, policy, work.real);
    }

    public m a(String uniqueWorkName, f_2 policy, OneTimeWorkRequest work) {
        return new m(real.beginUniqueWork(uniqueWorkName, policy.real(), work));
    }
}
