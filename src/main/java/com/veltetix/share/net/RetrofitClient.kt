package com.veltetix.share.net

import com.veltetix.share.utils.LogUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Must end with "/" because Retrofit rejects a base URL without a trailing slash.
     */
    val BASE_URL: String = System.getProperty("share.api.url") ?: "https://share-api.example/"

    /**
     * At BASIC level only the request line, the response code and the body sizes go to LogUtil;
     * bodies such as the uploaded launch code stay out of the log.
     */
    private val loggingInterceptor = HttpLoggingInterceptor { message ->
        // 打印响应 (data，...)
        LogUtil.d("HTTP_RESPONSE",message )
    }.apply {
        // 设置打印级别为 BASIC
        level = HttpLoggingInterceptor.Level.BASIC
    }

    // 定义一个可供外部访问的 okHttpClient
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * Built on first access, sharing okHttpClient and its 15-second timeouts.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient) // 使用上面定义的 okHttpClient
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
