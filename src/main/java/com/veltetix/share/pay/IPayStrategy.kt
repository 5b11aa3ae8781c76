/*
 * Strategy contract that launches a payment request and reports its outcome through the callback.
 */
package com.veltetix.share.pay

interface IPayStrategy {
    fun pay(request: PayRequest, callback: (PayResult) -> Unit)
}
