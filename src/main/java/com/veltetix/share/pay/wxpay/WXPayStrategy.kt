package com.veltetix.share.pay.wxpay

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.veltetix.share.MyApp
import com.veltetix.share.pay.IPayStrategy
import com.veltetix.share.pay.PayRequest
import com.veltetix.share.pay.PayResult

class WXPayStrategy : IPayStrategy {
    override fun pay(request: PayRequest, callback: (PayResult) -> Unit) {
        val appId = request.params["appid"] as String?
        if (appId == null) {
            // A missing appid fails at once. The SDK is not called and no callback is stored.
            callback(PayResult(false, "appid_missing"))
            return
        }
        val wxapi = WXAPIFactory.createWXAPI(MyApp.app, appId).apply {
            registerApp(appId)
        }
        val payReq = PayReq().apply {
            this.appId = appId
            // A missing key leaves the field null, but a present value that is not a String throws
            // ClassCastException.
            partnerId = request.params["partnerid"] as String?
            prepayId = request.params["prepayid"] as String?
            nonceStr = request.params["noncestr"] as String?
            timeStamp = request.params["timestamp"] as String?
            packageValue = request.params["package"] as String?
            sign = request.params["sign"] as String?
        }
        // The callback is stored after sendReq and replaces any earlier one. A payment started
        // before the previous one returns takes over its result.
        wxapi.sendReq(payReq)
        // 保存回调，供支付结果返回时调用
        WXPayCallbackHolder.callback = callback
    }
}
