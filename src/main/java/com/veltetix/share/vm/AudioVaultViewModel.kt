/*
 * Scans the AUDIO folder under filesDir on the IO dispatcher, reads each file's duration with
 * MediaMetadataRetriever, and publishes the list newest first. audioDir is a companion function,
 * so the recorder and the list resolve the same folder.
 */
package com.veltetix.share.vm

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.data.AudioRecordItem
import com.veltetix.share.datdabean.ModuleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AudioVaultViewModel : BaseViewModel() {

    private val _recordings = MutableLiveData<List<AudioRecordItem>>()
    val recordings: LiveData<List<AudioRecordItem>> = _recordings

    /** 读取私密空间 AUDIO 目录下的录音，最新的在前 */
    fun loadRecordings(context: Context) {
        val dir = audioDir(context)
        launch(block = {
            _recordings.value = withContext(Dispatchers.IO) {
                // listFiles returns null when the folder does not exist yet, and that becomes an
                // empty list; subfolders are skipped.
                dir.listFiles()
                    ?.filter { it.isFile }
                    ?.map { AudioRecordItem(it.nameWithoutExtension, it.absolutePath, readDuration(it), it.lastModified()) }
                    ?.sortedByDescending { it.timestamp }
                    ?: emptyList()
            }
        })
    }

    companion object {
        // 读不出时长（如文件为空）时记为 0
        fun readDuration(file: File): Long {
            val retriever = MediaMetadataRetriever()
            // release runs in finally whether setDataSource succeeds or throws.
            return try {
                retriever.setDataSource(file.absolutePath)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                0L
            } finally {
                retriever.release()
            }
        }

        /**
         * The enum constant's name is used, so the folder is filesDir/AUDIO.
         */
        fun audioDir(context: Context): File = File(context.filesDir, ModuleType.AUDIO.name)
    }
}
