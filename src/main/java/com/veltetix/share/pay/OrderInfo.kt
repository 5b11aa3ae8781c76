/*
 * Order state record holding the id, pay type, amount and status, with optional failure details
 * and finish time.
 */
package com.veltetix.share.pay

data class OrderInfo(
    val orderId: String,
    val transactionId: String?,
    val payType: String,
    val subject: String,
    val amount: Int,
    val orderStatus: String,
    val failReasonCode: String?,
    val failReasonMsg: String?,
    val payFinishTime: String?
)
