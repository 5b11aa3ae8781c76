/*
 * Describes a VIP benefit row; checked defaults to false, prefKey to null, and vipTagRes to
 * R.drawable.img_vip.
 */
package com.veltetix.share.data

import com.kj.infinite.R

data class VipBenefitItem(
    val id: Int,
    val title: String,
    val sub: String,
    val iconRes: Int,
    val detail: String,
    val showSwitch: Boolean,
    val checked: Boolean = false,         // 开关初始状态
    val prefKey: String? = null,          // SP key
    val vipTagRes: Int = R.drawable.img_vip // VIP标签资源
)
