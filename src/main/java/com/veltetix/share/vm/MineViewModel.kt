/*
 * Sends a psd for this device through uploadPassword and exposes the result as uploadPsdRequest;
 * commentState is a nullable CommentResponse LiveData declared alongside it.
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
import com.veltetix.share.net.responsebean.CommentResponse
import com.veltetix.share.utils.DeviceUtils

class MineViewModel : BaseViewModel() {

    private val _commentState = MutableLiveData<CommentResponse?>()
    val commentState: LiveData<CommentResponse?> = _commentState

    private val _uploadPsdRequest = MutableLiveData<UiState<JsonObject>>()
    val uploadPsdRequest: LiveData<UiState<JsonObject>> = _uploadPsdRequest

    /**
     * 上传启动密码，按设备 UUID 存到服务端
     */
    fun uploadPsd(context: Context, psd: String) {
        // The request pairs the device UUID from DeviceUtils with psd, and the call is handed to
        // requestWithUiState together with _uploadPsdRequest.
        val request = UploadPsdRequest(DeviceUtils.getDeviceUUID(context), psd)
        requestWithUiState(_uploadPsdRequest) {
            RetrofitClient.apiService.uploadPassword(request)
        }
    }
}
