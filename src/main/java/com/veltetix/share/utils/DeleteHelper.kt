/*
 * Tries a direct delete of each media Uri, counts the ones that report removed rows, and shows a
 * single toast with the count.
 */
package com.veltetix.share.utils

import android.content.Context
import android.net.Uri
import android.widget.Toast

object DeleteHelper {

    fun deleteMediaFiles(context: Context, uris: List<Uri>) {
        val resolver = context.contentResolver
        var successCount = 0

        for (uri in uris) {
            try {
                val count = resolver.delete(uri, null, null)
                // A delete that throws counts as failed and is otherwise ignored.
                if (count > 0) successCount++
            } catch (e: Exception) {
                // 可能是权限问题或系统文件不可删
            }
        }

        Toast.makeText(
            context,
            if (successCount > 0)
                "已请求删除 $successCount/${uris.size} 个文件。\n请前往系统相册回收站彻底清除。"
            else
                "删除失败或无可删除的文件。\n请手动前往回收站检查。",
            Toast.LENGTH_LONG
        ).show()
    }
}
