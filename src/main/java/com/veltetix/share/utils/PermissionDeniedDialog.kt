/*
 * Shows a fixed message that deletion permission was refused, so source files in the system
 * gallery can't be deleted. The OK button only closes the dialog.
 */
package com.veltetix.share.utils

import android.content.Context

import com.kj.infinite.R
import com.kj.infinite.databinding.DialogPermissionDeniedBinding
import com.veltetix.share.ui.theme.dialog.BaseDialog

class PermissionDeniedDialog(context: Context) :
    BaseDialog<DialogPermissionDeniedBinding>(
        context,
        R.layout.dialog_permission_denied,
        DialogPermissionDeniedBinding::inflate
    ) {

    override fun initView() {
        binding.tvMessage.text = "您拒绝了文件删除授权，因此无法删除系统相册中的源文件。\n可前往系统设置开启存储权限后重试。"
        binding.btnOk.setOnClickListener {
            dismiss()
        }
    }
}
