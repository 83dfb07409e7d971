/*
 * Supplies the Authorization header value for image requests made through AuthUrlLoader, reading
 * it from the database each time a() is called. a() runs a single-row query on the users table and
 * maps that row into a User with its NotificationsInfo, Statistics and Location parts. Once the
 * cursor is opened, the finally block closes it and releases the query. It then takes the user's
 * access token, falling back to an empty string when there is no row or the column is NULL, passes
 * it through f.e.d.d0.a.k and returns the result.
 */
package app.glide;

import android.database.Cursor;

import b0.r.c.h;

import com.lordevel.iqnautics_android.data.models.HighestSpeedStatistic;
import com.lordevel.iqnautics_android.data.models.Location;
import com.lordevel.iqnautics_android.data.models.LongestTripStatistic;
import com.lordevel.iqnautics_android.data.models.NotificationsInfo;
import com.lordevel.iqnautics_android.data.models.Provider;
import com.lordevel.iqnautics_android.data.models.ProviderTypeConverter;
import com.lordevel.iqnautics_android.data.models.Statistics;
import com.lordevel.iqnautics_android.data.models.User;
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase;

import app.data.dao.UserDaoImpl;
import f.c.a.q.n.i;

import y.v.l;

public final class AccessTokenHeader implements i {

    /**
     * Only its context is used, to obtain the database through IqnDatabase.Companion.getInstance.
     */
    public final AuthUrlLoader loader;

    public AccessTokenHeader(AuthUrlLoader loader) {
        this.loader = loader;
    }

    @Override
    public String a() {
        // The cast to UserDaoImpl gives direct access to its db field, which the query below runs
        // against; none of the DAO's own query methods are called.
        UserDaoImpl userDao = (UserDaoImpl) IqnDatabase.Companion.getInstance(loader.context).userDao();
        // With no ORDER BY, LIMIT 1 returns whichever row SQLite yields first, so when several
        // users are stored, the query does not fix which row is chosen.
        l query = l.j("SELECT * FROM users LIMIT 1", 0);
        userDao.db.b();
        Cursor cursor = y.v.t.b.c(userDao.db, query, false, null);
        User user;
        // The try covers all reading, so the finally block closes the cursor and releases the
        // query even when a getter or constructor throws.
        try {
            // Column indexes are looked up by name once, before the cursor moves, and reused for
            // the single row read below.
            int accessTokenIndex = x.a.a.a.a.D(cursor, "accessToken");
            int profilePictureUrlIndex = x.a.a.a.a.D(cursor, "_profilePictureUrl");
            int profilePictureIdIndex = x.a.a.a.a.D(cursor, "_profilePictureId");
            int profileThumbnailUrlIndex = x.a.a.a.a.D(cursor, "_profileThumbnailUrl");
            int profileThumbnailIdIndex = x.a.a.a.a.D(cursor, "_profileThumbnailId");
            int idIndex = x.a.a.a.a.D(cursor, "id");
            int emailIndex = x.a.a.a.a.D(cursor, "email");
            int nameIndex = x.a.a.a.a.D(cursor, "name");
            int providerIndex = x.a.a.a.a.D(cursor, "provider");
            int activatedAtIndex = x.a.a.a.a.D(cursor, "activatedAt");
            int deactivatedAtIndex = x.a.a.a.a.D(cursor, "deactivatedAt");
            int createdAtIndex = x.a.a.a.a.D(cursor, "createdAt");
            int gdprAcceptedAtIndex = x.a.a.a.a.D(cursor, "gdprAcceptedAt");
            int notificationsEnabledIndex = x.a.a.a.a.D(cursor, "notifications_is_enabled");
            int notificationsUnreadIndex = x.a.a.a.a.D(cursor, "notifications_unread");
            int totalDistanceIndex = x.a.a.a.a.D(cursor, "totalDistance");
            int highestSpeedMaxSpeedIndex = x.a.a.a.a.D(cursor, "highest_speed_max_speed");
            int highestSpeedCreatedAtIndex = x.a.a.a.a.D(cursor, "highest_speed_created_at");
            int highestSpeedFlotillaNameIndex = x.a.a.a.a.D(cursor, "highest_speed_flotilla_name");
            int longestTripDistanceIndex = x.a.a.a.a.D(cursor, "longest_trip_distance");
            int longestTripStartDateIndex = x.a.a.a.a.D(cursor, "longest_trip_start_date");
            int longestTripEndDateIndex = x.a.a.a.a.D(cursor, "longest_trip_end_date");
            int longestTripFlotillaNameIndex = x.a.a.a.a.D(cursor, "longest_trip_flotilla_name");
            int previousLatitudeIndex = x.a.a.a.a.D(cursor, "locationPreviousLatitude");
            int previousLongitudeIndex = x.a.a.a.a.D(cursor, "locationPreviousLongitude");
            int userIdIndex = x.a.a.a.a.D(cursor, "userId");
            int tripIdIndex = x.a.a.a.a.D(cursor, "tripId");
            int latitudeIndex = x.a.a.a.a.D(cursor, "locationLatitude");
            int longitudeIndex = x.a.a.a.a.D(cursor, "locationLongitude");
            int orientationIndex = x.a.a.a.a.D(cursor, "locationOrientation");
            int speedIndex = x.a.a.a.a.D(cursor, "locationSpeed");
            int isWaterIndex = x.a.a.a.a.D(cursor, "locationIsWater");
            int timestampIndex = x.a.a.a.a.D(cursor, "locationTimestamp");
            int distanceIndex = x.a.a.a.a.D(cursor, "locationDistance");
            int distanceSinceLastIndex = x.a.a.a.a.D(cursor, "locationDistanceSinceLast");
            int isExpiredIndex = x.a.a.a.a.D(cursor, "isExpired");
            // An empty table makes moveToFirst return false, which leaves user null and builds the
            // header from an empty token.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                String email = cursor.getString(emailIndex);
                String name = cursor.getString(nameIndex);
                Provider provider = ProviderTypeConverter.fromStringToProvider(cursor.getString(providerIndex));
                String activatedAt = cursor.getString(activatedAtIndex);
                String deactivatedAt = cursor.getString(deactivatedAtIndex);
                // Nullable numeric columns are checked with isNull first, so a NULL stays null
                // instead of being read as a number; the same pattern repeats for each boxed field
                // below.
                Long createdAt = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                Long gdprAcceptedAt = cursor.isNull(gdprAcceptedAtIndex) ? null : Long.valueOf(cursor.getLong(gdprAcceptedAtIndex));

                NotificationsInfo notificationsInfo;
                // NotificationsInfo is null only when both of its columns are NULL. If either has
                // a value it is built: enabled 1 with unread NULL gives NotificationsInfo(null)
                // with enabled true.
                if (cursor.isNull(notificationsEnabledIndex) && cursor.isNull(notificationsUnreadIndex)) {
                    notificationsInfo = null;
                } else {
                    Integer unread = cursor.isNull(notificationsUnreadIndex) ? null : Integer.valueOf(cursor.getInt(notificationsUnreadIndex));
                    notificationsInfo = new NotificationsInfo(unread);
                    Integer enabled = cursor.isNull(notificationsEnabledIndex) ? null : Integer.valueOf(cursor.getInt(notificationsEnabledIndex));
                    // Stored integers map to Boolean as nonzero is true: 0 gives false, 1 or 2
                    // give true, and NULL stays null.
                    notificationsInfo.setEnabled(enabled == null ? null : Boolean.valueOf(enabled.intValue() != 0));
                }

                Statistics statistics;
                // Statistics is null only when all eight of its columns are NULL; a single
                // non-NULL column, even just totalDistance, produces an object.
                if (cursor.isNull(totalDistanceIndex) && cursor.isNull(highestSpeedMaxSpeedIndex)
                        && cursor.isNull(highestSpeedCreatedAtIndex) && cursor.isNull(highestSpeedFlotillaNameIndex)
                        && cursor.isNull(longestTripDistanceIndex) && cursor.isNull(longestTripStartDateIndex)
                        && cursor.isNull(longestTripEndDateIndex) && cursor.isNull(longestTripFlotillaNameIndex)) {
                    statistics = null;
                } else {
                    // totalDistance is read as a String, unlike the trip distances, which are read
                    // with getDouble.
                    String totalDistance = cursor.getString(totalDistanceIndex);
                    HighestSpeedStatistic highestSpeed;
                    // The highest-speed part is null only when all three of its columns are NULL.
                    if (cursor.isNull(highestSpeedMaxSpeedIndex) && cursor.isNull(highestSpeedCreatedAtIndex)
                            && cursor.isNull(highestSpeedFlotillaNameIndex)) {
                        highestSpeed = null;
                    } else {
                        // maxSpeed is a primitive double read without an isNull check, so it has
                        // no null form even when only the date or flotilla name is set.
                        double maxSpeed = cursor.getDouble(highestSpeedMaxSpeedIndex);
                        Long speedCreatedAt = cursor.isNull(highestSpeedCreatedAtIndex) ? null : Long.valueOf(cursor.getLong(highestSpeedCreatedAtIndex));
                        String speedFlotillaName = cursor.getString(highestSpeedFlotillaNameIndex);
                        highestSpeed = new HighestSpeedStatistic(maxSpeed, speedCreatedAt, speedFlotillaName);
                    }
                    // The same rule applies to the longest trip over its four columns;
                    // tripDistance, like maxSpeed, is a primitive double read without an isNull
                    // check.
                    LongestTripStatistic longestTrip;
                    if (cursor.isNull(longestTripDistanceIndex) && cursor.isNull(longestTripStartDateIndex)
                            && cursor.isNull(longestTripEndDateIndex) && cursor.isNull(longestTripFlotillaNameIndex)) {
                        longestTrip = null;
                    } else {
                        double tripDistance = cursor.getDouble(longestTripDistanceIndex);
                        Long startDate = cursor.isNull(longestTripStartDateIndex) ? null : Long.valueOf(cursor.getLong(longestTripStartDateIndex));
                        Long endDate = cursor.isNull(longestTripEndDateIndex) ? null : Long.valueOf(cursor.getLong(longestTripEndDateIndex));
                        String tripFlotillaName = cursor.getString(longestTripFlotillaNameIndex);
                        longestTrip = new LongestTripStatistic(tripDistance, startDate, endDate, tripFlotillaName);
                    }
                    // Either part may be null while Statistics itself is not: only totalDistance
                    // set gives Statistics(null, null, totalDistance).
                    statistics = new Statistics(highestSpeed, longestTrip, totalDistance);
                }

                Location location;
                // Location is null only when all thirteen location columns are NULL.
                if (cursor.isNull(previousLatitudeIndex) && cursor.isNull(previousLongitudeIndex)
                        && cursor.isNull(userIdIndex) && cursor.isNull(tripIdIndex)
                        && cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)
                        && cursor.isNull(orientationIndex) && cursor.isNull(speedIndex)
                        && cursor.isNull(isWaterIndex) && cursor.isNull(timestampIndex)
                        && cursor.isNull(distanceIndex) && cursor.isNull(distanceSinceLastIndex)
                        && cursor.isNull(isExpiredIndex)) {
                    location = null;
                } else {
                    String userId = cursor.getString(userIdIndex);
                    String tripId = cursor.getString(tripIdIndex);
                    // The current latitude and longitude are read as Strings, while the previous
                    // coordinates below are read as Doubles.
                    String latitude = cursor.getString(latitudeIndex);
                    String longitude = cursor.getString(longitudeIndex);
                    Double orientation = cursor.isNull(orientationIndex) ? null : Double.valueOf(cursor.getDouble(orientationIndex));
                    Double speed = cursor.isNull(speedIndex) ? null : Double.valueOf(cursor.getDouble(speedIndex));
                    Integer isWaterValue = cursor.isNull(isWaterIndex) ? null : Integer.valueOf(cursor.getInt(isWaterIndex));
                    Boolean isWater = isWaterValue == null ? null : Boolean.valueOf(isWaterValue.intValue() != 0);
                    Long timestamp = cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex));
                    Double distance = cursor.isNull(distanceIndex) ? null : Double.valueOf(cursor.getDouble(distanceIndex));
                    Double distanceSinceLast = cursor.isNull(distanceSinceLastIndex) ? null : Double.valueOf(cursor.getDouble(distanceSinceLastIndex));
                    Integer isExpiredValue = cursor.isNull(isExpiredIndex) ? null : Integer.valueOf(cursor.getInt(isExpiredIndex));
                    Boolean isExpired = isExpiredValue == null ? null : Boolean.valueOf(isExpiredValue.intValue() != 0);
                    location = new Location(userId, tripId, latitude, longitude, orientation, speed, isWater, timestamp,
                            distance, distanceSinceLast, isExpired);
                    // The previous coordinates are not constructor arguments, so they are set
                    // afterwards on the built Location.
                    location.setPreviousLatitude(cursor.isNull(previousLatitudeIndex) ? null : Double.valueOf(cursor.getDouble(previousLatitudeIndex)));
                    location.setPreviousLongitude(cursor.isNull(previousLongitudeIndex) ? null : Double.valueOf(cursor.getDouble(previousLongitudeIndex)));
                }

                // The constructor takes eight columns; the access token, the profile picture
                // fields and the three nested parts are attached afterwards through setters.
                user = new User(id, email, name, provider, activatedAt, deactivatedAt, createdAt, gdprAcceptedAt);
                user.setAccessToken(cursor.getString(accessTokenIndex));
                user.set_profilePictureUrl(cursor.getString(profilePictureUrlIndex));
                user.set_profilePictureId(cursor.getString(profilePictureIdIndex));
                user.set_profileThumbnailUrl(cursor.getString(profileThumbnailUrlIndex));
                user.set_profileThumbnailId(cursor.getString(profileThumbnailIdIndex));
                user.setNotificationsInfo(notificationsInfo);
                user.setStatictics(statistics);
                user.setCurrentLocation(location);
            } else {
                user = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        // A missing row and a NULL accessToken column both end up as an empty token rather than
        // null.
        String accessToken = user != null ? user.getAccessToken() : null;
        if (accessToken == null) {
            accessToken = "";
        }
        // The token, possibly empty, goes to f.e.d.d0.a.k, and that call's result is what a()
        // returns.
        String header = f.e.d.d0.a.k(accessToken);
        // The message joins the "Header = " prefix with the header value and is passed, together
        // with the tag GLIDE, to h.g.
        String message = "Header = " + header;
        h.g("GLIDE", "tag");
        h.g(message, "message");
        return header;
    }
}
