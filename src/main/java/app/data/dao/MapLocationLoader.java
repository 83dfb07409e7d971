/*
 * Turns every row of a query result into a MapLocation. call() walks the cursor once and closes it
 * in a finally block, but never releases the query it was given; the query is released only from
 * finalize().
 */
package app.data.dao;

import android.database.Cursor;

import com.lordevel.iqnautics_android.data.models.MapLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MapLocationLoader implements Callable<List<MapLocation>> {
    public final y.v.l query;
    public final MapLocationDaoImpl mapLocationDao;

    public MapLocationLoader(MapLocationDaoImpl mapLocationDao, y.v.l query) {
        this.mapLocationDao = mapLocationDao;
        this.query = query;
    }

    @Override
    public List<MapLocation> call() {
        Long timestamp;
        Cursor cursor = y.v.t.b.c(this.mapLocationDao.db, this.query, false, null);
        try {
            // Column indices are resolved by name once, before the loop, and reused for each row.
            int timestampColumn = x.a.a.a.a.D(cursor, "timestamp");
            int nameColumn = x.a.a.a.a.D(cursor, "name");
            int descriptionColumn = x.a.a.a.a.D(cursor, "description");
            int latitudeColumn = x.a.a.a.a.D(cursor, "latitudeValue");
            int longitudeColumn = x.a.a.a.a.D(cursor, "longitudeValue");
            // The list is presized to the row count, so an empty result gives an empty list, never
            // null.
            ArrayList<MapLocation> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameColumn);
                String description = cursor.getString(descriptionColumn);
                double latitude = cursor.getDouble(latitudeColumn);
                double longitude = cursor.getDouble(longitudeColumn);
                MapLocation mapLocation = new MapLocation(name, description, latitude, longitude);
                // The timestamp is checked with isNull, so a NULL column becomes a null Long. It
                // is set after construction because the MapLocation constructor does not take it.
                if (cursor.isNull(timestampColumn)) {
                    timestamp = null;
                } else {
                    timestamp = Long.valueOf(cursor.getLong(timestampColumn));
                }
                mapLocation.setTimestamp(timestamp);
                arrayList.add(mapLocation);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        this.query.release();
    }
}
