/*
 * Starts a WeChat payment from the order parameters in a PayRequest. pay requires an appid, then
 * creates and registers a WeChat API object for it, copies the remaining keys into a PayReq, sends
 * it, and then stores the callback in WXPayCallbackHolder.
 */
package com.veltetix.share.pay.wxpay

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.veltetix.share.MyApp
import com.veltetix.share.pay.IPayStrategy
import com.veltetix.share.pay.PayRequest
import com.veltetix.share.pay.PayResult

class WXPayStrategy : IPayStrategy {
    override fun pay(request: PayRequest, callback: (PayResult) -> Unit) {
        val appId = request.params["appid"]
        // Without appid, the callback fires at once with the failure code "appid_missing" and
        // nothing is sent.
        if (appId == null) {
            callback(PayResult(false, "appid_missing"))
            return
        }
        val wxapi = WXAPIFactory.createWXAPI(MyApp.app, appId).apply {
            registerApp(appId)
        }
        val payReq = PayReq().apply {
            this.appId = appId
            // A missing key leaves the field null.
            partnerId = request.params["partnerid"]
            prepayId = request.params["prepayid"]
            nonceStr = request.params["noncestr"]
            timeStamp = request.params["timestamp"]
            packageValue = request.params["package"]
            sign = request.params["sign"]
        }
        wxapi.sendReq(payReq)
        // 保存回调，供支付结果返回时调用
        WXPayCallbackHolder.callback = callback
    }
}
