/*
 * Shows a password prompt where either button closes the dialog and then runs the matching
 * callback.
 */
package com.veltetix.share.dia

import android.content.Context
import com.kj.infinite.R
import com.kj.infinite.databinding.DialogPasswordPromptBinding
import com.veltetix.share.ui.theme.dialog.BaseDialog

/**
 * 密码提示框，点击确认或取消后关闭并执行对应回调
 */
class PasswordPromptDialog(
    context: Context,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : BaseDialog<DialogPasswordPromptBinding>(
    context,
    R.layout.dialog_password_prompt,
    DialogPasswordPromptBinding::inflate
) {

    override fun initView() {
        binding.btnConfirm.setOnClickListener {
            // The dialog is dismissed before the callback runs, so it is already closing even if
            // onConfirm throws.
            dismiss()
            onConfirm()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            onCancel()
        }
    }

}
