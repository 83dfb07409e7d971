/*
 * Implements IqnDatabase for Room. createOpenHelper supplies the table SQL and the open and
 * migration callbacks, createInvalidationTracker watches the tables, and each DAO accessor builds
 * its DAO once, passing this database to its constructor. TABLES is the single list used for
 * dropping, clearing and change tracking, so a table must appear there as well as in
 * createAllTables to be cleared or observed. clearAllTables empties all tables in one transaction
 * and then compacts the file.
 */
package com.lordevel.iqnautics_android.data.sources.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ContactDao;
import app.data.dao.DisplayConfigDao;
import app.data.dao.LocationDao;
import app.data.dao.LocationDaoImpl;
import app.data.dao.MapLocationDao;
import app.data.dao.MapLocationDaoImpl;
import app.data.dao.MemberDao;
import app.data.dao.MemberDaoImpl;
import app.data.dao.NotificationDao;
import app.data.dao.NotificationDaoImpl;
import app.data.dao.TripDao;
import app.data.dao.TripDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

/**
 * The database Room instantiates for IqnDatabase: the eight tables the DAOs read and write, and one
 * DAO of each kind, made on first use. contactDao and mapLocationDao are filled in by
 * DatabaseViewModelFactory too, so they are public.
 */
public final class IqnDatabase_Impl extends IqnDatabase {
    /**
     * Names must match the CREATE TABLE statements; the invalidation tracker knows only these
     * tables, so observing a query on any other table fails.
     */
    private static final String[] TABLES = {"users", "trips", "members", "location", "notifications", "contacts", "display_configs", "map_location"};

    /**
     * Volatile so that a DAO assigned inside a synchronized block is seen fully built by threads
     * taking the unlocked fast path.
     */
    private volatile UserDao userDao;
    private volatile TripDao tripDao;
    private volatile MemberDao memberDao;
    private volatile LocationDao locationDao;
    private volatile NotificationDao notificationDao;
    private volatile DisplayConfigDao displayConfigDao;
    public volatile ContactDao contactDao;
    public volatile MapLocationDao mapLocationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version. RoomOpenHelper records the identity string given below in the
        // database file and refuses to open an existing file of the same version that carries a
        // different one.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // A user row embeds notification settings, statistics, personal bests and the last
                // location as prefixed columns; id is the only key and the only NOT NULL column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`accessToken` TEXT, `_profilePictureUrl` TEXT, `_profilePictureId` TEXT, `_profileThumbnailUrl` TEXT, `_profileThumbnailId` TEXT, `id` TEXT NOT NULL, `email` TEXT, `name` TEXT, `provider` TEXT, `activatedAt` TEXT, `deactivatedAt` TEXT, `createdAt` INTEGER, `gdprAcceptedAt` INTEGER, `notifications_is_enabled` INTEGER, `notifications_unread` INTEGER, `totalDistance` TEXT, `highest_speed_max_speed` REAL, `highest_speed_created_at` INTEGER, `highest_speed_flotilla_name` TEXT, `longest_trip_distance` REAL, `longest_trip_start_date` INTEGER, `longest_trip_end_date` INTEGER, `longest_trip_flotilla_name` TEXT, `locationPreviousLatitude` REAL, `locationPreviousLongitude` REAL, `userId` TEXT, `tripId` TEXT, `locationLatitude` TEXT, `locationLongitude` TEXT, `locationOrientation` REAL, `locationSpeed` REAL, `locationIsWater` INTEGER, `locationTimestamp` INTEGER, `locationDistance` REAL, `locationDistanceSinceLast` REAL, `isExpired` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `trips` (`isCurrent` INTEGER NOT NULL, `isMyTrip` INTEGER NOT NULL, `id` TEXT NOT NULL, `ownerId` TEXT, `name` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The key pairs id with fkTripId, so the same person can be stored once for each
                // trip they belong to.
                db.execSQL("CREATE TABLE IF NOT EXISTS `members` (`fkTripId` TEXT NOT NULL, `hasAccepted` INTEGER NOT NULL, `isLeader` INTEGER NOT NULL, `id` TEXT NOT NULL, `email` TEXT, `name` TEXT, `provider` TEXT, `profilePictureUrl` TEXT, `profilePictureId` TEXT, `profilePictureThumbnailUrl` TEXT, `profilePictureThumbnailId` TEXT, `invitedAt` INTEGER, `activatedAt` INTEGER, `deactivatedAt` INTEGER, `createdAt` INTEGER, `gdprAcceptedAt` INTEGER, `isExpired` INTEGER, PRIMARY KEY(`id`, `fkTripId`))");
                // Keyed by userId alone, so there is at most one location row per user.
                db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`locationPreviousLatitude` REAL, `locationPreviousLongitude` REAL, `userId` TEXT NOT NULL, `tripId` TEXT, `locationLatitude` TEXT, `locationLongitude` TEXT, `locationOrientation` REAL, `locationSpeed` REAL, `locationIsWater` INTEGER, `locationTimestamp` INTEGER, `locationDistance` REAL, `locationDistanceSinceLast` REAL, `isExpired` INTEGER, PRIMARY KEY(`userId`))");
                // Keyed by timestamp, so two notifications with the same timestamp share one key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`overlappingTrips` TEXT, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `userName` TEXT, `userAvatar` TEXT, `tripId` TEXT, `tripName` TEXT, `tripStartDate` INTEGER NOT NULL, `tripEndDate` INTEGER NOT NULL, `oldTripName` TEXT, `oldTripStartDate` INTEGER, `oldTripEndDate` INTEGER, `isRead` INTEGER NOT NULL, `hasAccepted` INTEGER, `invitationId` TEXT, `message` TEXT, PRIMARY KEY(`timestamp`))");
                // matchQuery holds the lower-case "name email" text built in Contact. Contacts are
                // keyed by email, so a phone contact and a backend user with the same email share
                // a key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`matchQuery` TEXT, `email` TEXT NOT NULL, `name` TEXT, `isLocal` INTEGER NOT NULL, `localContactId` INTEGER, `avatarUrl` TEXT, PRIMARY KEY(`email`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `display_configs` (`key` INTEGER NOT NULL, `hasInternet` INTEGER NOT NULL, `hasGps` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                // Keyed by both coordinates, so there is one row per exact latitude and longitude
                // pair.
                db.execSQL("CREATE TABLE IF NOT EXISTS `map_location` (`timestamp` INTEGER, `name` TEXT, `description` TEXT, `latitudeValue` REAL NOT NULL, `longitudeValue` REAL NOT NULL, PRIMARY KEY(`latitudeValue`, `longitudeValue`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it rebuilds the file through destructive migration, before
                // createAllTables.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks holds the callbacks added on the builder, such as
                // IqnDatabaseCallback; onCreate runs only when the file is first created.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is recorded and change tracking set up before any callback runs, so
                // a callback that queries sees a tracked, usable database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "iqn-schema-1", "iqn-schema-1");
        // The file name comes from the builder, iqn_database, and the helper factory from the
        // configuration.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // The builder in IqnDatabase does not allow main-thread queries, so this throws when
        // called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction: if one throws, none of the tables is emptied.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even after a failed delete. The transaction ends first, then
            // the checkpoint copies the write-ahead log into the main file. VACUUM, which SQLite
            // refuses inside a transaction, runs only when no outer transaction is still open.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The first check skips the lock once the DAO exists; the check inside the lock makes two
     * threads racing on first use share one UserDaoImpl. The other accessors follow the same
     * pattern.
     */
    @Override
    public UserDao userDao() {
        if (userDao != null) {
            return userDao;
        }
        synchronized (this) {
            if (userDao == null) {
                userDao = new UserDaoImpl(this);
            }
            return userDao;
        }
    }

    @Override
    public TripDao tripDao() {
        if (tripDao != null) {
            return tripDao;
        }
        synchronized (this) {
            if (tripDao == null) {
                tripDao = new TripDaoImpl(this);
            }
            return tripDao;
        }
    }

    @Override
    public MemberDao memberDao() {
        if (memberDao != null) {
            return memberDao;
        }
        synchronized (this) {
            if (memberDao == null) {
                memberDao = new MemberDaoImpl(this);
            }
            return memberDao;
        }
    }

    @Override
    public LocationDao locationDao() {
        if (locationDao != null) {
            return locationDao;
        }
        synchronized (this) {
            if (locationDao == null) {
                locationDao = new LocationDaoImpl(this);
            }
            return locationDao;
        }
    }

    @Override
    public NotificationDao notificationDao() {
        if (notificationDao != null) {
            return notificationDao;
        }
        synchronized (this) {
            if (notificationDao == null) {
                notificationDao = new NotificationDaoImpl(this);
            }
            return notificationDao;
        }
    }

    @Override
    public DisplayConfigDao displayConfigDao() {
        if (displayConfigDao != null) {
            return displayConfigDao;
        }
        synchronized (this) {
            if (displayConfigDao == null) {
                displayConfigDao = new DisplayConfigDao(this);
            }
            return displayConfigDao;
        }
    }

    @Override
    public MapLocationDao mapLocationDao() {
        // A DAO already placed in this public field is returned as it is; only a null field leads
        // to a new MapLocationDaoImpl.
        if (mapLocationDao != null) {
            return mapLocationDao;
        }
        synchronized (this) {
            if (mapLocationDao == null) {
                mapLocationDao = new MapLocationDaoImpl(this);
            }
            return mapLocationDao;
        }
    }
}
