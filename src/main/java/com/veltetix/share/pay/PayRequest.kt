/*
 * A payment to launch: its type plus string key-value parameters passed to the strategy.
 */
package com.veltetix.share.pay

data class PayRequest(
    val payType: PayType,
    val params: Map<String, String>
)
