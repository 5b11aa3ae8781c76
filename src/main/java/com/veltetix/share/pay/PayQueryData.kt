/*
 * Result of an order query, pairing optional order details with optional VIP details.
 */
package com.veltetix.share.pay

data class PayQueryData(
    val orderInfo: OrderInfo?,
    val vipInfo: VipInfo?
)
