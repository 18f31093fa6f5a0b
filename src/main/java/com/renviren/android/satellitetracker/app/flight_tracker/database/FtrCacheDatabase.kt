/*
 * Provides one lazily built Room database holding ApiCacheEntry rows, reached through getDatabase
 * and then getCacheDao; the first call builds and stores the instance, and later calls return it.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.ApiCacheDao
import dao.ApiCacheEntry

@Database(entities = [ApiCacheEntry::class], version = 1)
abstract class FtrCacheDatabase: RoomDatabase() {
    abstract fun getCacheDao(): ApiCacheDao

    companion object {
        private var instance: FtrCacheDatabase? = null
        /**
         * Locks on the companion so that concurrent first calls build only one database.
         */
        @Synchronized
        fun getDatabase(ctx: android.content.Context): FtrCacheDatabase {
            return instance ?: Room.databaseBuilder(
                ctx.applicationContext,
                FtrCacheDatabase::class.java,
                "flight_api_cache"
            )
                .fallbackToDestructiveMigration()
                .build()
                .also {
                    instance = it
                }
        }
    }
}
