/*
 * Copies the content behind a Uri into the app cache directory under its display name and returns
 * the copy's absolute path. getFileName reads the DISPLAY_NAME column first; a missing name, an
 * unopenable stream or any exception during the copy yields null.
 */
package com.veltetix.share.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FilePathHelper {

    fun getPathFromUri(context: Context, uri: Uri): String? {
        return try {
            val fileName = getFileName(context, uri) ?: return null
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            // 只取文件名部分，防止名称中的路径跳出缓存目录
            val file = File(context.cacheDir, File(fileName).name)
            // An earlier cache file with the same name is overwritten by this copy.
            inputStream.use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun getFileName(context: Context, uri: Uri): String? {
        return context.contentResolver.query(uri, null, null, null, null)
            ?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (cursor.moveToFirst() && nameIndex >= 0) cursor.getString(nameIndex) else null
            }
    }
}
