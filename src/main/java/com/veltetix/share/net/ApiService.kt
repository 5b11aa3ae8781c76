package com.veltetix.share.net

import com.google.gson.JsonObject
import com.veltetix.share.net.requestbean.CommentListRequest
import com.veltetix.share.net.requestbean.CommentRequest
import com.veltetix.share.net.requestbean.DeviceReportRequest
import com.veltetix.share.net.requestbean.UnifiedOrderRequest
import com.veltetix.share.net.requestbean.UpdateRequest
import com.veltetix.share.net.requestbean.UploadPsdRequest
import com.veltetix.share.net.responsebean.CommentResponse
import com.veltetix.share.net.responsebean.SingleCommentData
import com.veltetix.share.net.responsebean.UpdateResponse
import com.veltetix.share.net.responsebean.UserInfo
import com.veltetix.share.pay.PayQueryData
import com.veltetix.share.pay.PayQueryRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each endpoint is a suspending POST with a JSON body; relative paths resolve against
 * RetrofitClient.BASE_URL.
 */
interface ApiService {

    @POST("api/list/comment")
    suspend fun getCommentList(
        @Body body: CommentListRequest
    ): ApiResponse<List<SingleCommentData>>

    @POST("api/add/comment")
    suspend fun addComment(@Body request: CommentRequest): ApiResponse<CommentResponse>

    /**
     * JsonObject keeps this reply's data untyped.
     */
    @POST("api/user/uploadPassword")
    suspend fun uploadPassword(@Body body: UploadPsdRequest): ApiResponse<JsonObject>

    /**
     * The order data arrives as a flat string map, so every value is a string.
     */
    @POST("api/pay/unifiedOrder")
    suspend fun unifiedOrder(@Body body: UnifiedOrderRequest): ApiResponse<Map<String, String>>

    @POST("api/pay/query")
    suspend fun payQuery(@Body body: PayQueryRequest): ApiResponse<PayQueryData>

    @POST("api/version/check")
    suspend fun checkUpdate(@Body request: UpdateRequest): ApiResponse<UpdateResponse>

    /**
     * Reporting a device answers with a UserInfo.
     */
    @POST("api/device/report")
    suspend fun reportDevice(@Body body: DeviceReportRequest): ApiResponse<UserInfo>

}
