/*
 * Runs the launch screen. It saves the installed version code and name, asks for policy agreement
 * on the first run, and then starts a device submission and an update check through the view
 * model. The update result either opens an update dialog or goes straight to handleStartupLogic,
 * which picks the next screen from SecurityPref flags and finishes this activity. The device
 * result writes the VIP fields into SecurityPref. Storage permission results for request code 1001
 * go to the open update dialog, or lead to one repeat request or to a Settings prompt.
 */
package com.veltetix.share.acty

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.kj.infinite.R
import com.kj.infinite.databinding.ActivitySplashBinding
import com.veltetix.share.MyApp
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.net.responsebean.UpdateResponse
import com.veltetix.share.ui.theme.dialog.PermissionDialog
import com.veltetix.share.ui.theme.dialog.UpdateDialog
import com.veltetix.share.utils.Constant
import com.veltetix.share.utils.LogUtil
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.utils.SecurityPref
import com.veltetix.share.vm.SplashViewModel

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    override val viewModelClass = SplashViewModel::class.java
    override fun inflateBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)
    /**
     * Set only when an update response carries forceUpdate == true and never reset here; its value
     * when showUpdate runs goes into the dialog config.
     */
    private var forceUpdate: Boolean = false
    /**
     * In this file it is set true only when the repeat storage request goes out, and it decides
     * whether a later denial opens the Settings prompt.
     */
    var hasRequestedStoragePermission = false
    /**
     * Limits the repeat storage request to one per activity instance.
     */
    private var storageAskedAgain = false
    override fun initViews() {
        // Reads the int versionCode field; it is stored so the update check's success path can
        // compare the server's versionCode against it.
        val versionCode = MyApp.app.packageManager.getPackageInfo(MyApp.app.packageName, 0).versionCode
        SecureSpHelper.putInt(Constant.APP_VERSION, versionCode)
        SecureSpHelper.putString(Constant.APP_VERSION_NAME, appVersionName())
        LogUtil.d("CalculatorActivity", "---${appVersionName()}-----${versionCode}")
        // A stored 0, which is also the default when the key is absent, means the policy was never
        // accepted. Only agreeing writes 1, so both network calls wait for agreement and the
        // dialog stops showing after it.
        if (SecureSpHelper.getInt("SP_POLICY_AGREE", 0) == 0) {
            // 显示弹窗
            PermissionDialog(
                this,
                onAgree = {
                    // 同意后的逻辑
                    SecureSpHelper.putInt("SP_POLICY_AGREE", 1)
                    viewModel.submitDevice(this)
                    viewModel.checkUpdate(this)
                },
                onDisagree = {
                    // 未同意直接退出应用

                    Toast.makeText(this, "未同意协议，无法继续使用", Toast.LENGTH_SHORT).show()
                    finish()
                }
            ).show()
        } else {
            // 正常流程
            viewModel.submitDevice(this)
            viewModel.checkUpdate(this)
        }
    }

    override fun observeData() {
        super.observeData()
        // Startup continues from here only when no newer version exists or the check fails. When
        // an update is offered, it continues once an optional update's dialog is left.
        viewModel.checkUpdateRequest.observeUiState(onSuccess = {
            updateChecked = true
            if (it.versionCode > SecureSpHelper.getInt(Constant.APP_VERSION)) {
                // A null or false forceUpdate leaves the flag as it was. Example: with 12 stored,
                // a server versionCode of 13 shows the dialog, while 12 or lower continues
                // startup.
                if (it.forceUpdate == true) forceUpdate = true
                showUpdate(this, it)
            } else {
                // 没更新，继续启动流程

                tryContinueStartup()
            }
        }, onError = {
            // 更新失败，也继续启动流程
            updateChecked = true

            tryContinueStartup()
        })

        viewModel.submitDeviceRequest.observeUiState(onSuccess = {
            LogUtil.d(TAG, "vip states:" + it.vip)
            if (it.vip) {
                // VIP type and end time are written only for a VIP response; a non-VIP response
                // clears just isVip and leaves the earlier type and end time stored.
                SecurityPref.isVip = true
                SecurityPref.vipType = it.vipType
                SecurityPref.vipEndTime = it.vipEndTime
            } else {
                SecurityPref.isVip = false
            }
        })

    }

    private fun tryContinueStartup() {
        handleStartupLogic()
    }

    private fun showUpdate(context: Context, info: UpdateResponse) {
        // The dialog is kept in updateDialog so storage permission results can reach it through
        // onStoragePermissionGranted.
        updateDialog = UpdateDialog(
            context, UpdateDialog.UpdateConfig(
                version = info.versionName,        // 版本号
                changelog = info.updateContent,    // 更新描述
                downloadUrl = info.downloadUrl,    // APK 下载地址
                forceUpdate = forceUpdate          // 是否强制更新
            )
        )
        // Leaving an optional update goes on with the startup.
        updateDialog?.setOnDismissListener { tryContinueStartup() }
        updateDialog?.show()
    }
    /**
     * Set true once the update check returns, whether it succeeds or fails.
     */
    private var updateChecked = false
    private var updateDialog: UpdateDialog? = null

    /**
     * The flags are read once before the when, so the writes inside the first-launch branch do not
     * change which branch runs. Branch order sets priority: first launch, then disguise, then
     * allowPsd. Example: first=false, disguise=false, allowPsd=true opens UnlockActivity after
     * 1500 ms.
     */
    private fun handleStartupLogic() {
        val hasPsd = SecurityPref.hasPassword()
        val disguise = SecurityPref.isDisguiseEnabled
        val first = SecurityPref.isFirstLaunch
        val allowPsd = SecurityPref.isAllowPsd
        when {
            first -> {
                if (hasPsd) {
                    SecurityPref.isDisguiseEnabled = true
                    SecurityPref.isAllowPsd = true
                    navigateTo(CalculatorActivity::class.java)
                } else {
                    binding.ivSplash.setBackgroundResource(R.drawable.guide_splash)
                    SecurityPref.isDisguiseEnabled = false
                    navigateTo(MainActivity::class.java)
                }
                // Cleared after navigation has started, so every later launch goes through the
                // other branches.
                SecurityPref.isFirstLaunch = false
            }
            disguise -> {
                navigateTo(CalculatorActivity::class.java)
            }
            // Reached only when disguise is false, because the branch above handles the true case.
            allowPsd && !disguise -> {
                binding.ivSplash.setBackgroundResource(R.drawable.guide_splash)

                delayedNavigate(UnlockActivity::class.java)
            }

            else -> {
                binding.ivSplash.setBackgroundResource(R.drawable.guide_splash)
                // Neither disguise nor password is allowed: the guide splash stays for 1500 ms
                // before the main screen opens.
                delayedNavigate(MainActivity::class.java, 1500)
            }
        }
    }

    private fun navigateTo(target: Class<*>) {
        startActivity(Intent(this, target))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Finishing removes the splash from the back stack, so Back from the target screen does
        // not return here.
        finish()
    }

    private fun delayedNavigate(target: Class<*>, delayMs: Long = 1500) {
        // The callback is posted on the main looper, so navigation runs on the UI thread after
        // delayMs.
        Handler(Looper.getMainLooper()).postDelayed({
            navigateTo(target)
        }, delayMs)
    }

    /**
     * Uses the PackageInfoFlags overload on API 33 and above and the int-flag overload below it; a
     * null versionName becomes "1.0.0".
     */
    private fun appVersionName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(0)
            ).versionName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0).versionName
        } ?: "1.0.0"
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1001 matches the code used for the repeat request below, and only the first result entry
        // is checked.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 授权成功，UI层自动继续
                updateDialog?.onStoragePermissionGranted()
            } else {
                // A true rationale means the user denied without "don't ask again", so the request
                // is repeated once and recorded. A second denial, or a false rationale after an
                // earlier request (a permanent denial), leads to Settings. A first denial with no
                // earlier request does nothing.
                if (!storageAskedAgain && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 可以再次请求
                    storageAskedAgain = true
                    hasRequestedStoragePermission = true
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1001)
                } else if (hasRequestedStoragePermission) {
                    // 用户勾“不再询问”，引导去设置
                    showGoToSettingsDialog()
                }
            }
        }
    }

    private fun showGoToSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("需要存储权限")
            .setMessage("下载更新需要存储权限，请到设置中开启。")
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package" URI naming this app opens its own details page; Cancel only closes
                // the dialog.
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
