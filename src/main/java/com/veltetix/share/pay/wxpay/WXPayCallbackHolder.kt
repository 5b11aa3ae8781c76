/*
 * Process-wide slot for one payment callback; each assignment replaces the previous.
 */
package com.veltetix.share.pay.wxpay

import com.veltetix.share.pay.PayResult

object WXPayCallbackHolder {
    var callback: ((PayResult) -> Unit)? = null
}
