package com.veltetix.share.vm

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.datdabean.ModuleType
import com.veltetix.share.fra.ImportResultEvent
import com.veltetix.share.utils.MediaItem
import com.veltetix.share.utils.MediaLoaderWithPermission
import com.veltetix.share.utils.SecurityPref
import java.io.File

class ImportMediaViewModel : BaseViewModel() {

    private val _mediaList = MutableLiveData<List<MediaItem>>()
    val mediaList: LiveData<List<MediaItem>> = _mediaList

    val isSelectMode = MutableLiveData(false)

    val selectedCount: Int
        get() = _mediaList.value.orEmpty().count { it.isSelected }

    /**
     * Without the media permission this asks for it (request code 10086) and the activity loads
     * again from onRequestPermissionsResult.
     */
    fun loadAllMedia(activity: Activity) {
        MediaLoaderWithPermission.checkAndLoadMedia(activity) { _mediaList.value = it }
    }

    // 与 MediaLoaderWithPermission 相同：任一所需权限已授予即可读取
    fun hasMediaPermission(context: Context): Boolean {
        return MediaLoaderWithPermission.getRequiredPermissions().any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun toggleSelection(item: MediaItem) {
        item.isSelected = !item.isSelected
    }

    fun clearSelection() {
        _mediaList.value.orEmpty().forEach { it.isSelected = false }
    }

    /**
     * Copies the selected items into the private space (IMAGE or VIDEO folder under filesDir)
     * and raises SecurityPref.localCount by the number copied. The originals stay in the gallery.
     */
    fun importSelected(context: Context): ImportResultEvent {
        val selected = _mediaList.value.orEmpty().filter { it.isSelected }
        val imported = mutableListOf<Uri>()
        for (item in selected) {
            val type = if (item.mimeType.startsWith("video")) ModuleType.VIDEO else ModuleType.IMAGE
            val dir = File(context.filesDir, type.name).apply { mkdirs() }
            val name = displayName(context, item)
            var stamp = System.currentTimeMillis()
            var target = File(dir, "${stamp}_$name")
            // createNewFile claims the name, so an item whose name is taken takes the next stamp.
            while (!target.createNewFile()) target = File(dir, "${++stamp}_$name")
            val copied = try {
                context.contentResolver.openInputStream(item.uri)?.use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                } != null
            } catch (e: Exception) {
                false
            }
            // A claimed name whose copy failed or found no stream is given back.
            if (copied) imported.add(item.uri) else target.delete()
        }
        SecurityPref.localCount += imported.size
        val failed = selected.size - imported.size
        val message = if (failed == 0) "已导入${imported.size}个文件" else "已导入${imported.size}个文件，${failed}个失败"
        return ImportResultEvent(message, imported)
    }

    // 只取文件名部分；查不到名称时按类型给出
    private fun displayName(context: Context, item: MediaItem): String {
        val name = try {
            context.contentResolver.query(
                item.uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null
            )?.use { if (it.moveToFirst()) it.getString(0) else null }
        } catch (e: Exception) {
            null
        }
        return File(name ?: if (item.mimeType.startsWith("video")) "video.mp4" else "image.jpg").name
    }
}
