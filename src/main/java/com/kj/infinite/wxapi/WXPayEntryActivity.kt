/*
 * Receives pay responses through the WeChat SDK and turns each into a PayResult before closing.
 * onCreate and onNewIntent both pass the current intent to api.handleIntent, which calls onResp
 * for a response.
 */
package com.kj.infinite.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.veltetix.share.pay.PayResult
import com.veltetix.share.pay.wxpay.WXPayCallbackHolder

/**
 * WeChat returns the pay result here; it goes to the callback that WXPayStrategy stored.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading a result needs no app id.
        api = WXAPIFactory.createWXAPI(this, null)
        // When handleIntent returns false, the activity finishes at once; it sets no content view
        // and has nothing to show.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Success means errCode equals ERR_OK. With no callback stored, the result is dropped, but
        // the activity still finishes.
        WXPayCallbackHolder.callback?.invoke(
            PayResult(resp.errCode == BaseResp.ErrCode.ERR_OK, resp.errStr, resp.errCode)
        )
        finish()
    }
}
