/*
 * Saves and reads the display configuration. setConfig gives y.v.b.a an
 * InsertDisplayConfigCallable, with flag true. getConfig builds a SELECT with no arguments and
 * gives it a DisplayConfigCallable, with false. The adapter binds the key and the two booleans,
 * stored as 1 for true and 0 for false.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.DisplayConfig;

public final class DisplayConfigDao extends ConfigDaoBase {
    public final y.v.j database;
    public final y.v.d<DisplayConfig> displayConfigInsertionAdapter;

    public DisplayConfigDao(y.v.j database) {
        this.database = database;
        this.displayConfigInsertionAdapter = new y.v.d(database) {
            @Override
            public void d(y.x.a.f.f_2 statement, Object value) {
                final DisplayConfig displayConfig = (DisplayConfig) value;
                statement.e.bindLong(1, displayConfig.getKey());
                final int _tmp = displayConfig.getHasInternet() ? 1 : 0;
                statement.e.bindLong(2, _tmp);
                final int _tmp_1 = displayConfig.getHasGps() ? 1 : 0;
                statement.e.bindLong(3, _tmp_1);
            }

            @Override
            public String b() {
                // OR REPLACE overwrites a row that conflicts on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `display_configs` (`key`,`hasInternet`,`hasGps`) VALUES (?,?,?)";
            }
        };
    }

    public Object getConfig(b0.o.d<? super DisplayConfig> continuation) {
        // LIMIT 1 returns a single row even if the table holds several.
        final y.v.l _statement = y.v.l.j("SELECT * FROM display_configs LIMIT 1", 0);
        return y.v.b.a(database, false, new DisplayConfigCallable(this, _statement), continuation);
    }

    public Object setConfig(DisplayConfig config, b0.o.d<? super b0.l> continuation) {
        return y.v.b.a(database, true, new InsertDisplayConfigCallable(this, config), continuation);
    }
}
