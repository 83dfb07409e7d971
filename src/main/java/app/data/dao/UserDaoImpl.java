/*
 * Persists a single User in the users table, with its nested notification, statistics and
 * current-location objects flattened into 36 columns. The constructor builds two statements once
 * per instance: an insert adapter whose d() writes each nested object as a group of columns, and a
 * DELETE with no WHERE clause. insertUser and deleteUser wrap their work in separate callable
 * classes and pass it to y.v.b.a. getUser does the same with an inline callable that reads the
 * first row back into a User. The column names in the insert text and the names read in getUser
 * must stay in step.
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

@SuppressWarnings("unchecked")
public final class UserDaoImpl extends UserDao {
    /**
     * Read directly by UserInsertCallable and UserDeleteCallable for their c, m and h calls, and
     * captured by the getUser callable, so every path works against this one instance.
     */
    public final y.v.j db;

    /**
     * Built once in the constructor and reused by every UserInsertCallable. Its d() maps a User to
     * column values, so any new User field that must be stored needs a bind here as well as a read
     * in getUser.
     */
    public final y.v.d<User> userInsertionAdapter;

    /**
     * UserDeleteCallable takes a statement from this with a(). On success it compares the
     * statement with this object's field c and resets its field a. On failure it calls c(acquire)
     * instead.
     */
    public final y.v.o deleteUserStatement;

    /**
     * Both anonymous subclasses receive db through their super constructors. The code here only
     * supplies SQL text through b() and, for the insert, the binding logic through d().
     */
    public UserDaoImpl(final y.v.j db) {
        this.db = db;
        this.userInsertionAdapter = new y.v.d<User>(db) {
            @Override
            public String b() {
                // The 36 columns are listed in the exact order d() binds them: 1 to 13 are scalar
                // User fields, 14 and 15 the notifications, 16 to 23 the statistics, and 24 to 36
                // the current location. Adding a column means changing this text, adding a bind at
                // the matching index, and adding a read in getUser. With OR REPLACE, a row that
                // clashes with an existing one on a primary or unique key replaces that row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `users` (`accessToken`,`_profilePictureUrl`,`_profilePictureId`,`_profileThumbnailUrl`,`_profileThumbnailId`,`id`,`email`,`name`,`provider`,`activatedAt`,`deactivatedAt`,`createdAt`,`gdprAcceptedAt`,`notifications_is_enabled`,`notifications_unread`,`totalDistance`,`highest_speed_max_speed`,`highest_speed_created_at`,`highest_speed_flotilla_name`,`longest_trip_distance`,`longest_trip_start_date`,`longest_trip_end_date`,`longest_trip_flotilla_name`,`locationPreviousLatitude`,`locationPreviousLongitude`,`userId`,`tripId`,`locationLatitude`,`locationLongitude`,`locationOrientation`,`locationSpeed`,`locationIsWater`,`locationTimestamp`,`locationDistance`,`locationDistanceSinceLast`,`isExpired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(y.x.a.f.f_2 statement, User value) {
                if (value.getAccessToken() == null) {
                    statement.e.bindNull(1);
                } else {
                    final String _tmp = value.getAccessToken();
                    statement.e.bindString(1, _tmp);
                }
                if (value.get_profilePictureUrl() == null) {
                    statement.e.bindNull(2);
                } else {
                    final String _tmp_1 = value.get_profilePictureUrl();
                    statement.e.bindString(2, _tmp_1);
                }
                if (value.get_profilePictureId() == null) {
                    statement.e.bindNull(3);
                } else {
                    final String _tmp_2 = value.get_profilePictureId();
                    statement.e.bindString(3, _tmp_2);
                }
                if (value.get_profileThumbnailUrl() == null) {
                    statement.e.bindNull(4);
                } else {
                    final String _tmp_3 = value.get_profileThumbnailUrl();
                    statement.e.bindString(4, _tmp_3);
                }
                if (value.get_profileThumbnailId() == null) {
                    statement.e.bindNull(5);
                } else {
                    final String _tmp_4 = value.get_profileThumbnailId();
                    statement.e.bindString(5, _tmp_4);
                }
                if (value.getId() == null) {
                    statement.e.bindNull(6);
                } else {
                    final String _tmp_5 = value.getId();
                    statement.e.bindString(6, _tmp_5);
                }
                if (value.getEmail() == null) {
                    statement.e.bindNull(7);
                } else {
                    final String _tmp_6 = value.getEmail();
                    statement.e.bindString(7, _tmp_6);
                }
                if (value.getName() == null) {
                    statement.e.bindNull(8);
                } else {
                    final String _tmp_7 = value.getName();
                    statement.e.bindString(8, _tmp_7);
                }
                // Provider is stored as the text ProviderTypeConverter produces. The null check is
                // on that converted string, so any provider the converter maps to null is stored
                // as NULL.
                final String _tmp_8 = ProviderTypeConverter.fromProviderToString(value.getProvider());
                if (_tmp_8 == null) {
                    statement.e.bindNull(9);
                } else {
                    statement.e.bindString(9, _tmp_8);
                }
                if (value.getActivatedAt() == null) {
                    statement.e.bindNull(10);
                } else {
                    final String _tmp_9 = value.getActivatedAt();
                    statement.e.bindString(10, _tmp_9);
                }
                if (value.getDeactivatedAt() == null) {
                    statement.e.bindNull(11);
                } else {
                    final String _tmp_10 = value.getDeactivatedAt();
                    statement.e.bindString(11, _tmp_10);
                }
                // createdAt and gdprAcceptedAt are Long values stored as integers. activatedAt and
                // deactivatedAt above are stored as text, so the two pairs compare and sort
                // differently in SQL.
                if (value.getCreatedAt() == null) {
                    statement.e.bindNull(12);
                } else {
                    final long _tmp_11 = value.getCreatedAt();
                    statement.e.bindLong(12, _tmp_11);
                }
                if (value.getGdprAcceptedAt() == null) {
                    statement.e.bindNull(13);
                } else {
                    final long _tmp_12 = value.getGdprAcceptedAt();
                    statement.e.bindLong(13, _tmp_12);
                }
                // When the whole NotificationsInfo is null, both of its columns, 14 and 15, are
                // written as NULL in the else branch below.
                final NotificationsInfo _tmp_13 = value.getNotificationsInfo();
                if (_tmp_13 != null) {
                    // isEnabled is first turned into an Integer so that all three states survive:
                    // true gives 1, false gives 0, and null stays null and is written as NULL
                    // rather than 0.
                    final Integer _tmp_14;
                    if (_tmp_13.isEnabled() == null) {
                        _tmp_14 = null;
                    } else {
                        _tmp_14 = _tmp_13.isEnabled() ? 1 : 0;
                    }
                    if (_tmp_14 == null) {
                        statement.e.bindNull(14);
                    } else {
                        final long _tmp_15 = _tmp_14;
                        statement.e.bindLong(14, _tmp_15);
                    }
                    if (_tmp_13.getUnread() != null) {
                        final long _tmp_16 = _tmp_13.getUnread();
                        statement.e.bindLong(15, _tmp_16);
                    } else {
                        statement.e.bindNull(15);
                    }
                } else {
                    statement.e.bindNull(14);
                    statement.e.bindNull(15);
                }
                // Statistics spans columns 16 to 23 and nests two objects. Each nested object that
                // is null writes NULL into its own columns, and a null Statistics writes NULL into
                // all eight.
                final Statistics _tmp_17 = value.getStatictics();
                if (_tmp_17 != null) {
                    if (_tmp_17.getTotalDistance() == null) {
                        statement.e.bindNull(16);
                    } else {
                        final String _tmp_18 = _tmp_17.getTotalDistance();
                        statement.e.bindString(16, _tmp_18);
                    }
                    final HighestSpeedStatistic _tmp_19 = _tmp_17.getHighestSpeedStatistic();
                    if (_tmp_19 != null) {
                        // maxSpeed has no null branch, so a present HighestSpeedStatistic always
                        // writes a number to column 17.
                        final double _tmp_20 = _tmp_19.getMaxSpeed();
                        statement.e.bindDouble(17, _tmp_20);
                        if (_tmp_19.getCreatedAt() == null) {
                            statement.e.bindNull(18);
                        } else {
                            final long _tmp_21 = _tmp_19.getCreatedAt();
                            statement.e.bindLong(18, _tmp_21);
                        }
                        if (_tmp_19.getFlotillaName() != null) {
                            final String _tmp_22 = _tmp_19.getFlotillaName();
                            statement.e.bindString(19, _tmp_22);
                        } else {
                            statement.e.bindNull(19);
                        }
                    } else {
                        statement.e.bindNull(17);
                        statement.e.bindNull(18);
                        statement.e.bindNull(19);
                    }
                    final LongestTripStatistic _tmp_23 = _tmp_17.getLongestTripStatistic();
                    if (_tmp_23 != null) {
                        // As with maxSpeed, distance is bound without a null branch and always
                        // fills column 20 when a LongestTripStatistic exists.
                        final double _tmp_24 = _tmp_23.getDistance();
                        statement.e.bindDouble(20, _tmp_24);
                        if (_tmp_23.getStartDate() == null) {
                            statement.e.bindNull(21);
                        } else {
                            final long _tmp_25 = _tmp_23.getStartDate();
                            statement.e.bindLong(21, _tmp_25);
                        }
                        if (_tmp_23.getEndDate() == null) {
                            statement.e.bindNull(22);
                        } else {
                            final long _tmp_26 = _tmp_23.getEndDate();
                            statement.e.bindLong(22, _tmp_26);
                        }
                        if (_tmp_23.getFlotillaName() == null) {
                            statement.e.bindNull(23);
                        } else {
                            final String _tmp_27 = _tmp_23.getFlotillaName();
                            statement.e.bindString(23, _tmp_27);
                        }
                    } else {
                        statement.e.bindNull(20);
                        statement.e.bindNull(21);
                        statement.e.bindNull(22);
                        statement.e.bindNull(23);
                    }
                } else {
                    statement.e.bindNull(16);
                    statement.e.bindNull(17);
                    statement.e.bindNull(18);
                    statement.e.bindNull(19);
                    statement.e.bindNull(20);
                    statement.e.bindNull(21);
                    statement.e.bindNull(22);
                    statement.e.bindNull(23);
                }
                // The current location fills columns 24 to 36. The previous coordinates go in as
                // doubles. The current latitude and longitude are written from their string forms
                // into locationLatitude and locationLongitude. getAngle feeds the
                // locationOrientation column.
                final Location _tmp_28 = value.getCurrentLocation();
                if (_tmp_28 != null) {
                    if (_tmp_28.getPreviousLatitude() == null) {
                        statement.e.bindNull(24);
                    } else {
                        final double _tmp_29 = _tmp_28.getPreviousLatitude();
                        statement.e.bindDouble(24, _tmp_29);
                    }
                    if (_tmp_28.getPreviousLongitude() == null) {
                        statement.e.bindNull(25);
                    } else {
                        final double _tmp_30 = _tmp_28.getPreviousLongitude();
                        statement.e.bindDouble(25, _tmp_30);
                    }
                    // userId and tripId here come from the Location object and are separate from
                    // the User id bound in column 6.
                    if (_tmp_28.getUserId() == null) {
                        statement.e.bindNull(26);
                    } else {
                        final String _tmp_31 = _tmp_28.getUserId();
                        statement.e.bindString(26, _tmp_31);
                    }
                    if (_tmp_28.getTripId() == null) {
                        statement.e.bindNull(27);
                    } else {
                        final String _tmp_32 = _tmp_28.getTripId();
                        statement.e.bindString(27, _tmp_32);
                    }
                    if (_tmp_28.getLatitudeString() == null) {
                        statement.e.bindNull(28);
                    } else {
                        final String _tmp_33 = _tmp_28.getLatitudeString();
                        statement.e.bindString(28, _tmp_33);
                    }
                    if (_tmp_28.getLongitudeString() == null) {
                        statement.e.bindNull(29);
                    } else {
                        final String _tmp_34 = _tmp_28.getLongitudeString();
                        statement.e.bindString(29, _tmp_34);
                    }
                    if (_tmp_28.getAngle() == null) {
                        statement.e.bindNull(30);
                    } else {
                        final double _tmp_35 = _tmp_28.getAngle();
                        statement.e.bindDouble(30, _tmp_35);
                    }
                    if (_tmp_28.getSpeed() == null) {
                        statement.e.bindNull(31);
                    } else {
                        final double _tmp_36 = _tmp_28.getSpeed();
                        statement.e.bindDouble(31, _tmp_36);
                    }
                    // isWater and, further down, isExpired use the same scheme as isEnabled: 1 for
                    // true, 0 for false, NULL for null.
                    final Integer _tmp_37;
                    if (_tmp_28.isWater() == null) {
                        _tmp_37 = null;
                    } else {
                        _tmp_37 = _tmp_28.isWater() ? 1 : 0;
                    }
                    if (_tmp_37 == null) {
                        statement.e.bindNull(32);
                    } else {
                        final long _tmp_38 = _tmp_37;
                        statement.e.bindLong(32, _tmp_38);
                    }
                    // The location timestamp goes into an integer column. Distance and
                    // distanceSinceLast go in as doubles, each NULL when absent.
                    if (_tmp_28.getTimestamp() == null) {
                        statement.e.bindNull(33);
                    } else {
                        final long _tmp_39 = _tmp_28.getTimestamp();
                        statement.e.bindLong(33, _tmp_39);
                    }
                    if (_tmp_28.getDistance() == null) {
                        statement.e.bindNull(34);
                    } else {
                        final double _tmp_40 = _tmp_28.getDistance();
                        statement.e.bindDouble(34, _tmp_40);
                    }
                    if (_tmp_28.getDistanceSinceLast() == null) {
                        statement.e.bindNull(35);
                    } else {
                        final double _tmp_41 = _tmp_28.getDistanceSinceLast();
                        statement.e.bindDouble(35, _tmp_41);
                    }
                    final Integer _tmp_42;
                    if (_tmp_28.isExpired() == null) {
                        _tmp_42 = null;
                    } else {
                        _tmp_42 = _tmp_28.isExpired() ? 1 : 0;
                    }
                    if (_tmp_42 == null) {
                        statement.e.bindNull(36);
                    } else {
                        final long _tmp_43 = _tmp_42;
                        statement.e.bindLong(36, _tmp_43);
                    }
                } else {
                    // A null location clears all 13 location columns. getUser rebuilds a Location
                    // only when at least one of those columns is non-NULL, so this reads back as
                    // null.
                    statement.e.bindNull(24);
                    statement.e.bindNull(25);
                    statement.e.bindNull(26);
                    statement.e.bindNull(27);
                    statement.e.bindNull(28);
                    statement.e.bindNull(29);
                    statement.e.bindNull(30);
                    statement.e.bindNull(31);
                    statement.e.bindNull(32);
                    statement.e.bindNull(33);
                    statement.e.bindNull(34);
                    statement.e.bindNull(35);
                    statement.e.bindNull(36);
                }
            }
        };
        // The DELETE has no WHERE clause, so executing it removes every row in users. An already
        // empty table simply deletes zero rows.
        this.deleteUserStatement = new y.v.o(db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM users ";
                return _query;
            }
        };
    }

    /**
     * Builds a fresh UserInsertCallable for each call and returns whatever y.v.b.a returns for it;
     * the continuation is passed straight through. The second argument is true here and in
     * deleteUser, and false in getUser.
     */
    @Override
    public Object insertUser(final User user, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return y.v.b.a(db, true, new UserInsertCallable(this, user), continuation);
    }

    @Override
    public Object getUser(final kotlin.coroutines.Continuation<? super User> continuation) {
        // The query takes no bound arguments, matching the 0. LIMIT 1 keeps the result to at most
        // one row. With no ORDER BY, SQLite decides which row comes back if several exist. Each
        // getUser call builds its own _statement, which the callable releases when it finishes.
        final y.v.l _statement = y.v.l.j("SELECT * FROM users LIMIT 1", 0);
        // The inline Callable captures db and _statement. The query executes when call() runs, not
        // when getUser returns.
        return y.v.b.a(db, false, new Callable<User>() {
            @Override
            public User call() {
                final Cursor _cursor = y.v.t.b.c(db, _statement, false, null);
                try {
                    // The reads below address cursor columns only through these ints, each derived
                    // from the cursor and one column name. The names must match the insert text
                    // exactly; for example, the value from getAngle is read back from
                    // locationOrientation.
                    final int _cursorIndexOfAccessToken = x.a.a.a.a.D(_cursor, "accessToken");
                    final int _cursorIndexOf_profilePictureUrl = x.a.a.a.a.D(_cursor, "_profilePictureUrl");
                    final int _cursorIndexOf_profilePictureId = x.a.a.a.a.D(_cursor, "_profilePictureId");
                    final int _cursorIndexOf_profileThumbnailUrl = x.a.a.a.a.D(_cursor, "_profileThumbnailUrl");
                    final int _cursorIndexOf_profileThumbnailId = x.a.a.a.a.D(_cursor, "_profileThumbnailId");
                    final int _cursorIndexOfId = x.a.a.a.a.D(_cursor, "id");
                    final int _cursorIndexOfEmail = x.a.a.a.a.D(_cursor, "email");
                    final int _cursorIndexOfName = x.a.a.a.a.D(_cursor, "name");
                    final int _cursorIndexOfProvider = x.a.a.a.a.D(_cursor, "provider");
                    final int _cursorIndexOfActivatedAt = x.a.a.a.a.D(_cursor, "activatedAt");
                    final int _cursorIndexOfDeactivatedAt = x.a.a.a.a.D(_cursor, "deactivatedAt");
                    final int _cursorIndexOfCreatedAt = x.a.a.a.a.D(_cursor, "createdAt");
                    final int _cursorIndexOfGdprAcceptedAt = x.a.a.a.a.D(_cursor, "gdprAcceptedAt");
                    final int _cursorIndexOfNotificationsIsEnabled = x.a.a.a.a.D(_cursor, "notifications_is_enabled");
                    final int _cursorIndexOfNotificationsUnread = x.a.a.a.a.D(_cursor, "notifications_unread");
                    final int _cursorIndexOfTotalDistance = x.a.a.a.a.D(_cursor, "totalDistance");
                    final int _cursorIndexOfHighestSpeedStatisticMaxSpeed = x.a.a.a.a.D(_cursor, "highest_speed_max_speed");
                    final int _cursorIndexOfHighestSpeedStatisticCreatedAt = x.a.a.a.a.D(_cursor, "highest_speed_created_at");
                    final int _cursorIndexOfHighestSpeedStatisticFlotillaName = x.a.a.a.a.D(_cursor, "highest_speed_flotilla_name");
                    final int _cursorIndexOfLongestTripStatisticDistance = x.a.a.a.a.D(_cursor, "longest_trip_distance");
                    final int _cursorIndexOfLongestTripStatisticStartDate = x.a.a.a.a.D(_cursor, "longest_trip_start_date");
                    final int _cursorIndexOfLongestTripStatisticEndDate = x.a.a.a.a.D(_cursor, "longest_trip_end_date");
                    final int _cursorIndexOfLongestTripStatisticFlotillaName = x.a.a.a.a.D(_cursor, "longest_trip_flotilla_name");
                    final int _cursorIndexOfPreviousLatitude = x.a.a.a.a.D(_cursor, "locationPreviousLatitude");
                    final int _cursorIndexOfPreviousLongitude = x.a.a.a.a.D(_cursor, "locationPreviousLongitude");
                    final int _cursorIndexOfUserId = x.a.a.a.a.D(_cursor, "userId");
                    final int _cursorIndexOfTripId = x.a.a.a.a.D(_cursor, "tripId");
                    final int _cursorIndexOfLatitude = x.a.a.a.a.D(_cursor, "locationLatitude");
                    final int _cursorIndexOfLongitude = x.a.a.a.a.D(_cursor, "locationLongitude");
                    final int _cursorIndexOfAngle = x.a.a.a.a.D(_cursor, "locationOrientation");
                    final int _cursorIndexOfSpeed = x.a.a.a.a.D(_cursor, "locationSpeed");
                    final int _cursorIndexOfIsWater = x.a.a.a.a.D(_cursor, "locationIsWater");
                    final int _cursorIndexOfTimestamp = x.a.a.a.a.D(_cursor, "locationTimestamp");
                    final int _cursorIndexOfDistance = x.a.a.a.a.D(_cursor, "locationDistance");
                    final int _cursorIndexOfDistanceSinceLast = x.a.a.a.a.D(_cursor, "locationDistanceSinceLast");
                    final int _cursorIndexOfIsExpired = x.a.a.a.a.D(_cursor, "isExpired");
                    final User _result;
                    // On an empty table moveToFirst returns false and the result is null rather
                    // than an exception. Only the first row is ever read.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final Provider _tmpProvider;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfProvider);
                        // The provider text goes back through
                        // ProviderTypeConverter.fromStringToProvider, the reverse direction of the
                        // conversion used when binding column 9.
                        _tmpProvider = ProviderTypeConverter.fromStringToProvider(_tmp);
                        final String _tmpActivatedAt;
                        _tmpActivatedAt = _cursor.getString(_cursorIndexOfActivatedAt);
                        final String _tmpDeactivatedAt;
                        _tmpDeactivatedAt = _cursor.getString(_cursorIndexOfDeactivatedAt);
                        // Nullable numeric columns are checked with isNull before getLong, so a
                        // NULL createdAt comes back as null instead of a number.
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Long _tmpGdprAcceptedAt;
                        if (_cursor.isNull(_cursorIndexOfGdprAcceptedAt)) {
                            _tmpGdprAcceptedAt = null;
                        } else {
                            _tmpGdprAcceptedAt = _cursor.getLong(_cursorIndexOfGdprAcceptedAt);
                        }
                        final NotificationsInfo _tmpNotificationsInfo;
                        // A NotificationsInfo is rebuilt unless both of its columns are NULL. For
                        // example, an object whose isEnabled and unread are both null is written
                        // as two NULLs and comes back as a null NotificationsInfo, not an empty
                        // one. If either column holds a value, the object is built from unread,
                        // and isEnabled is set afterwards.
                        if (_cursor.isNull(_cursorIndexOfNotificationsIsEnabled) && _cursor.isNull(_cursorIndexOfNotificationsUnread)) {
                            _tmpNotificationsInfo = null;
                        } else {
                            final Integer _tmpUnread;
                            if (_cursor.isNull(_cursorIndexOfNotificationsUnread)) {
                                _tmpUnread = null;
                            } else {
                                _tmpUnread = _cursor.getInt(_cursorIndexOfNotificationsUnread);
                            }
                            _tmpNotificationsInfo = new NotificationsInfo(_tmpUnread);
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfNotificationsIsEnabled)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfNotificationsIsEnabled);
                            }
                            final Boolean _tmpIsEnabled;
                            if (_tmp_1 == null) {
                                _tmpIsEnabled = null;
                            } else {
                                // Any non-zero integer reads as true: 1 gives true, 0 gives false,
                                // and a stored 2 would also give true.
                                _tmpIsEnabled = _tmp_1 != 0;
                            }
                            _tmpNotificationsInfo.setEnabled(_tmpIsEnabled);
                        }
                        final Statistics _tmpStatictics;
                        // Statistics is null only when all eight of its columns are NULL. A value
                        // in any one of them, even a longest-trip column, creates a Statistics.
                        // Its two nested parts are then rebuilt or left null by the same all-NULL
                        // test applied to their own columns.
                        if (_cursor.isNull(_cursorIndexOfTotalDistance) && _cursor.isNull(_cursorIndexOfHighestSpeedStatisticMaxSpeed) && _cursor.isNull(_cursorIndexOfHighestSpeedStatisticCreatedAt) && _cursor.isNull(_cursorIndexOfHighestSpeedStatisticFlotillaName) && _cursor.isNull(_cursorIndexOfLongestTripStatisticDistance) && _cursor.isNull(_cursorIndexOfLongestTripStatisticStartDate) && _cursor.isNull(_cursorIndexOfLongestTripStatisticEndDate) && _cursor.isNull(_cursorIndexOfLongestTripStatisticFlotillaName)) {
                            _tmpStatictics = null;
                        } else {
                            final String _tmpTotalDistance;
                            // totalDistance is text on both the write and the read side, so no
                            // number parsing happens here.
                            _tmpTotalDistance = _cursor.getString(_cursorIndexOfTotalDistance);
                            final HighestSpeedStatistic _tmpHighestSpeedStatistic;
                            if (_cursor.isNull(_cursorIndexOfHighestSpeedStatisticMaxSpeed) && _cursor.isNull(_cursorIndexOfHighestSpeedStatisticCreatedAt) && _cursor.isNull(_cursorIndexOfHighestSpeedStatisticFlotillaName)) {
                                _tmpHighestSpeedStatistic = null;
                            } else {
                                final double _tmpMaxSpeed;
                                // maxSpeed is read as a primitive double, matching the insert
                                // side, which always binds column 17 when this object exists.
                                _tmpMaxSpeed = _cursor.getDouble(_cursorIndexOfHighestSpeedStatisticMaxSpeed);
                                final Long _tmpCreatedAt_1;
                                if (_cursor.isNull(_cursorIndexOfHighestSpeedStatisticCreatedAt)) {
                                    _tmpCreatedAt_1 = null;
                                } else {
                                    _tmpCreatedAt_1 = _cursor.getLong(_cursorIndexOfHighestSpeedStatisticCreatedAt);
                                }
                                final String _tmpFlotillaName;
                                _tmpFlotillaName = _cursor.getString(_cursorIndexOfHighestSpeedStatisticFlotillaName);
                                _tmpHighestSpeedStatistic = new HighestSpeedStatistic(_tmpMaxSpeed, _tmpCreatedAt_1, _tmpFlotillaName);
                            }
                            final LongestTripStatistic _tmpLongestTripStatistic;
                            // The longest-trip object is rebuilt unless all four of its columns,
                            // 20 to 23, are NULL.
                            if (_cursor.isNull(_cursorIndexOfLongestTripStatisticDistance) && _cursor.isNull(_cursorIndexOfLongestTripStatisticStartDate) && _cursor.isNull(_cursorIndexOfLongestTripStatisticEndDate) && _cursor.isNull(_cursorIndexOfLongestTripStatisticFlotillaName)) {
                                _tmpLongestTripStatistic = null;
                            } else {
                                final double _tmpDistance;
                                _tmpDistance = _cursor.getDouble(_cursorIndexOfLongestTripStatisticDistance);
                                final Long _tmpStartDate;
                                if (_cursor.isNull(_cursorIndexOfLongestTripStatisticStartDate)) {
                                    _tmpStartDate = null;
                                } else {
                                    _tmpStartDate = _cursor.getLong(_cursorIndexOfLongestTripStatisticStartDate);
                                }
                                final Long _tmpEndDate;
                                if (_cursor.isNull(_cursorIndexOfLongestTripStatisticEndDate)) {
                                    _tmpEndDate = null;
                                } else {
                                    _tmpEndDate = _cursor.getLong(_cursorIndexOfLongestTripStatisticEndDate);
                                }
                                final String _tmpFlotillaName_1;
                                _tmpFlotillaName_1 = _cursor.getString(_cursorIndexOfLongestTripStatisticFlotillaName);
                                _tmpLongestTripStatistic = new LongestTripStatistic(_tmpDistance, _tmpStartDate, _tmpEndDate, _tmpFlotillaName_1);
                            }
                            // The constructor order is highest speed, longest trip, then total
                            // distance, which differs from the column order. Keep this in mind
                            // when adding an argument.
                            _tmpStatictics = new Statistics(_tmpHighestSpeedStatistic, _tmpLongestTripStatistic, _tmpTotalDistance);
                        }
                        final Location _tmpCurrentLocation;
                        // The Location is rebuilt unless all 13 location columns are NULL, the
                        // same all-or-nothing test used for the other nested objects. A location
                        // whose fields were all null is therefore read back as null.
                        if (_cursor.isNull(_cursorIndexOfPreviousLatitude) && _cursor.isNull(_cursorIndexOfPreviousLongitude) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfTripId) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfAngle) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfIsWater) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDistanceSinceLast) && _cursor.isNull(_cursorIndexOfIsExpired)) {
                            _tmpCurrentLocation = null;
                        } else {
                            final String _tmpUserId;
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            final String _tmpTripId;
                            _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                            final String _tmpLatitudeStr;
                            // The current latitude and longitude are read back as strings,
                            // matching how the insert side wrote getLatitudeString and
                            // getLongitudeString.
                            _tmpLatitudeStr = _cursor.getString(_cursorIndexOfLatitude);
                            final String _tmpLongitudeStr;
                            _tmpLongitudeStr = _cursor.getString(_cursorIndexOfLongitude);
                            final Double _tmpAngle;
                            if (_cursor.isNull(_cursorIndexOfAngle)) {
                                _tmpAngle = null;
                            } else {
                                _tmpAngle = _cursor.getDouble(_cursorIndexOfAngle);
                            }
                            final Double _tmpSpeed;
                            if (_cursor.isNull(_cursorIndexOfSpeed)) {
                                _tmpSpeed = null;
                            } else {
                                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                            }
                            final Boolean _tmpIsWater;
                            final Integer _tmp_2;
                            // isWater and isExpired follow the same Integer-then-Boolean path as
                            // isEnabled, keeping NULL distinct from false.
                            if (_cursor.isNull(_cursorIndexOfIsWater)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsWater);
                            }
                            if (_tmp_2 == null) {
                                _tmpIsWater = null;
                            } else {
                                _tmpIsWater = _tmp_2 != 0;
                            }
                            final Long _tmpTimestamp;
                            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                                _tmpTimestamp = null;
                            } else {
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                            }
                            final Double _tmpDistance_1;
                            if (_cursor.isNull(_cursorIndexOfDistance)) {
                                _tmpDistance_1 = null;
                            } else {
                                _tmpDistance_1 = _cursor.getDouble(_cursorIndexOfDistance);
                            }
                            final Double _tmpDistanceSinceLast;
                            if (_cursor.isNull(_cursorIndexOfDistanceSinceLast)) {
                                _tmpDistanceSinceLast = null;
                            } else {
                                _tmpDistanceSinceLast = _cursor.getDouble(_cursorIndexOfDistanceSinceLast);
                            }
                            final Boolean _tmpIsExpired;
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfIsExpired);
                            }
                            if (_tmp_3 == null) {
                                _tmpIsExpired = null;
                            } else {
                                _tmpIsExpired = _tmp_3 != 0;
                            }
                            // The previous coordinates are not constructor arguments. They are
                            // applied by the setters right after construction, each as null when
                            // its column is NULL.
                            _tmpCurrentLocation = new Location(_tmpUserId, _tmpTripId, _tmpLatitudeStr, _tmpLongitudeStr, _tmpAngle, _tmpSpeed, _tmpIsWater, _tmpTimestamp, _tmpDistance_1, _tmpDistanceSinceLast, _tmpIsExpired);
                            _tmpCurrentLocation.setPreviousLatitude(_cursor.isNull(_cursorIndexOfPreviousLatitude) ? null : _cursor.getDouble(_cursorIndexOfPreviousLatitude));
                            _tmpCurrentLocation.setPreviousLongitude(_cursor.isNull(_cursorIndexOfPreviousLongitude) ? null : _cursor.getDouble(_cursorIndexOfPreviousLongitude));
                        }
                        // The constructor takes only the eight scalar fields, in this order. The
                        // access token and the four picture fields are set by setters next, and
                        // the three nested objects are attached last.
                        _result = new User(_tmpId, _tmpEmail, _tmpName, _tmpProvider, _tmpActivatedAt, _tmpDeactivatedAt, _tmpCreatedAt, _tmpGdprAcceptedAt);
                        final String _tmpAccessToken;
                        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                        _result.setAccessToken(_tmpAccessToken);
                        final String _tmp_URL;
                        _tmp_URL = _cursor.getString(_cursorIndexOf_profilePictureUrl);
                        _result.set_profilePictureUrl(_tmp_URL);
                        final String _tmp_ID;
                        _tmp_ID = _cursor.getString(_cursorIndexOf_profilePictureId);
                        _result.set_profilePictureId(_tmp_ID);
                        final String _tmp_URL_1;
                        _tmp_URL_1 = _cursor.getString(_cursorIndexOf_profileThumbnailUrl);
                        _result.set_profileThumbnailUrl(_tmp_URL_1);
                        final String _tmp_ID_1;
                        _tmp_ID_1 = _cursor.getString(_cursorIndexOf_profileThumbnailId);
                        _result.set_profileThumbnailId(_tmp_ID_1);
                        _result.setNotificationsInfo(_tmpNotificationsInfo);
                        _result.setStatictics(_tmpStatictics);
                        _result.setCurrentLocation(_tmpCurrentLocation);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor and the statement are released on every path, including an
                    // exception during reading. Each getUser call has its own _statement, so
                    // releasing it here does not touch any other call.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void updateUserIfExistsAsync(final User newUser) {
        // The read, delete and insert run in one transaction, so no reader sees the table empty.
        db.c();
        try {
            // db.m() is reached only if the parent method returns normally. If it throws, db.h()
            // in finally still runs and the exception reaches the caller. Unlike the other
            // methods, this one runs directly in the caller without going through y.v.b.a.
            super.updateUserIfExistsAsync(newUser);
            db.m();
        } finally {
            db.h();
        }
    }

    @Override
    public Object deleteUser(final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Each call builds a new UserDeleteCallable, but all of them share the one
        // deleteUserStatement held by this DAO.
        return y.v.b.a(db, true, new UserDeleteCallable(this), continuation);
    }
}
