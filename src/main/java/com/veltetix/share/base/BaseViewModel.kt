package com.veltetix.share.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltetix.share.net.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    // 公共 Toast，BaseActivity / BaseFragment 统一弹出
    private val _toastEvent = MutableLiveData<String>()
    val toastEvent: LiveData<String> = _toastEvent

    // 页面全局状态，BaseActivity 据此显示 / 隐藏加载弹窗
    protected val _uiState = MutableLiveData<UiState<*>>()
    val uiState: LiveData<UiState<*>> = _uiState

    /**
     * postValue, so it may be called from any thread.
     */
    fun showToast(msg: String) {
        _toastEvent.postValue(msg)
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(block = block)
    }

    /**
     * Posts Loading, then Success when the server answers code 200 with data, otherwise Failure
     * with the server's code and message (-1 when the request itself fails).
     */
    fun <T> requestWithUiState(target: MutableLiveData<UiState<T>>, block: suspend () -> ApiResponse<T>) {
        viewModelScope.launch {
            target.value = UiState.Loading
            // Only the request is guarded: a fault in an observer is not turned into a Failure.
            target.value = try {
                val response = block()
                val data = response.data
                if (response.isSuccess() && data != null) {
                    UiState.Success(data, response.message)
                } else {
                    UiState.Failure(response.code, response.message)
                }
            } catch (e: Exception) {
                UiState.Failure(-1, e.message ?: "网络异常，请稍后重试")
            }
        }
    }
}
