/*
 * Room database in contact.db that holds the contacts table; getInstance creates it on the first
 * call and returns the same instance after that.
 */
package com.veltetix.share.contact.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [ContactEntity::class],
    version = 1,
    exportSchema = false,

)
abstract class ContactDatabase : RoomDatabase() {

    abstract fun contactDao(): ContactDao

    companion object {
        @Volatile
        private var INSTANCE: ContactDatabase? = null

        fun getInstance(context: Context): ContactDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock, so threads that race past the first check still
                // build only one database.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    ContactDatabase::class.java,
                    "contact.db",
                ).build().also { INSTANCE = it }
            }
    }
}
