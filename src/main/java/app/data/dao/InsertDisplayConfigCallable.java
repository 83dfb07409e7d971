/*
 * Writes one DisplayConfig through the DAO's displayConfigInsertionAdapter between the database
 * calls c(), m() and h(), with h() in finally so it runs even when the insert throws.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.DisplayConfig;

import java.util.concurrent.Callable;

public class InsertDisplayConfigCallable implements Callable {
    public final DisplayConfigDao database;
    public final DisplayConfig displayConfig;

    public InsertDisplayConfigCallable(DisplayConfigDao database, DisplayConfig displayConfig) {
        this.database = database;
        this.displayConfig = displayConfig;
    }

    @Override
    public Object call() {
        database.database.c();
        try {
            database.displayConfigInsertionAdapter.f(displayConfig);
            database.database.m();
            return b0.l.a;
        } finally {
            database.database.h();
        }
    }
}
