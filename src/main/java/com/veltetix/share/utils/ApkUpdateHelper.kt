/*
 * Downloads a file with OkHttp on a plain background thread into the app's external Downloads
 * folder, falling back to cacheDir. It reports progress, success or error to an UpdateListener on
 * the main thread, then opens the package installer through a FileProvider URI.
 */
package com.veltetix.share.utils

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * 下载新版本 APK 并拉起系统安装
 */
object ApkUpdateHelper {

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 在后台线程下载到应用私有目录，回调都切回主线程；下载完成后打开系统安装界面
     */
    fun downloadAndInstallApk(
        context: Context,
        url: String,
        fileName: String,
        listener: UpdateListener
    ) {
        // An existing file with the same name is overwritten by outputStream.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.cacheDir
        val file = File(dir, fileName)
        // onStart runs synchronously on the caller's thread, before the download thread starts.
        listener.onStart()
        Thread {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val body = response.body ?: throw IOException("响应为空")
                    // contentLength is -1 when the size is unknown, and then no progress is
                    // reported at all.
                    val total = body.contentLength()
                    var read = 0L
                    var lastPercent = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8 * 1024)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                read += n
                                if (total > 0) {
                                    // Progress is posted only when the whole percent changes. With
                                    // a total of 2,000,000 bytes, the 8 KB reads post at most 101
                                    // updates (0 to 100) instead of about 245.
                                    val percent = (read * 100 / total).toInt()
                                    if (percent != lastPercent) {
                                        lastPercent = percent
                                        mainHandler.post { listener.onProgress(percent) }
                                    }
                                }
                            }
                        }
                    }
                }
                // Success and the install intent are posted together after the streams are closed,
                // so the installer reads a complete file.
                mainHandler.post {
                    listener.onSuccess(file)
                    installApk(context, file)
                }
            } catch (e: Exception) {
                // A partial file is removed on any failure, including a non-2xx response.
                file.delete()
                mainHandler.post { listener.onError(e) }
            }
        }.start()
    }

    private fun installApk(context: Context, file: File) {
        // The authority must match a provider declared as packageName.fileprovider, otherwise
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // NEW_TASK allows starting from a non-activity context, and the read grant lets the
            // installer open the file.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
