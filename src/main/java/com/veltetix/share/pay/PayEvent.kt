/*
 * Sealed set of payment-flow outcomes (VIP opened, pending or failed), each tagged with an
 * optional order id.
 */
package com.veltetix.share.pay

/**
 * 支付流程中的事件。
 */
sealed class PayEvent {
    data class VipOpened(
        val vipName: String?,
        val orderId: String?,
    ) : PayEvent()

    data class Pending(val orderId: String?) : PayEvent()

    data class Failed(
        val msg: String,
        val orderId: String?,
    ) : PayEvent()
}
