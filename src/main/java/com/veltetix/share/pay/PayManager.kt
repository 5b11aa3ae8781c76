/*
 * Routes each payment request to a strategy chosen by its pay type.
 */
package com.veltetix.share.pay

import com.veltetix.share.pay.wxpay.WXPayStrategy

object PayManager {
    fun pay(request: PayRequest, callback: (PayResult) -> Unit) {
        // Because this `when` is used as an expression, it must cover every PayType, so a new enum
        // value won't compile until it is mapped here.
        val strategy: IPayStrategy = when (request.payType) {
            PayType.WECHAT -> WXPayStrategy()
            PayType.ALIPAY -> WXPayStrategy() // Alipay also uses the WeChat strategy
        }
        strategy.pay(request, callback)
    }
}
