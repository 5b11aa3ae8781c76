package com.veltetix.share.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.datdabean.EncryptedFileItem
import com.veltetix.share.datdabean.ModuleType
import com.veltetix.share.utils.SecurityPref
import java.io.File

/**
 * ViewModelProvider creates one per screen, so this must stay a class with a no-arg constructor.
 */
class ViewMoreViewModel: BaseViewModel() {

    private val _files = MutableLiveData<List<EncryptedFileItem>>()
    val files: LiveData<List<EncryptedFileItem>> = _files

    /**
     * type is a ModuleType name; "ALL" (or any other string) lists every folder of the private
     * space. Newest first.
     */
    fun loadFiles(context: Context, type: String) {
        val types = ModuleType.fromString(type)?.let { listOf(it) } ?: ModuleType.values().toList()
        _files.value = types.flatMap { t ->
            File(context.filesDir, t.name).listFiles().orEmpty().filter { it.isFile }.map { f ->
                EncryptedFileItem(
                    filePath = f.absolutePath,
                    fileName = f.name,
                    size = f.length(),
                    type = t,
                    time = f.lastModified(),
                    duration = if (t == ModuleType.VIDEO) AudioVaultViewModel.readDuration(f) else 0L
                )
            }
        }.sortedByDescending { it.time }
    }

    // 删除选中的文件，本地计数同步减少
    fun deleteSelected(context: Context, type: String) {
        val selected = _files.value.orEmpty().filter { it.isSelected }
        val deleted = selected.count { File(it.filePath).delete() }
        SecurityPref.localCount = (SecurityPref.localCount - deleted).coerceAtLeast(0)
        showToast("已删除${deleted}个文件")
        loadFiles(context, type)
    }
}
