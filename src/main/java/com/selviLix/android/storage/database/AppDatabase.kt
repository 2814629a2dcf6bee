/*
 * Defines the Room database that holds four entity tables, and hands out one shared instance per
 * process. getInstance builds it on first use under the file name bolt-db and registers every step
 * from version 1 to 5, so an older database file is upgraded in place instead of failing to open.
 * Each DAO is obtained from that single instance.
 */
package com.selviLix.android.storage.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.selviLix.android.storage.database.bleFailedEvents.dao.BleBookingFailedEventsDao
import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingFailedEventType
import com.selviLix.android.storage.database.dao.ChargerBookingEventsDao
import com.selviLix.android.storage.database.dao.ChargerLogsDao
import com.selviLix.android.storage.database.data.ChargerBookingEvents
import com.selviLix.android.storage.database.data.ChargerLog
import com.selviLix.android.storage.database.pendingFeedback.dao.PendingFeedbackBookingDao
import com.selviLix.android.storage.database.pendingFeedback.data.PendingFeedbackBooking

/**
 * Raising the version needs a matching Migration added in buildDatabase, otherwise opening an
 * older file throws.
 */
@Database(
    entities = [ChargerLog::class, ChargerBookingEvents::class, BleBookingFailedEventType::class, PendingFeedbackBooking::class],
    version = 5
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bleBookingFailedEventsDao(): BleBookingFailedEventsDao
    abstract fun chargerBookingEventsDao(): ChargerBookingEventsDao
    abstract fun chargerLogsDao(): ChargerLogsDao
    abstract fun pendingFeedbackBookingDao(): PendingFeedbackBookingDao

    companion object {
        /**
         * Volatile makes an instance written under the lock visible to threads reading it outside
         * the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the second null check inside synchronized stops two threads
            // that both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "bolt-db"
            ).addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5
                )
                .addCallback(object : Callback() {})
                .build()
        }

        // Schema migrations, one per version step
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE chargerLogs ADD COLUMN logType TEXT")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Column types and NOT NULL flags must match the BleBookingFailedEventType entity,
                // because Room checks the schema after migrating; the Boolean field is stored as
                // INTEGER 0 or 1.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ble_booking_events` (`bookingId` TEXT NOT NULL, `energyConsumed` REAL NOT NULL, `isBleChargerStateChangedToCharging` INTEGER NOT NULL DEFAULT(0), `bookingEndTime` TEXT NOT NULL, `events` TEXT, PRIMARY KEY(`bookingId`))"
                )
            }
        }
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both new columns are nullable TEXT, so existing rows simply get null in them.
                database.execSQL("ALTER TABLE chargerLogs ADD COLUMN chargerId TEXT")
                database.execSQL("ALTER TABLE chargerLogs ADD COLUMN firmware TEXT")
            }
        }
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates the table for PendingFeedbackBooking with a TEXT primary key and an
                // INTEGER createdAt.
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `pending_feedback_bookings` (
    `id` TEXT NOT NULL,
    `createdAt` INTEGER NOT NULL, 
    PRIMARY KEY(`id`)
)"""
                )
            }
        }
    }
}
