/*
 * Dialog for setting or changing the numeric launch code, which is kept under SP_VERIFY_KEY
 * through SecureSpHelper. The views are looked up once in init. confirm() checks the inputs in a
 * fixed order, shows a toast for the first problem and stops there. Only a fully valid entry is
 * stored, after which the dialog closes and onSuccess runs.
 */
package com.veltetix.share.dia

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.kj.infinite.R
import com.veltetix.share.utils.SecureSpHelper

/**
 * 设置 / 修改启动码。hasPassword 为 true 时需先输入原启动码。
 * 启动码保存到 SP_VERIFY_KEY 之后才回调 onSuccess。
 */
class SetLaunchPasswordDialog(
    context: Context,
    private val hasPassword: Boolean = false,
    private val onSuccess: () -> Unit
) : Dialog(context, R.style.BaseDialogTheme) {

    private val etPasswordOld: EditText
    private val etPassword: EditText
    private val etConfirm: EditText
    private val btnCancel: TextView

    init {
        // The layout must be set before any findViewById below.
        setContentView(R.layout.dialog_set_launch_password)
        etPasswordOld = findViewById(R.id.etPasswordOld)
        etPassword = findViewById(R.id.etPassword)
        etConfirm = findViewById(R.id.etConfirm)
        btnCancel = findViewById(R.id.btnCancel)

        findViewById<TextView>(R.id.tvTitle).text = if (hasPassword) "修改启动码" else "设置启动码"
        // The old-code row only appears when a code already exists.
        findViewById<View>(R.id.rl_PasswordOld).visibility = if (hasPassword) View.VISIBLE else View.GONE

        bindToggle(R.id.ivTogglePwdOld, etPasswordOld)
        bindToggle(R.id.ivTogglePwd, etPassword)
        bindToggle(R.id.ivToggleConfirm, etConfirm)

        btnCancel.setOnClickListener { dismiss() }
        findViewById<View>(R.id.btnConfirm).setOnClickListener { confirm() }
    }

    /** 不可取消时隐藏取消按钮，首次设置启动码时不能跳过 */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        btnCancel.visibility = if (flag) View.VISIBLE else View.GONE
    }

    private fun confirm() {
        val old = etPasswordOld.text.toString()
        val pwd = etPassword.text.toString()
        val again = etConfirm.text.toString()
        // Checks run top to bottom: with no old code needed, "1234" and "1243" pass the empty
        // checks and stop at the mismatch toast.
        when {
            hasPassword && old.isEmpty() -> toast("请输入原启动码")
            // The old entry must equal the stored code exactly.
            hasPassword && old != SecureSpHelper.getString("SP_VERIFY_KEY") -> toast("原启动码错误")
            pwd.isEmpty() -> toast("请输入启动码")
            again.isEmpty() -> toast("请再次输入启动码")
            pwd != again -> toast("两次输入的启动码不一致")
            else -> {
                SecureSpHelper.putString("SP_VERIFY_KEY", pwd)
                toast("启动码设置成功")
                // Dismissed before onSuccess, so the callback runs with the dialog already closed.
                dismiss()
                onSuccess()
            }
        }
    }

    /** 眼睛图标切换明文 / 密文 */
    private fun bindToggle(iconId: Int, editText: EditText) {
        val icon = findViewById<ImageView>(iconId)
        icon.setOnClickListener {
            // Only the exact number-password type counts as hidden; any other type is treated as
            // shown and switched to hidden.
            val hidden = editText.inputType == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
            editText.inputType = if (hidden) InputType.TYPE_CLASS_NUMBER
            else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            icon.setImageResource(if (hidden) R.drawable.ic_eye_open else R.drawable.ic_eye_close)
            // Keeps the cursor at the end of the text after the switch.
            editText.setSelection(editText.text.length)
        }
    }

    private fun toast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
