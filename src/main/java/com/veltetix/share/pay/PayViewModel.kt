/*
 * Runs the payment network calls and carries their results and payment events to the UI. Each
 * request method builds a request body and hands its API call, with the matching MutableLiveData,
 * to requestWithUiState, while observers read the paired read-only LiveData.
 */
package com.veltetix.share.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.base.UiState
import com.veltetix.share.net.RetrofitClient
import com.veltetix.share.net.requestbean.UnifiedOrderRequest

class PayViewModel : BaseViewModel() {
    val _unifiedOrderResult = MutableLiveData<UiState<Map<String, String>>>()
    val unifiedOrderResult: LiveData<UiState<Map<String, String>>> = _unifiedOrderResult
    val _payQueryResult = MutableLiveData<UiState<PayQueryData>>()
    val payQueryResult: LiveData<UiState<PayQueryData>> = _payQueryResult

    fun createWxOrder(orderId: String, subject: String, amount: Int, uuid: String) {
        // Arguments are positional, so their order must follow UnifiedOrderRequest's constructor,
        // and the channel is always "WECHAT".
        val req = UnifiedOrderRequest(amount, orderId, "WECHAT", subject, uuid)
        requestWithUiState(_unifiedOrderResult) {
            RetrofitClient.apiService.unifiedOrder(req)
        }
    }

    fun queryPayResult(outTradeNo: String, uuid: String) {
        val req = PayQueryRequest(outTradeNo, uuid)
        requestWithUiState(_payQueryResult) {
            RetrofitClient.apiService.payQuery(req)
        }
    }

    // 支付事件，以 Event 包装后投递
    private val _payEvent = MutableLiveData<Event<PayEvent>>()
    val payEvent: LiveData<Event<PayEvent>> = _payEvent
    fun postPayEvent(event: PayEvent) {
        // postValue works from any thread, and if several posts arrive before dispatch, observers
        // see only the last.
        _payEvent.postValue(Event(event))
    }
}
