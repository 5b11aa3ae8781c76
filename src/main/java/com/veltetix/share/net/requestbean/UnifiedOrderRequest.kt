package com.veltetix.share.net.requestbean

// amount 以分为单位
data class UnifiedOrderRequest(
    val amount: Int,
    val orderId: String,
    val payType: String,
    val subject: String,
    val uuid: String
)
