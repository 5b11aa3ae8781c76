package com.veltetix.share.utils

import android.app.Activity
import android.app.RecoverableSecurityException
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast

/**
 * 媒体文件删除权限请求辅助类
 * 自动处理 Android 版本差异，并封装回调结果
 */
object DeletePermissionHelper {

    // 请求码定义
    const val REQ_DELETE_AUTH_R_PLUS = 9911  // Android 11+ 批量
    const val REQ_DELETE_AUTH_Q_EACH = 9912  // Android 10 逐条

    // Android 10 遍历索引
    private var qIndex = 0
    // Android 10 成功计数
    private var qSuccess = 0
    // 待删除的 URIs
    private var pendingUris: List<Uri>? = null

    /**
     * 请求删除系统多媒体文件（带权限确认）
     */
    fun requestDeleteWithSystemConfirmation(activity: Activity, uris: List<Uri>) {
        // An empty list returns before any state changes, so whatever an earlier call stored in
        // pendingUris stays in place.
        if (uris.isEmpty()) return
        // This is the single shared batch. A second call before the first finishes replaces it,
        // and the Q walk then continues on the new list.
        pendingUris = uris

        when {
            // Android 11+ (API 30)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val pi = MediaStore.createDeleteRequest(activity.contentResolver, uris)
                activity.startIntentSenderForResult(
                    pi.intentSender,
                    REQ_DELETE_AUTH_R_PLUS,
                    null, 0, 0, 0, null
                )
            }

            // Android 10 (API 29)
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                // The counters restart for each new batch. They stay valid across the asynchronous
                // prompts because only this object advances them.
                qIndex = 0
                qSuccess = 0
                requestOneOnQ(activity)
            }

            // Android 9 及以下
            else -> {
                DeleteHelper.deleteMediaFiles(activity, uris)
            }
        }
    }

    /**
     * 在 Activity 的 onActivityResult 中调用
     *
     * @param requestCode 系统回调的请求码
     * @param resultCode 系统回调的结果码
     */
    fun handleActivityResultRPlus(activity: Activity, requestCode: Int, resultCode: Int) {
        if (requestCode != REQ_DELETE_AUTH_R_PLUS) return

        // If pendingUris was cleared or never set, the list is empty.
        val uris = pendingUris ?: emptyList()
        if (resultCode == Activity.RESULT_OK) {
            // The system has already deleted the files the user confirmed.
            Toast.makeText(activity, "已删除 ${uris.size} 个文件。", Toast.LENGTH_LONG).show()
        } else {
            PermissionDeniedDialog(activity).show()
        }
        // Cleared on both outcomes, so a repeated result for this request code has nothing left to
        // act on.
        pendingUris = null
    }

    /**
     * Android 10 逐条请求
     */
    private fun requestOneOnQ(activity: Activity) {
        val uris = pendingUris ?: return
        // After the last URI, the toast reports successes out of the total, e.g. "2/3".
        if (qIndex >= uris.size) {
            val msg = if (qSuccess > 0) {
                "已请求删除 $qSuccess/${uris.size} 个文件。\n请前往系统相册回收站彻底清除。"
            } else {
                "删除失败或用户拒绝授权。"
            }
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
            pendingUris = null
            return
        }

        // Each URI either resolves right away and the walk recurses to the next one, or it pauses
        // here until handleActivityResultQ resumes it.
        val uri = uris[qIndex]
        try {
            val rows = activity.contentResolver.delete(uri, null, null)
            if (rows > 0) qSuccess++
            qIndex++
            requestOneOnQ(activity)

        } catch (e: SecurityException) {
            // RecoverableSecurityException exists only from API 29, which is why the version check
            // comes first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                e is RecoverableSecurityException
            ) {
                handleRecoverableDelete(activity, e)
            } else {
                qIndex++
                requestOneOnQ(activity)
            }
        }
    }

    /**
     * 处理可恢复的安全异常
     */
    private fun handleRecoverableDelete(activity: Activity, e: RecoverableSecurityException) {
        try {
            val intentSender = e.userAction.actionIntent.intentSender
            activity.startIntentSenderForResult(
                intentSender,
                REQ_DELETE_AUTH_Q_EACH,
                null, 0, 0, 0, null
            )
        } catch (ex: Exception) {
            // If the prompt cannot be launched, this URI counts as a failure and the walk moves
            // on.
            ex.printStackTrace()
            Toast.makeText(activity, "无法请求系统授权，请检查权限。", Toast.LENGTH_SHORT).show()
            qIndex++
            requestOneOnQ(activity)
        }
    }

    /**
     * 在 Activity 的 onActivityResult 中调用（Android 10 专用）
     */
    fun handleActivityResultQ(activity: Activity, requestCode: Int, resultCode: Int) {
        // Both result handlers can be called from the same onActivityResult, because each one
        // ignores the other's request code.
        if (requestCode != REQ_DELETE_AUTH_Q_EACH) return

        // A granted prompt only gives write access: the walk stays on that URI and retries its
        // delete. Any other result skips it.
        if (resultCode != Activity.RESULT_OK) qIndex++
        requestOneOnQ(activity)
    }
}
