/*
 * Holds the contact edit form as one immutable snapshot; empty strings mean absent optional
 * fields, except avatarPath, which uses null.
 */
package com.veltetix.share.contact

data class ContactEditUiState(
    val isEditMode:    Boolean = false,
    val contactId:     Long    = 0L,
    val nickname:      String  = "",
    val phone:         String  = "",
    val wechat:        String  = "",
    val qq:            String  = "",
    val remark:        String  = "",
    val avatarPath:    String? = null
)
