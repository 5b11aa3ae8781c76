/*
 * Delete-contact confirmation dialog with a fixed title and message. Cancel only dismisses it,
 * while confirm dismisses it and then runs the callback.
 */
package com.veltetix.share.contact

import android.content.Context
import com.kj.infinite.R
import com.kj.infinite.databinding.DialogContactDeleteBinding
import com.veltetix.share.ui.theme.dialog.BaseDialog

class DeleteContactDialog(
    context: Context,
    private val onConfirm: () -> Unit
) : BaseDialog<DialogContactDeleteBinding>(
    context,
    R.layout.dialog_contact_delete,
    DialogContactDeleteBinding::inflate
) {

    override fun initView() {
        binding.tvTitle.text = "删除联系人"
        binding.tvMessage.text = "删除后不可恢复，确认要删除吗？"

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            // Dismissing first means the dialog is already closed when onConfirm runs, so the
            // callback can open other UI on top.
            dismiss()
            onConfirm()
        }
    }
}
