/*
 * Stores picked avatars as timestamped JPEG copies under files/avatars. For the camera, it hands
 * out a content URI for a timestamped file under cache/camera.
 */
package com.veltetix.share.contact

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * 头像文件工具：头像复制到应用私有目录，拍照先写入缓存目录
 */
object AvatarHelper {

    /** 把相册/相机返回的图片复制到 files/avatars，返回保存后的绝对路径，失败返回 null */
    fun saveAvatarFromUri(context: Context, uri: Uri): String? {
        val dir = File(context.filesDir, "avatars").apply { mkdirs() }
        val file = File(dir, "avatar_${System.currentTimeMillis()}.jpg")
        return try {
            // A null stream gives null; on IOException the partly written file is deleted and null
            // is returned.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
                file.absolutePath
            }
        } catch (e: IOException) {
            file.delete()
            null
        }
    }

    /** 在 cache/camera 下建临时文件，返回给相机写入的 FileProvider uri */
    fun createCameraUri(context: Context): Uri? {
        val dir = File(context.cacheDir, "camera").apply { mkdirs() }
        val file = File(dir, "camera_${System.currentTimeMillis()}.jpg")
        // The authority must match the app's FileProvider; the file is not created here, the
        // camera writes it.
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}
