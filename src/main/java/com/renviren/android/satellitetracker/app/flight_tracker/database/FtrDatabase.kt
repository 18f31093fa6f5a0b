/*
 * Opens one shared Room database with airport, airline and country tables, seeded on first open
 * from a prebuilt file in the app assets. Callers get it through getDatabase and then one of the
 * three DAO getters.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse
import com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse
import com.renviren.android.satellitetracker.app.flight_tracker.models.country.CountryResponse
import dao.AirlineDao
import dao.AirportDao
import dao.CountryDao

@Database(
    entities = [
        AirportsResponse::class,
        AirlinesResponse::class,
        CountryResponse::class
    ],
    version = 2
)
abstract class FtrDatabase : RoomDatabase() {

    abstract fun getCountryDao(): CountryDao
    abstract fun getAirlineDao(): AirlineDao
    abstract fun getAirportDao(): AirportDao

    companion object {
        private var INSTANCE: FtrDatabase? = null

        /**
         * Synchronized on the companion so only one caller at a time can see INSTANCE as null and
         * build. Using the application context keeps the singleton from holding an Activity.
         */
        @Synchronized
        fun getDatabase(ctx: Context): FtrDatabase {
            return INSTANCE ?: Room.databaseBuilder(
                ctx.applicationContext,
                FtrDatabase::class.java,
                "flight_database"
            )
                .createFromAsset(DATA_BASE_ROOT_PATH_ASSET)
                .fallbackToDestructiveMigration()
                .build()
                .also {
                    INSTANCE = it
                }
        }
    }
}

/**
 * Asset-relative path of the prebuilt database that createFromAsset copies.
 */
const val DATA_BASE_ROOT_PATH_ASSET = "databases/flight_database.db"
