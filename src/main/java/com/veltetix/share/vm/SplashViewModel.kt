/*
 * Gathers device and app-version data for two network calls and exposes each call's progress as
 * LiveData of UiState. submitDevice builds a DeviceReportRequest from a stored version name, a
 * device id, the model and the OS release, saves the id locally, then runs the report through
 * requestWithUiState. checkUpdate sends the installed version code to the update endpoint in the
 * same way. The two calls share no state and can run in either order.
 */
package com.veltetix.share.vm

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.veltetix.share.MyApp
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.base.UiState
import com.veltetix.share.net.RetrofitClient
import com.veltetix.share.net.requestbean.DeviceReportRequest
import com.veltetix.share.net.requestbean.UpdateRequest
import com.veltetix.share.net.responsebean.UpdateResponse
import com.veltetix.share.net.responsebean.UserInfo
import com.veltetix.share.utils.Constant
import com.veltetix.share.utils.DeviceUtils
import com.veltetix.share.utils.SecureSpHelper

class SplashViewModel : BaseViewModel() {
    private val _submitDeviceRequest = MutableLiveData<UiState<UserInfo>>()
    val submitDeviceRequest: LiveData<UiState<UserInfo>> = _submitDeviceRequest
    fun submitDevice(context: Context) {
        // Falls back to "1.0.7" when no version name is stored; the !! throws if the result is
        // null.
        val version= SecureSpHelper.getString(
            Constant.APP_VERSION_NAME,
            "1.0.7"
        )!!
        val request =DeviceReportRequest(
            DeviceUtils.getDeviceUUID(context),
            Build.MODEL,
            Build.VERSION.RELEASE ,
            version
        )
        // The id is written under "DEVICE_UUID" before the request starts, so it is stored whether
        // or not the report succeeds.
        SecureSpHelper.putString(
            "DEVICE_UUID",DeviceUtils.getDeviceUUID(context)
        )
        requestWithUiState(_submitDeviceRequest) {
            RetrofitClient.apiService.reportDevice(request)
        }
    }

    private val _checkUpdateRequest = MutableLiveData<UiState<UpdateResponse>>()
    val checkUpdateRequest: LiveData<UiState<UpdateResponse>> = _checkUpdateRequest

    fun checkUpdate(context:Context) {
        // Reads the int versionCode of the app's own package through the MyApp.app instance.
        val versionCode = MyApp.app.packageManager.getPackageInfo(
            MyApp.app.packageName, 0
        ).versionCode
        val request = UpdateRequest("safe", versionCode, Constant.ANDROID)
        requestWithUiState(_checkUpdateRequest) {
            RetrofitClient.apiService.checkUpdate(request)
        }
    }

    private val _uploadPsdRequest = MutableLiveData<UiState<JsonObject>>()
    val uploadPsdRequest: LiveData<UiState<JsonObject>> = _uploadPsdRequest

}
