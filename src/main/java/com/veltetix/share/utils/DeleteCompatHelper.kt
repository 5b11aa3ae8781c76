/*
 * Deletes a list of media Uris in whichever way the running Android version allows. On Android 11
 * and later it asks for one system confirmation covering every item and deletes once the result
 * arrives. On Android 10 it walks the list one item at a time and stops to show the system prompt
 * when an item needs the user's permission. Below Android 10 it deletes directly. The singleton
 * fields carry state between starting a request and its result, so the host must pass results to
 * handleRPlusResult or handleQResult, and a second call made before then overwrites the pending
 * state.
 */
package com.veltetix.share.utils

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

object DeleteCompatHelper {

    // ====== 队列状态（Q 逐条请求用）======
    private var pendingQUris: List<Uri>? = null
    /**
     * qIndex points at the item of pendingQUris being handled, and qSuccess counts the items whose
     * delete reported at least one row removed.
     */
    private var qIndex = 0
    private var qSuccess = 0
    private var qFinishCallback: ((Int, Int) -> Unit)? = null

    // ====== 待办（R+ 批量请求用）======
    var pendingRUris: List<Uri> = emptyList()
    private var rFinishCallback: ((Int, Int) -> Unit)? = null

    /**
     * 统一入口：
     * - R+：只触发系统弹窗（仍需用户确认，不能强制删除）
     * - Q：逐条触发
     * - P 及以下：直接删
     *
     * @param context 上下文
     * @param activity 当前 Activity（Q 分支需要）
     * @param uris 要删除的 Uri 列表
     * @param rLauncher R+ 的结果启动器（若没有可传 null）
     * @param onFinish 删除完成回调：成功数、总数
     */
    fun deleteMediaFiles(
        context: Context,
        activity: Activity,
        uris: List<Uri>,
        rLauncher: ActivityResultLauncher<IntentSenderRequest>?,
        onFinish: (success: Int, total: Int) -> Unit
    ) {
        // An empty list returns at once, and onFinish is never invoked for it.
        if (uris.isEmpty()) return

        when {
            // ===== Android 11+（R / API30+）=====
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // Without a launcher the user only sees a toast, and onFinish is not called.
                if (rLauncher == null) {
                    Toast.makeText(context, "缺少授权回调处理器，无法请求删除", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    val intentSender = MediaStore.createDeleteRequest(
                        context.contentResolver, uris
                    ).intentSender

                    val request = IntentSenderRequest.Builder(intentSender).build()

                    // The list and callback are stored before launching, because the result
                    // arrives later through handleRPlusResult.
                    pendingRUris = uris
                    rFinishCallback = onFinish

                    rLauncher.launch(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, "无法请求删除授权：${e.message}", Toast.LENGTH_SHORT).show()
                    // If the request can't be built or launched, every item counts as failed, for
                    // example (0, 3) for three Uris.
                    onFinish(0, uris.size)
                }
            }

            // ===== Android 10（Q / API29）=====
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                // The counters are reset because the Android 10 state is shared with any earlier
                // run.
                qIndex = 0
                qSuccess = 0
                pendingQUris = uris
                qFinishCallback = onFinish
                requestDeleteOneOnQ(activity)
            }

            // ===== Android 9 及以下（P / API28-）=====
            else -> {
                val success = deleteNow(context, uris)
                onFinish(success, uris.size)
            }
        }
    }

    /** R+ 弹窗结果处理 */
    fun handleRPlusResult(context: Context, isSuccess: Boolean) {
        // On approval, success means items that can no longer be queried: with three Uris of which
        // two are gone, the callback gets (2, 3).
        val uris = pendingRUris
        if (isSuccess) {
            val success = deleteNow(context, uris)
            rFinishCallback?.invoke(success, uris.size)
        } else {
            Toast.makeText(context, "未授权删除文件", Toast.LENGTH_SHORT).show()
            rFinishCallback?.invoke(0, uris.size)
        }
        // The pending state is cleared so that a later result can't reuse an old list or callback.
        rFinishCallback = null
        pendingRUris = emptyList()
    }

    /** 真正执行删除（获授权后或低于 Q 直接调用）*/
    private fun deleteNow(context: Context, uris: List<Uri>): Int {
        val cr = context.contentResolver
        var success = 0
        for (u in uris) {
            try {
                cr.delete(u, null, null)
            } catch (e: SecurityException) {
                Log.w("DeleteCompat", "删除后访问权限被收回，忽略异常：${e.message}")
            } catch (e: Exception) {
                Log.e("DeleteCompat", "删除异常：${e.message}")
            }

            // Success is judged by a follow-up query, not by what delete returned, so an item that
            // was removed even though delete threw still counts.
            val gone = !isMediaStillExist(context, u)
            Log.d("DeleteCompat", "验证 $u 是否仍存在：${!gone}")
            if (gone) success++
        }

        when {
            success == uris.size ->
                Toast.makeText(context, "✅ 所有文件已成功删除", Toast.LENGTH_SHORT).show()

            success == 0 ->
                Toast.makeText(context, "❌ 文件删除失败，可能被系统保护或未授权", Toast.LENGTH_LONG).show()

            else ->
                Toast.makeText(context, "⚠️ 部分文件删除成功，剩余未删除，请手动检查相册或回收站", Toast.LENGTH_LONG).show()
        }

        return success
    }

    // ====== Q 分支（逐条请求）======
    private fun requestDeleteOneOnQ(activity: Activity) {
        val uris = pendingQUris ?: return

        // Once the index passes the last item, the run reports its totals and clears its state.
        if (qIndex >= uris.size) {
            qFinishCallback?.invoke(qSuccess, uris.size)
            val msg = if (qSuccess > 0)
                "删除完成 $qSuccess/${uris.size} 项"
            else
                "用户拒绝授权或系统限制删除"

            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()

            // 清理
            pendingQUris = null
            qFinishCallback = null
            return
        }

        // Each item handled without a prompt recurses into the next one, so the call stack grows
        // by one frame per item.
        val uri = uris[qIndex]
        try {
            val deleted = activity.contentResolver.delete(uri, null, null)
            if (deleted > 0) qSuccess++
            qIndex++
            requestDeleteOneOnQ(activity)
        } catch (se: SecurityException) {
            // The system prompt is started with REQ_DELETE_ONE, and the host's activity result
            // must forward its resultCode to handleQResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && se is RecoverableSecurityException) {
                try {
                    val intentSender = se.userAction.actionIntent.intentSender
                    // qIndex is not advanced here; processing waits until handleQResult retries
                    // this item or moves on to the next.
                    activity.startIntentSenderForResult(intentSender, REQ_DELETE_ONE, null, 0, 0, 0)
                    // 用户将通过系统弹窗授权/拒绝；结果交由 handleQResult 处理
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the prompt can't be started, the item is skipped as failed.
                    qIndex++
                    requestDeleteOneOnQ(activity)
                }
            } else {
                // A SecurityException that offers no recovery action also skips the item.
                qIndex++
                requestDeleteOneOnQ(activity)
            }
        }
    }

    /** Q 分支：处理用户在系统弹窗中点击“确定/拒绝”的结果 */
    fun handleQResult(activity: Activity, resultCode: Int) {
        // RESULT_OK only grants write access to the item: the walk stays on it and retries its
        // delete. Any other result skips it.
        if (resultCode != Activity.RESULT_OK) qIndex++
        requestDeleteOneOnQ(activity)
    }

    // ====== 工具方法 ======
    private fun isMediaStillExist(context: Context, uri: Uri): Boolean {
        return try {
            // An item exists only if the query returns a cursor with a row; a null cursor or an
            // exception both count as gone.
            context.contentResolver.query(uri, null, null, null, null)?.use { cur ->
                cur.moveToFirst()
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * This is the request code the host matches to route the Android 10 prompt result to
     * handleQResult.
     */
    const val REQ_DELETE_ONE = 9912
}
