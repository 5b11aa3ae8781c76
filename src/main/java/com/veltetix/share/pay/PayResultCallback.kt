/*
 * Listener for payment stages: launch, success with VIP info, pending, failure or user cancel.
 */
package com.veltetix.share.pay

interface PayResultCallback {
    fun onLaunchSuccess(orderId: String)
    fun onPaySuccess(vipInfo: VipInfo)
    fun onPayPending(orderInfo: OrderInfo)
    fun onPayFailed(orderInfo: OrderInfo)
    fun onUserCancel(msg: String? = null)
}
