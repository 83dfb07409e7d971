/*
 * Declares the DAO accessors Room implements for this database and builds the database lazily in
 * getInstance. locationsDao and notificationsDao return the same DAOs as locationDao and
 * notificationDao.
 */
package com.lordevel.iqnautics_android.data.sources.local.database

import android.content.Context
import androidx.room.Room
import app.data.dao.DisplayConfigDao
import app.data.dao.LocationDao
import app.data.dao.MapLocationDao
import app.data.dao.MemberDao
import app.data.dao.NotificationDao
import app.data.dao.TripDao
import app.data.dao.UserDao

/**
 * The app's Room database. IqnDatabase_Impl creates the tables and the DAOs; there is one instance
 * per process.
 */
abstract class IqnDatabase : y.v.j() {
    abstract fun userDao(): UserDao

    abstract fun tripDao(): TripDao

    abstract fun memberDao(): MemberDao

    abstract fun locationDao(): LocationDao

    fun locationsDao(): LocationDao = locationDao()

    fun membershipDao(): LocationDao = locationDao()

    abstract fun notificationDao(): NotificationDao

    fun notificationsDao(): NotificationDao = notificationDao()

    abstract fun displayConfigDao(): DisplayConfigDao

    abstract fun mapLocationDao(): MapLocationDao

    companion object {
        private const val NAME = "iqn_database"

        @Volatile
        private var instance: IqnDatabase? = null

        fun getInstance(context: Context): IqnDatabase =
            instance ?: synchronized(this) {
                // The application context keeps the database from holding an Activity. With
                // destructive fallback, a version change that has no migration drops and recreates
                // every table, losing the stored rows.
                instance ?: Room.databaseBuilder(context.applicationContext, IqnDatabase::class.java, NAME)
                    .addCallback(IqnDatabaseCallback())
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
