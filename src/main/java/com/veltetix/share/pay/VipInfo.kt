/*
 * VIP membership state; every field except vipOpened is nullable.
 */
package com.veltetix.share.pay

data class VipInfo(
    val vipOpened: Boolean,
    val vipType: String?,
    val vipName: String?,
    val vipStartTime: String?,
    val vipExpireTime: String?
)
