/*
 * Holds a VIP flag together with its end time and type, both as strings.
 */
package com.veltetix.share.net.responsebean

data class UserInfo(
    val vip: Boolean,
    val vipEndTime: String,
    val vipType: String
)
