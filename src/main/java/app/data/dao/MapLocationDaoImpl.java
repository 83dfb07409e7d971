/*
 * Stores MapLocation values in the map_location table. The constructor keeps db and builds one
 * anonymous y.v.d subclass per instance: its b() returns the INSERT OR REPLACE text for five
 * columns, and its d() binds one MapLocation in that column order. insert does no database work
 * itself. It wraps this DAO and the location in a MapLocationInsertCallable and passes that, with
 * the continuation, to y.v.b.a.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.MapLocation;

@SuppressWarnings("unchecked")
public final class MapLocationDaoImpl extends MapLocationDao {
    public final y.v.j db;

    public final y.v.d<MapLocation> mapLocationInsertionAdapter;

    public MapLocationDaoImpl(final y.v.j db) {
        this.db = db;
        this.mapLocationInsertionAdapter = new y.v.d<MapLocation>(db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `map_location` (`timestamp`,`name`,`description`,`latitudeValue`,`longitudeValue`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void d(y.x.a.f.f_2 statement, MapLocation value) {
                // Nullable fields go in as SQL NULL. Latitude and longitude below are bound as
                // plain doubles with no null branch, into the latitudeValue and longitudeValue
                // columns.
                if (value.getTimestamp() == null) {
                    statement.e.bindNull(1);
                } else {
                    final long _tmp = value.getTimestamp();
                    statement.e.bindLong(1, _tmp);
                }
                if (value.getName() == null) {
                    statement.e.bindNull(2);
                } else {
                    final String _tmp_1 = value.getName();
                    statement.e.bindString(2, _tmp_1);
                }
                if (value.getDescription() == null) {
                    statement.e.bindNull(3);
                } else {
                    final String _tmp_2 = value.getDescription();
                    statement.e.bindString(3, _tmp_2);
                }
                final double _tmp_3 = value.getLatitude();
                statement.e.bindDouble(4, _tmp_3);
                final double _tmp_4 = value.getLongitude();
                statement.e.bindDouble(5, _tmp_4);
            }
        };
    }

    @Override
    public Object insert(MapLocation mapLocation, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return y.v.b.a(db, true, new MapLocationInsertCallable(this, mapLocation), continuation);
    }
}
