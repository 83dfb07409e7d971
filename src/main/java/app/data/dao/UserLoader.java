/*
 * Builds at most one User from a query result: only the first row is read, and an empty result
 * gives null. Besides the flat user columns, three embedded groups are rebuilt from their own
 * columns: notifications, statistics with nested highest-speed and longest-trip parts, and the
 * current location. Each group becomes null only when every one of its columns is NULL. The cursor
 * is closed on every exit from call(), and the query is released only from finalize().
 */
package app.data.dao;

import android.database.Cursor;

import com.lordevel.iqnautics_android.data.models.HighestSpeedStatistic;
import com.lordevel.iqnautics_android.data.models.Location;
import com.lordevel.iqnautics_android.data.models.LongestTripStatistic;
import com.lordevel.iqnautics_android.data.models.NotificationsInfo;
import com.lordevel.iqnautics_android.data.models.Provider;
import com.lordevel.iqnautics_android.data.models.ProviderTypeConverter;
import com.lordevel.iqnautics_android.data.models.Statistics;
import com.lordevel.iqnautics_android.data.models.User;

import java.util.concurrent.Callable;

public class UserLoader implements Callable<User> {
    public final y.v.l query;
    public final UserDaoImpl userDao;

    public UserLoader(UserDaoImpl userDao, y.v.l query) {
        this.userDao = userDao;
        this.query = query;
    }

    @Override
    public User call() {
        User user;
        Cursor cursor = y.v.t.b.c(this.userDao.db, this.query, false, null);
        try {
            // Every column index, including those of the embedded groups, is resolved by name
            // before the row is read, so the code does not depend on the column order of the
            // result.
            int accessTokenColumn = x.a.a.a.a.D(cursor, "accessToken");
            int profilePictureUrlColumn = x.a.a.a.a.D(cursor, "_profilePictureUrl");
            int profilePictureIdColumn = x.a.a.a.a.D(cursor, "_profilePictureId");
            int profileThumbnailUrlColumn = x.a.a.a.a.D(cursor, "_profileThumbnailUrl");
            int profileThumbnailIdColumn = x.a.a.a.a.D(cursor, "_profileThumbnailId");
            int idColumn = x.a.a.a.a.D(cursor, "id");
            int emailColumn = x.a.a.a.a.D(cursor, "email");
            int nameColumn = x.a.a.a.a.D(cursor, "name");
            int providerColumn = x.a.a.a.a.D(cursor, "provider");
            int activatedAtColumn = x.a.a.a.a.D(cursor, "activatedAt");
            int deactivatedAtColumn = x.a.a.a.a.D(cursor, "deactivatedAt");
            int createdAtColumn = x.a.a.a.a.D(cursor, "createdAt");
            int gdprAcceptedAtColumn = x.a.a.a.a.D(cursor, "gdprAcceptedAt");
            int notificationsEnabledColumn = x.a.a.a.a.D(cursor, "notifications_is_enabled");
            int notificationsUnreadColumn = x.a.a.a.a.D(cursor, "notifications_unread");
            int totalDistanceColumn = x.a.a.a.a.D(cursor, "totalDistance");
            int highestSpeedMaxSpeedColumn = x.a.a.a.a.D(cursor, "highest_speed_max_speed");
            int highestSpeedCreatedAtColumn = x.a.a.a.a.D(cursor, "highest_speed_created_at");
            int highestSpeedFlotillaNameColumn = x.a.a.a.a.D(cursor, "highest_speed_flotilla_name");
            int longestTripDistanceColumn = x.a.a.a.a.D(cursor, "longest_trip_distance");
            int longestTripStartDateColumn = x.a.a.a.a.D(cursor, "longest_trip_start_date");
            int longestTripEndDateColumn = x.a.a.a.a.D(cursor, "longest_trip_end_date");
            int longestTripFlotillaNameColumn = x.a.a.a.a.D(cursor, "longest_trip_flotilla_name");
            int previousLatitudeColumn = x.a.a.a.a.D(cursor, "locationPreviousLatitude");
            int previousLongitudeColumn = x.a.a.a.a.D(cursor, "locationPreviousLongitude");
            int userIdColumn = x.a.a.a.a.D(cursor, "userId");
            int tripIdColumn = x.a.a.a.a.D(cursor, "tripId");
            int latitudeColumn = x.a.a.a.a.D(cursor, "locationLatitude");
            int longitudeColumn = x.a.a.a.a.D(cursor, "locationLongitude");
            int orientationColumn = x.a.a.a.a.D(cursor, "locationOrientation");
            int speedColumn = x.a.a.a.a.D(cursor, "locationSpeed");
            int isWaterColumn = x.a.a.a.a.D(cursor, "locationIsWater");
            int timestampColumn = x.a.a.a.a.D(cursor, "locationTimestamp");
            int distanceColumn = x.a.a.a.a.D(cursor, "locationDistance");
            int distanceSinceLastColumn = x.a.a.a.a.D(cursor, "locationDistanceSinceLast");
            int isExpiredColumn = x.a.a.a.a.D(cursor, "isExpired");
            // Only the first row is read and any further rows are ignored; when there is no row,
            // user is set to null.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idColumn);
                String email = cursor.getString(emailColumn);
                String name = cursor.getString(nameColumn);
                Provider provider = ProviderTypeConverter.fromStringToProvider(cursor.getString(providerColumn));
                // activatedAt and deactivatedAt are read as strings here, while createdAt and
                // gdprAcceptedAt are nullable Longs.
                String activatedAt = cursor.getString(activatedAtColumn);
                String deactivatedAt = cursor.getString(deactivatedAtColumn);
                Long createdAt = cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn));
                Long gdprAcceptedAt = cursor.isNull(gdprAcceptedAtColumn) ? null : Long.valueOf(cursor.getLong(gdprAcceptedAtColumn));
                NotificationsInfo notificationsInfo;
                // The notifications group is null only when both of its columns are NULL. For
                // example, unread 3 with enabled NULL gives NotificationsInfo(3) whose enabled is
                // null.
                if (cursor.isNull(notificationsEnabledColumn) && cursor.isNull(notificationsUnreadColumn)) {
                    notificationsInfo = null;
                } else {
                    Integer unread = cursor.isNull(notificationsUnreadColumn) ? null : Integer.valueOf(cursor.getInt(notificationsUnreadColumn));
                    notificationsInfo = new NotificationsInfo(unread);
                    Integer enabled = cursor.isNull(notificationsEnabledColumn) ? null : Integer.valueOf(cursor.getInt(notificationsEnabledColumn));
                    // enabled has three states: NULL gives null, 0 gives false, and any other
                    // integer gives true.
                    notificationsInfo.setEnabled(enabled == null ? null : Boolean.valueOf(enabled.intValue() != 0));
                }
                Statistics statistics;
                // Statistics is null only when all eight of its columns are NULL. A single
                // non-null column, such as totalDistance alone, still builds a Statistics whose
                // two nested parts are both null.
                if (cursor.isNull(totalDistanceColumn) && cursor.isNull(highestSpeedMaxSpeedColumn) && cursor.isNull(highestSpeedCreatedAtColumn) && cursor.isNull(highestSpeedFlotillaNameColumn) && cursor.isNull(longestTripDistanceColumn) && cursor.isNull(longestTripStartDateColumn) && cursor.isNull(longestTripEndDateColumn) && cursor.isNull(longestTripFlotillaNameColumn)) {
                    statistics = null;
                } else {
                    // totalDistance is read as a string, unlike the double distances of the nested
                    // parts.
                    String totalDistance = cursor.getString(totalDistanceColumn);
                    HighestSpeedStatistic highestSpeedStatistic;
                    // The highest-speed part applies the same rule to its own three columns. A
                    // non-null created time on its own still builds the part, and maxSpeed is then
                    // read by getDouble without an isNull check.
                    if (cursor.isNull(highestSpeedMaxSpeedColumn) && cursor.isNull(highestSpeedCreatedAtColumn) && cursor.isNull(highestSpeedFlotillaNameColumn)) {
                        highestSpeedStatistic = null;
                    } else {
                        double maxSpeed = cursor.getDouble(highestSpeedMaxSpeedColumn);
                        Long speedCreatedAt = cursor.isNull(highestSpeedCreatedAtColumn) ? null : Long.valueOf(cursor.getLong(highestSpeedCreatedAtColumn));
                        highestSpeedStatistic = new HighestSpeedStatistic(maxSpeed, speedCreatedAt, cursor.getString(highestSpeedFlotillaNameColumn));
                    }
                    LongestTripStatistic longestTripStatistic;
                    // The longest-trip part applies the rule to its four columns. The start and
                    // end dates stay nullable Longs, and the distance is a primitive double.
                    if (cursor.isNull(longestTripDistanceColumn) && cursor.isNull(longestTripStartDateColumn) && cursor.isNull(longestTripEndDateColumn) && cursor.isNull(longestTripFlotillaNameColumn)) {
                        longestTripStatistic = null;
                    } else {
                        double tripDistance = cursor.getDouble(longestTripDistanceColumn);
                        Long startDate = cursor.isNull(longestTripStartDateColumn) ? null : Long.valueOf(cursor.getLong(longestTripStartDateColumn));
                        Long endDate = cursor.isNull(longestTripEndDateColumn) ? null : Long.valueOf(cursor.getLong(longestTripEndDateColumn));
                        longestTripStatistic = new LongestTripStatistic(tripDistance, startDate, endDate, cursor.getString(longestTripFlotillaNameColumn));
                    }
                    // Statistics receives the two nested parts, either of which may be null,
                    // followed by totalDistance.
                    statistics = new Statistics(highestSpeedStatistic, longestTripStatistic, totalDistance);
                }
                Location location;
                // Location is null only when all thirteen of its columns are NULL, and that count
                // includes the previous coordinates and isExpired.
                if (cursor.isNull(previousLatitudeColumn) && cursor.isNull(previousLongitudeColumn) && cursor.isNull(userIdColumn) && cursor.isNull(tripIdColumn) && cursor.isNull(latitudeColumn) && cursor.isNull(longitudeColumn) && cursor.isNull(orientationColumn) && cursor.isNull(speedColumn) && cursor.isNull(isWaterColumn) && cursor.isNull(timestampColumn) && cursor.isNull(distanceColumn) && cursor.isNull(distanceSinceLastColumn) && cursor.isNull(isExpiredColumn)) {
                    location = null;
                } else {
                    String userId = cursor.getString(userIdColumn);
                    String tripId = cursor.getString(tripIdColumn);
                    // The current latitude and longitude are read as strings, while the previous
                    // coordinates below are nullable Doubles.
                    String latitude = cursor.getString(latitudeColumn);
                    String longitude = cursor.getString(longitudeColumn);
                    Double orientation = cursor.isNull(orientationColumn) ? null : Double.valueOf(cursor.getDouble(orientationColumn));
                    Double speed = cursor.isNull(speedColumn) ? null : Double.valueOf(cursor.getDouble(speedColumn));
                    // isWater and isExpired both map NULL to null, 0 to false and any other
                    // integer to true; for example, a stored 1 gives TRUE.
                    Integer isWaterValue = cursor.isNull(isWaterColumn) ? null : Integer.valueOf(cursor.getInt(isWaterColumn));
                    Boolean isWater = isWaterValue == null ? null : Boolean.valueOf(isWaterValue.intValue() != 0);
                    Long timestamp = cursor.isNull(timestampColumn) ? null : Long.valueOf(cursor.getLong(timestampColumn));
                    Double distance = cursor.isNull(distanceColumn) ? null : Double.valueOf(cursor.getDouble(distanceColumn));
                    Double distanceSinceLast = cursor.isNull(distanceSinceLastColumn) ? null : Double.valueOf(cursor.getDouble(distanceSinceLastColumn));
                    Integer isExpiredValue = cursor.isNull(isExpiredColumn) ? null : Integer.valueOf(cursor.getInt(isExpiredColumn));
                    Boolean isExpired = isExpiredValue == null ? null : Boolean.valueOf(isExpiredValue.intValue() != 0);
                    location = new Location(userId, tripId, latitude, longitude, orientation, speed, isWater, timestamp, distance, distanceSinceLast, isExpired);
                    // The previous coordinates are not constructor arguments, so they are set
                    // afterwards, and each stays null when its column is NULL.
                    location.setPreviousLatitude(cursor.isNull(previousLatitudeColumn) ? null : Double.valueOf(cursor.getDouble(previousLatitudeColumn)));
                    location.setPreviousLongitude(cursor.isNull(previousLongitudeColumn) ? null : Double.valueOf(cursor.getDouble(previousLongitudeColumn)));
                }
                // The User constructor takes only the eight flat fields. The access token, the
                // four underscore-prefixed picture fields and the three embedded groups are
                // attached through setters.
                User user2 = new User(id, email, name, provider, activatedAt, deactivatedAt, createdAt, gdprAcceptedAt);
                // The token and the picture columns are read with getString and have no isNull
                // check.
                user2.setAccessToken(cursor.getString(accessTokenColumn));
                user2.set_profilePictureUrl(cursor.getString(profilePictureUrlColumn));
                user2.set_profilePictureId(cursor.getString(profilePictureIdColumn));
                user2.set_profileThumbnailUrl(cursor.getString(profileThumbnailUrlColumn));
                user2.set_profileThumbnailId(cursor.getString(profileThumbnailIdColumn));
                user2.setNotificationsInfo(notificationsInfo);
                user2.setStatictics(statistics);
                user2.setCurrentLocation(location);
                user = user2;
            } else {
                user = null;
            }
            return user;
        } finally {
            // The cursor is closed on every exit, including the return for an empty result, while
            // the query stays open.
            cursor.close();
        }
    }

    /**
     * call() never releases the query, so this is the only place where the query is released.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
