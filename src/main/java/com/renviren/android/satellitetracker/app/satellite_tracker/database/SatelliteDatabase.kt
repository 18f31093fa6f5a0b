/*
 * Hands out one lazily built Room database for the whole process, created from the application
 * context rather than the caller's own context.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.database

import android.content.Context
import dao.SatelliteDao
import kotlinx.coroutines.CoroutineScope
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's database, created once and shared as a single instance.
 */
abstract class SatelliteDatabase : RoomDatabase() {
    abstract fun getDao(): SatelliteDao

    companion object {
        private var instance: SatelliteDatabase? = null

        @Synchronized
        fun getDatabase(ctx: Context, scope: CoroutineScope): SatelliteDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    ctx.applicationContext,
                    SatelliteDatabase::class.java,
                    "satellite_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
}
