package com.veltetix.share.space

import android.Manifest
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File

/**
 * The gallery: a stand-in for the system MediaStore provider (authority "media") holding the rows
 * the import screen reads, the bytes behind them, and the delete request of Android 11+.
 */
class FakeMediaProvider : ContentProvider() {

    class Row(val id: Long, val name: String, val mime: String, val bytes: ByteArray, val durationMs: Long = 0) {
        val mediaType get() = if (mime.startsWith("video")) MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
    }

    companion object {
        val rows = mutableListOf<Row>()
        /** Rows this app may not delete until the user grants it write access. */
        val protectedIds = mutableSetOf<Long>()
        private val columns = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DISPLAY_NAME
        )
    }

    override fun onCreate() = true

    private fun rowOf(uri: Uri) = uri.lastPathSegment?.toLongOrNull()?.let { id -> rows.find { it.id == id } }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cols = projection ?: columns
        val cursor = MatrixCursor(cols)
        val list = if (uri.lastPathSegment?.toLongOrNull() != null) listOfNotNull(rowOf(uri)) else rows.reversed()
        for (r in list) {
            val values = mapOf<String, Any>(
                columns[0] to r.id, columns[1] to r.mime, columns[2] to r.mediaType,
                columns[3] to r.bytes.size.toLong(), columns[4] to r.durationMs, columns[5] to r.name
            )
            cursor.addRow(cols.map { values[it] })
        }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        // Android 10 asks the user before an app may delete another app's media
        if (uri.lastPathSegment?.toLongOrNull() in protectedIds) throw RecoverableSecurityException(
            SecurityException(), "not yours",
            RemoteAction(Icon.createWithData(ByteArray(1), 0, 1), "允许", "允许", PendingIntent.getActivity(context, 0, Intent("grant.write"), PendingIntent.FLAG_IMMUTABLE))
        )
        return if (rows.removeIf { it.id == uri.lastPathSegment?.toLongOrNull() }) 1 else 0
    }

    // MediaStore.createDeleteRequest asks the provider for the system's confirmation screen
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
        putParcelable("result", PendingIntent.getActivity(context, 0, Intent("confirm.delete"), PendingIntent.FLAG_IMMUTABLE))
    }

    override fun getType(uri: Uri): String? = rowOf(uri)?.mime
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/**
 * Puts [rows] in the gallery (their bytes served through Robolectric's input streams) and grants
 * the media permission the import screen asks for.
 */
fun gallery(vararg rows: FakeMediaProvider.Row) {
    FakeMediaProvider.rows.clear()
    FakeMediaProvider.protectedIds.clear()
    FakeMediaProvider.rows.addAll(rows)
    Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
    val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
    for (r in rows) {
        val collection = if (r.mime.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        resolver.registerInputStreamSupplier(ContentUris.withAppendedId(collection, r.id)) { ByteArrayInputStream(r.bytes) }
    }
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
}

fun image(id: Long) = FakeMediaProvider.Row(id, "IMG_$id.jpg", "image/jpeg", ByteArray(10) { id.toByte() })
fun video(id: Long, durationMs: Long = 65_000) = FakeMediaProvider.Row(id, "VID_$id.mp4", "video/mp4", ByteArray(20), durationMs)

/** Writes files into the private space: one folder per ModuleType name under filesDir. */
fun privateFiles(type: String, vararg names: String): List<File> {
    val dir = File(RuntimeEnvironment.getApplication().filesDir, type).apply { mkdirs() }
    return names.map { File(dir, it).apply { writeBytes(ByteArray(100)) } }
}

/** Lays the list out so that its rows exist, then returns row [position]. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
