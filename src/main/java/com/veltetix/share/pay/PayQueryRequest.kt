/*
 * Parameters for an order query: the order id plus a uuid.
 */
package com.veltetix.share.pay

data class PayQueryRequest(
    val orderId: String,
    val uuid: String
)
