/*
 * Room data-access interface for the contacts table; ContactRepository calls it with entities
 * converted from Contact models.
 */
package com.veltetix.share.contact.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ContactDao {
    /**
     * Returns the row id Room generated for the new row.
     */
    @Insert
    suspend fun insert(contact: ContactEntity): Long

    @Update
    suspend fun update(contact: ContactEntity)

    @Delete
    suspend fun delete(contact: ContactEntity)

    @Query("SELECT * FROM contacts ORDER BY id ASC")
    suspend fun getAll(): List<ContactEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM contacts WHERE id = :id")
    suspend fun getById(id: Long): ContactEntity?
}
