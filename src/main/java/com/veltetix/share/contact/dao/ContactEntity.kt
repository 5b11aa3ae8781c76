/*
 * Room row type for the contacts table, mirroring Contact field for field.
 */
package com.veltetix.share.contact.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contacts")
data class ContactEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val nickname: String,
    val phone: String?,
    val wechat: String?,
    val qq: String?,
    val avatarPath: String?,
    val remark: String?,
)
