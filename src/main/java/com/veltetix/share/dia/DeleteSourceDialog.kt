/*
 * Asks, after an import, whether to delete the original gallery file. Both buttons dismiss the
 * dialog first and then run their own callback, so the caller acts only after the dialog has
 * closed. Outside taps are disabled, so a tap off the dialog does not close it without running
 * either callback.
 */
package com.veltetix.share.dia

import android.content.Context
import com.kj.infinite.R
import com.kj.infinite.databinding.DialogDeleteSourceBinding
import com.veltetix.share.ui.theme.dialog.BaseDialog

/**
 * 删除源文件二次确认弹窗
 */
class DeleteSourceDialog(
    context: Context,
    private val onConfirmDelete: () -> Unit,
    private val onKeepFile: () -> Unit
) : BaseDialog<DialogDeleteSourceBinding>(
    context,
    R.layout.dialog_delete_source,
    DialogDeleteSourceBinding::inflate
) {

    override fun initView() {
        setCanceledOnTouchOutside(false)

        binding.tvTitle.text = "是否删除源文件？"
        binding.tvContent.text = "文件已成功导入加密空间。\n是否删除系统相册中的原始文件？\n（部分设备会将文件移入回收站，请前往回收站彻底清除）"

        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirmDelete()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
            onKeepFile()
        }
    }
}
