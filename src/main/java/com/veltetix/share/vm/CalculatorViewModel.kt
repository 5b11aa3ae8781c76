/*
 * Declares UiState LiveData pairs typed for UserInfo and UpdateResponse, plus a private one for a
 * JsonObject result. uploadPsd builds an UploadPsdRequest from the device UUID and hands the
 * uploadPassword call to requestWithUiState along with _uploadPsdRequest.
 */
package com.veltetix.share.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.base.UiState
import com.veltetix.share.net.RetrofitClient
import com.veltetix.share.net.requestbean.UploadPsdRequest
import com.veltetix.share.net.responsebean.UpdateResponse
import com.veltetix.share.net.responsebean.UserInfo
import com.veltetix.share.utils.DeviceUtils

class CalculatorViewModel : BaseViewModel() {

    private val _submitDeviceRequest = MutableLiveData<UiState<UserInfo>>()
    val submitDeviceRequest: LiveData<UiState<UserInfo>> = _submitDeviceRequest

    private val _checkUpdateRequest = MutableLiveData<UiState<UpdateResponse>>()
    val checkUpdateRequest: LiveData<UiState<UpdateResponse>> = _checkUpdateRequest

    private val _uploadPsdRequest = MutableLiveData<UiState<JsonObject>>()

    /**
     * 上传启动码，按设备 UUID 存到服务端
     */
    fun uploadPsd(context: Context, psd: String) {
        // The UUID is read at call time from the passed context, so the request is keyed to this
        // device.
        val request = UploadPsdRequest(DeviceUtils.getDeviceUUID(context), psd)
        requestWithUiState(_uploadPsdRequest) {
            RetrofitClient.apiService.uploadPassword(request)
        }
    }
}
