/*
 * Declares the Room database that holds the eventLogs and boltEventLogs tables, and hands out one
 * shared instance per process. Converters turns each BoltAppLog field into JSON text for storage.
 * getInstance builds the database lazily through buildDatabase, which registers the version 1 to 2
 * migration. Callers then reach each table through its DAO accessor.
 */
package com.mirivo.log.storage.database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mirivo.log.storage.database.dao.BoltEventLogDao
import com.mirivo.log.storage.database.dao.EventLogDao
import com.mirivo.log.storage.database.data.BoltEventLog
import com.mirivo.log.storage.database.data.EventLog

@Database(entities = [EventLog::class, BoltEventLog::class], version = 2, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase(){
    companion object {
        private const val DATABASE_NAME = "bolt-logs-db"
        /**
         * Volatile so that a thread skipping the lock in getInstance still sees an instance
         * written by another thread.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Moves version 1 to version 2 by dropping the eventLogs table and creating it again in its
         * version 2 form, so its rows are discarded rather than copied.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE 'eventLogs'")
                database.execSQL("CREATE TABLE IF NOT EXISTS `eventLogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT NOT NULL, `createdAt` TEXT, `retryCount` INTEGER NOT NULL)")
               Log.d("VROM","Migration")
            }
        }

        /**
         * Double-checked locking: the outer check avoids locking once the database is built, and
         * the inner check stops two threads that both saw null from each building a database.
         */
        fun getInstance(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(this) {
                    if (instance==null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * Opens or creates the file named by DATABASE_NAME; Room runs MIGRATION_1_2 on a version 1
         * file before first use.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java, DATABASE_NAME
            ).addMigrations(MIGRATION_1_2).addCallback(object : Callback(){

            }).build()
        }
    }

    abstract fun logDao(): EventLogDao

    abstract fun boltLogDao() : BoltEventLogDao
}
