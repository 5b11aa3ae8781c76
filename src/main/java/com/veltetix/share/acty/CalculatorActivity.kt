/*
 * Works as a calculator that also guards entry to MainActivity: keys build an expression string,
 * and "=" first compares it with the stored launch code and only otherwise evaluates it with
 * exp4j. On a first launch with no stored code, a non-cancellable dialog asks for one, uploads it
 * through the view model, then starts a three-step guide mask. The guide keeps running on later
 * launches until it has been finished three times. observeData shows a forced update dialog when
 * the server reports a higher version code, and onRequestPermissionsResult lets that dialog go on
 * once storage permission is granted.
 */
package com.veltetix.share.acty

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.kj.infinite.R
import com.kj.infinite.databinding.ActivityCalculatorBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.dia.SetLaunchPasswordDialog
import com.veltetix.share.feedback.FeedbackActivity
import com.veltetix.share.net.responsebean.UpdateResponse
import com.veltetix.share.ui.theme.dialog.UpdateDialog
import com.veltetix.share.utils.Constant
import com.veltetix.share.utils.GuideMaskManager
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.utils.SecurityPref
import com.veltetix.share.vm.CalculatorViewModel
import net.objecthunter.exp4j.ExpressionBuilder

class CalculatorActivity : BaseActivity<ActivityCalculatorBinding, CalculatorViewModel>() {


    override fun inflateBinding(): ActivityCalculatorBinding =
        ActivityCalculatorBinding.inflate(layoutInflater)

    override val viewModelClass = CalculatorViewModel::class.java
    override fun initData() {

    }

    /**
     * The expression typed so far; after a successful "=" it holds the result text so further keys
     * extend it, and it goes back to "" on C or on an evaluation error.
     */
    private var input = ""
    /**
     * Kept so onRequestPermissionsResult can tell the open dialog that permission was granted;
     * null until showUpdate runs.
     */
    private var updateDialog: UpdateDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvHelp.setOnClickListener {
            startActivity(Intent(
                this,
                FeedbackActivity::class.java
            ))
        }


        // Keys append without any checks, so input such as "5++" or "1..2" is only rejected when
        // "=" evaluates it.
        binding.btn0.setOnClickListener { it.vibrateClick(); append("0") }
        binding.btn1.setOnClickListener { it.vibrateClick(); append("1") }
        binding.btn2.setOnClickListener { it.vibrateClick(); append("2") }
        binding.btn3.setOnClickListener { it.vibrateClick(); append("3") }
        binding.btn4.setOnClickListener { it.vibrateClick(); append("4") }
        binding.btn5.setOnClickListener { it.vibrateClick(); append("5") }
        binding.btn6.setOnClickListener { it.vibrateClick(); append("6") }
        binding.btn7.setOnClickListener { it.vibrateClick(); append("7") }
        binding.btn8.setOnClickListener { it.vibrateClick(); append("8") }
        binding.btn9.setOnClickListener { it.vibrateClick(); append("9") }
        binding.btnAdd.setOnClickListener { it.vibrateClick(); append("+") }
        binding.btnSub.setOnClickListener { it.vibrateClick(); append("-") }
        binding.btnMul.setOnClickListener { it.vibrateClick(); append("*") }
        binding.btnDiv.setOnClickListener { it.vibrateClick(); append("/") }
        binding.btnDot.setOnClickListener { it.vibrateClick(); append(".") }
        binding.btnClear.setOnClickListener {
            it.vibrateClick()
            input = ""
            binding.result.text = ""

        }

        binding.btnEqual.setOnClickListener {
            it.vibrateClick()
            // The code check comes before evaluation, so typing the stored code never shows a
            // computed result.
            if (input == SecureSpHelper.getString("SP_VERIFY_KEY")) {
                // When opened from the guide, a correct code only records that the disguise was
                // tried and closes this screen, without opening MainActivity.
                if(intent.getBooleanExtra("fromGuide", false)){
                    Toast.makeText(this, "你已掌握入口伪装的使用方式", Toast.LENGTH_SHORT).show()
                    SecurityPref.hasExperiencedDisguise = true
                    finish()
                    return@setOnClickListener
                }
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                try {
                    // evaluate returns a Double, so "7/2" shows "3.5" and "2+2" shows "4.0", and
                    // that text becomes the new input.
                    val result = ExpressionBuilder(input).build().evaluate()
                    binding.result.text = result.toString()
                    input = result.toString()

                } catch (e: Exception) {
                    // Any exception from parsing or evaluating, such as from a trailing operator,
                    // shows the error text and discards the input.
                    binding.result.text = "错误"
                    input = ""
                }
            }
        }
        // True when no code is stored or the stored code is empty, which is the first-launch case.
        val pwdEmpty = SecureSpHelper.getString("SP_VERIFY_KEY").isNullOrEmpty()
        if (pwdEmpty){
            // The callback reads the code back from SecureSpHelper, so it only works if the dialog
            // has stored it there before calling back; the upload is skipped if the read returns
            // null.
            SetLaunchPasswordDialog(this) {
                val newPwd = SecureSpHelper.getString("SP_VERIFY_KEY")
                if (newPwd != null) {
                    viewModel.uploadPsd(this,newPwd)
                }
                // 设置完启动码后开始首页引导
                startGuideIfNeeded()
            }.apply {   setCancelable(false)

            }.show()
        } else {
            startGuideIfNeeded()
        }

    }

    private fun appVersionName(): String {
        val pm = packageManager
        val pkg = packageName
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(pkg, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(pkg, 0)
        }
        return info.versionName ?: "1.0.0"
    }

    /**
     * The count grows only when step 3 is dismissed, so with a count of 2 the guide runs once more
     * and with 3 it no longer starts.
     */
    private fun startGuideIfNeeded() {
        val doneCount = SecureSpHelper.getInt("KEY_GUIDE_CALCULATOR_DONE_COUNT", 0)
        val shouldDoGuide = doneCount < 3
        if (shouldDoGuide) {
            showStep(GuideStep.STEP1)
        }
    }

    /**
     * forceUpdate is always true here, whatever the server response contains.
     */
    private fun showUpdate(context: Context, updateResponse: UpdateResponse) {
        val config = UpdateDialog.UpdateConfig(
            version = updateResponse.versionName,
            changelog = updateResponse.updateContent,
            downloadUrl = updateResponse.downloadUrl,
            forceUpdate = true

        )

        updateDialog = UpdateDialog(context, config)
        updateDialog?.show()
    }

    /**
     * Limits the repeated permission request to one per instance of this activity; it is not
     * saved, so a new instance can ask again.
     */
    var hasRequestedStoragePermission = false
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 1001 is handled, and it is the same code used for the repeated request
        // below.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户同意了权限，继续下载
                updateDialog?.onStoragePermissionGranted()
            } else {
                // 用户拒绝了
                if (!hasRequestedStoragePermission && ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 用户只是拒绝了，但还可以再次请求（只再请求一次）
                    hasRequestedStoragePermission = true
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1001
                    )
                } else {
                    // 用户选择了“不再询问”，只能引导去设置页
                    if (hasRequestedStoragePermission) {
                        showGoToSettingsDialog()
                    }
                }
            }
        }
    }

    /**
     * The positive button opens this app's system details page, where the user can grant storage
     * permission by hand.
     */
    private fun showGoToSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("需要存储权限")
            .setMessage("下载更新需要存储权限，请到设置中开启。")
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The "package" scheme with this package name makes the settings screen show
                    // this app.
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * The display always mirrors the raw input string, operators included.
     */
    private fun append(value: String) {
        input += value
        binding.result.text = input
    }

    private enum class GuideStep {
        STEP1, STEP2, STEP3
    }

    /**
     * Each step opens the next through onDismiss. A cancelled mask does not reach step 3, so that
     * run is not counted.
     */
    private fun showStep(step: GuideStep) {
        // Each step targets a view by id and starts the next step from its onDismiss, so only one
        // mask is shown at a time.
        when (step) {
            GuideStep.STEP1 -> {
                // 1/3：等号按钮
                GuideMaskManager.showOn(
                    activity = this,
                    targetViewId = R.id.btnEqual,
                    layoutId = R.layout.guide_text,
                    tipText = "输入启动码后，点击“=”进入隐私空间",
                    onDismiss = {
                        showStep(GuideStep.STEP2)
                    },

                    )
            }
            GuideStep.STEP2 -> {
                // 2/3：清空按钮
                GuideMaskManager.showOn(
                    activity = this,
                    targetViewId = R.id.btnClear,
                    layoutId = R.layout.guide_text,
                    tipText = "启动码输入有误时，\n点击“C“清空后重新输入",
                    onDismiss = {
                        showStep(GuideStep.STEP3)
                    },
                )
            }
            // The count is read and then written inside this onDismiss, so it only rises when the
            // whole sequence has been dismissed through to the help entry.
            GuideStep.STEP3 -> {
                // 3/3：帮助入口
                GuideMaskManager.showOn(
                    activity = this,
                    targetViewId = R.id.tv_help,
                    layoutId = R.layout.guide_text,
                    tipText = "有问题可点击\n“联系我们”获取帮助",
                    onDismiss = {
                        // 计一次完成次数
                        val done = SecureSpHelper.getInt("KEY_GUIDE_CALCULATOR_DONE_COUNT", 0)
                        SecureSpHelper.putInt("KEY_GUIDE_CALCULATOR_DONE_COUNT", done + 1)
                    },

                )
            }


        }
    }

    /**
     * An update shows only when the server versionCode exceeds the one stored under APP_VERSION;
     * for example, 12 against a stored 11 opens the dialog, and 11 against 11 does not.
     */
    override fun observeData() {
        super.observeData()
        // submitDeviceRequest is observed with only the default handlers, so this screen adds no
        // result handling of its own.
        viewModel.submitDeviceRequest.observeUiState()
        viewModel.checkUpdateRequest.observeUiState(
            onSuccess = {
                if (it.versionCode > SecureSpHelper.getInt(Constant.APP_VERSION)) {
                    showUpdate(this, it)
                }

            }
        )
    }
}
