/*
 * Checks the read permission that fits the running Android release and, when it is held, loads
 * images and videos from the media store in one query; otherwise it asks the system for the
 * permissions. checkAndLoadMedia and getRequiredPermissions branch on the same three release
 * ranges (14 and up, 13, older) and have to stay in step. When a request is made, the callback is
 * not called here. The answer goes to the activity's permission result handler under
 * REQUEST_CODE_MEDIA, so loading after a grant is up to that handler.
 */
package com.veltetix.share.utils

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object MediaLoaderWithPermission {

    private const val TAG = "MediaLoader"
    /**
     * Passed to requestPermissions so the activity can tell the result of this request apart from
     * others.
     */
    const val REQUEST_CODE_MEDIA = 10086

    fun checkAndLoadMedia(
        activity: Activity,
        callback: (List<MediaItem>) -> Unit
    ) {
        val permissions = getRequiredPermissions()

        // The release check comes first and short-circuits, so below Android 13 these flags stay
        // false and the newer permissions are never checked.
        val hasImages = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) ==
                PackageManager.PERMISSION_GRANTED
        val hasVideos = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) ==
                PackageManager.PERMISSION_GRANTED
        val hasSelected = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ==
                PackageManager.PERMISSION_GRANTED

        // On Android 14 and up, any one of the three grants is enough, including access to
        // selected media only.
        val hasAnyPermission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                // Android 14 的“部分可见/已选”权限
                hasImages || hasVideos || hasSelected
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                hasImages || hasVideos
            }
            else -> {
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED
            }
        }

        Log.d(TAG, "perm images=$hasImages video=$hasVideos selected=$hasSelected granted=$hasAnyPermission")

        if (hasAnyPermission) {
            // Loading runs synchronously on the calling thread, and the callback fires before this
            // method returns.
            callback(loadAllMedia(activity))
        } else {
            ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), REQUEST_CODE_MEDIA)
        }
    }

    /**
     * Unlike MediaLoader.loadAllMedia, a single Files-table query returns images and videos
     * together, so the list is interleaved in newest-added order instead of grouped by type.
     */
    fun loadAllMedia(context: Context): List<MediaItem> {
        val list = mutableListOf<MediaItem>()

        // 使用 Files URI 统一查询图片和视频
        val queryUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Files.getContentUri("external")
        }

        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION
        )

        // 同时获取图片和视频，使用同一个查询
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?"
        // MEDIA_TYPE_IMAGE = 1, MEDIA_TYPE_VIDEO = 3
        val selectionArgs = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )

        Log.d(TAG, "开始统一加载图片和视频")
        var totalImages = 0
        var totalVideos = 0

        context.contentResolver.query(queryUri, projection, selection, selectionArgs,
            "${MediaStore.MediaColumns.DATE_ADDED} DESC")?.use { cursor ->

            val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val typeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            val mediaTypeCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
            val durationCol = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val mime = cursor.getString(typeCol) ?: ""
                val mediaType = cursor.getInt(mediaTypeCol)
                val size = cursor.getLong(sizeCol)
                // Duration is read only for video rows, and only when the column exists. Images
                // and a missing column give 0.
                val duration = if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO && durationCol != -1) {
                    cursor.getLong(durationCol)
                } else 0L

                // Item URIs are built under the image or video collection instead of the Files
                // URI, so the same _ID yields a type-specific URI. Rows of any other media type
                // reach continue and are neither counted nor added.
                val contentUri = when (mediaType) {
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                        totalImages++
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                        totalVideos++
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    else -> {
                        // 其他媒体类型跳过
                        continue
                    }
                }

                val uri = ContentUris.withAppendedId(contentUri, id)
                list.add(
                    MediaItem(
                        uri = uri,
                        name = uri.toString(),
                        mimeType = mime,
                        durationMs = duration,
                        size = size
                    )
                )
            }
        }

        Log.d(TAG, "图片数量：$totalImages")
        Log.d(TAG, "视频数量：$totalVideos")
        Log.d(TAG, "最终加载媒体文件总数：${list.size}")

        // 如果没有加载到任何东西，输出警告
        if (list.isEmpty()) {
            Log.w(TAG, "未加载到任何图片或视频")
        }

        return list
    }

    /**
     * Mirrors the release checks in checkAndLoadMedia. On Android 14 and up it also adds the
     * selected-media permission to the two media permissions.
     */
    fun getRequiredPermissions(): List<String> {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
            else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
