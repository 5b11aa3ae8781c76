/*
 * Reads the device's shared media store into a flat list of MediaItem records, with images first
 * and then videos. Two separate queries run one after the other, each sorted newest-added first,
 * so the list as a whole is not in date order: every image comes before every video. Each row
 * becomes an item whose uri and name are both the content URI built from the row id.
 */
package com.veltetix.share.utils

import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.util.Log

object MediaLoader {
    fun loadAllMedia(context: Context): List<MediaItem> {
        val list = mutableListOf<MediaItem>()

        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION
        )

        // ---------------- 图片 ----------------
        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the collection is addressed by volume name, and older releases use
            // the fixed external URI. The same base is reused when building each item URI, so an
            // id is always appended to the collection it came from.
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // query may return null, and then this block is skipped and the list has no images. use
        // closes the cursor even if reading a row throws.
        context.contentResolver.query(
            imageUri,
            projection,
            null,
            null,
            "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val typeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                // A missing MIME type becomes an empty string instead of null.
                val mime = cursor.getString(typeCol) ?: ""
                val size = cursor.getLong(sizeCol)

                val uri = ContentUris.withAppendedId(imageUri, id)
                list.add(
                    MediaItem(
                        uri = uri,
                        name = uri.toString(),
                        mimeType = mime,
                        size = size
                    )
                )
            }
        }

        // ---------------- 视频 ----------------
        val videoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        context.contentResolver.query(
            videoUri,
            projection,
            null,
            null,
            "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val typeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
            // Unlike the other lookups, getColumnIndex returns -1 instead of throwing when the
            // column is absent, and the duration then falls back to 0.
            val durationCol = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val mime = cursor.getString(typeCol) ?: ""
                val size = cursor.getLong(sizeCol)
                val duration = if (durationCol != -1) cursor.getLong(durationCol) else 0L

                val uri = ContentUris.withAppendedId(videoUri, id)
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
        Log.d("MediaDebug", "最终加载媒体文件总数：${list.size}")
        return list
    }
}
