/*
 * Holds one plan; desc and oldPrice may be null, and both flags default to false.
 */
package com.veltetix.share.vip

data class VipPlan(
    val id: Int,
    val title: String,
    val desc: String? = null,
    val price: Double,
    val oldPrice: Double? = null,
    val isAutoRenew: Boolean = false,
    val isMostPopular: Boolean = false
)
