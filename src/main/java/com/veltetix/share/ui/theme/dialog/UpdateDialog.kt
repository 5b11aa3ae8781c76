/*
 * Shows an update prompt built from an UpdateConfig and, once the user confirms, downloads the APK
 * through ApkUpdateHelper while mirroring progress in the dialog. The update button only acts when
 * the dialog's context is a SplashActivity: with write-storage permission it downloads at once,
 * otherwise it requests that permission with code 1001, and onStoragePermissionGranted is the
 * entry point for resuming afterwards. Listener callbacks update the progress views and then run
 * the config's onDownloaded or onFailed hook. With forceUpdate, the dismiss controls are hidden,
 * back and outside taps are blocked, and a finished download does not close the dialog.
 */
package com.veltetix.share.ui.theme.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.kj.infinite.R
import com.kj.infinite.databinding.DialogUpdateBinding
import com.veltetix.share.MyApp
import com.veltetix.share.acty.SplashActivity
import com.veltetix.share.utils.ApkUpdateHelper
import com.veltetix.share.utils.NetworkUtil
import com.veltetix.share.utils.UpdateListener
import java.io.File

class UpdateDialog(
    val activity: Context,
    private val cfg: UpdateConfig
) : BaseDialog<DialogUpdateBinding>(
    activity,
    R.layout.dialog_update,
    DialogUpdateBinding::inflate
) {

    // ===== 配置类 =====
    data class UpdateConfig(
        val version: String,
        val changelog: String,
        val downloadUrl: String,
        val sizeMB: Double? = null,
        val forceUpdate: Boolean = false,               // 强制更新：隐藏“稍后”，禁止返回关闭
        val fileName: String = "update.apk",            // 本地保存/目标 apk 名
        val title: String = "发现新版本",
        val onDownloaded: (File) -> Unit = {},          // 下载完成回调
        val onFailed: (Throwable) -> Unit = {}          // 下载失败回调
    )

    override fun initView() {
        // ===== 标题/版本/更新日志 =====
        binding.tvTitle.text = cfg.title
        binding.tvVersion.text = buildString {
            append("版本：").append(cfg.version)
            // A null sizeMB drops the size segment; otherwise it is shown with one decimal, so
            // 12.34 becomes "12.3MB".
            cfg.sizeMB?.let { append("  ·  大小：").append("%.1f".format(it)).append("MB") }
        }
        binding.tvChangelog.text = cfg.changelog

        // ===== 强更处理：隐藏关闭/忽略并禁用返回 / 点外部 =====
        binding.btnLater.visibility = if (cfg.forceUpdate) View.GONE else View.VISIBLE
        binding.ivClose.visibility = if (cfg.forceUpdate) View.GONE else View.VISIBLE
        binding.tvIgnore.visibility = if (cfg.forceUpdate) View.GONE else View.VISIBLE
        if (cfg.forceUpdate) {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Returning true for KEYCODE_BACK consumes both its down and up events, so back cannot
            // close a forced dialog; other keys return false and pass through.
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }

        // ===== 进度与操作区默认状态 =====
        binding.progressContainer.visibility = View.GONE
        binding.progressBar.progress = 0
        binding.tvProgress.text = "准备下载…"
        binding.tvRetry.visibility = View.GONE

        // ===== 点击立即更新 =====
        binding.btnUpdate.setOnClickListener {
            // Any other context type makes the button do nothing, because the permission request
            // below needs the SplashActivity instance.
            val splash = activity as? SplashActivity ?: return@setOnClickListener
            if (hasStoragePermission(splash)) {
                startDownload()
            } else {
                // The flag is set on the activity before the system request, so it is already true
                // when the permission result comes back.
                splash.hasRequestedStoragePermission = true
                ActivityCompat.requestPermissions(
                    splash,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1001
                )
            }
        }

        // ===== 稍后：关闭弹窗 =====
        binding.btnLater.setOnClickListener { dismiss() }

        // ===== 右上关闭：关闭弹窗 =====
        binding.ivClose.setOnClickListener { dismiss() }

        // ===== 重试：直接重新开始下载 =====
        binding.tvRetry.setOnClickListener { startDownload() }
    }

    /** 检查存储写权限 */
    private fun hasStoragePermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED

    /** 实际开始下载流程（带网络与 UI 状态切换） */
    private fun startDownload() {
        // With no connection, the method returns after a toast and leaves every button and
        // progress view as it was.
        if (!NetworkUtil.isNetworkConnected(MyApp.app)) {
            Toast.makeText(MyApp.app, "请先连接网络", Toast.LENGTH_SHORT).show()
            return
        }

        // 显示进度 UI；禁用按钮防抖
        binding.progressContainer.visibility = View.VISIBLE
        // Disabling these stops a second download from starting and stops the dialog from being
        // closed through them while one is running.
        binding.btnUpdate.isEnabled = false
        binding.btnLater.isEnabled = false
        binding.ivClose.isEnabled = false
        binding.tvRetry.visibility = View.GONE
        binding.tvProgress.text = "开始下载…"
        binding.progressBar.progress = 0

        ApkUpdateHelper.downloadAndInstallApk(
            activity,
            cfg.downloadUrl,
            cfg.fileName,
            object : UpdateListener {
                override fun onStart() {
                    binding.tvProgress.text = "连接服务器…"
                }

                override fun onProgress(percent: Int) {
                    binding.progressBar.progress = percent
                    binding.tvProgress.text = "下载中 $percent%"
                }

                override fun onSuccess(file: File) {
                    binding.tvProgress.text = "下载完成，准备安装…"
                    // The hook runs before any dismiss, while the dialog is still showing. Only
                    // the update button is re-enabled; Later and close stay disabled.
                    cfg.onDownloaded(file)
                    // 非强更时直接关闭
                    binding.btnUpdate.isEnabled = true
                    if (!cfg.forceUpdate) dismiss()
                }

                override fun onError(error: Throwable) {
                    // A Throwable with a null message shows the fallback text instead.
                    binding.tvProgress.text = "下载失败：${error.message ?: "未知错误"}"
                    cfg.onFailed(error)
                    binding.tvRetry.visibility = View.VISIBLE
                    binding.btnUpdate.isEnabled = true
                    // In forced mode Later and close are hidden anyway, so only retry and update
                    // come back.
                    if (!cfg.forceUpdate) {
                        binding.btnLater.isEnabled = true
                        binding.ivClose.isEnabled = true
                    }
                }
            }
        )
    }

    /** 供外部在拿到权限后调用，直接开始下载 */
    fun onStoragePermissionGranted() {
        startDownload()
    }
}
