/*
 * Contact record used outside the database; an id of 0 marks one not yet stored.
 */
package com.veltetix.share.contact.dao

data class Contact(
    val id: Long = 0,
    val nickname: String,
    val phone: String?,
    val wechat: String?,
    val qq: String?,
    val avatarPath: String?,
    val remark: String?,
)
