/*
 * Delete confirmation dialog like the plain version, but the caller supplies the title and message
 * and it uses its own layout resource. Confirm dismisses the dialog, then calls onConfirm.
 */
package com.veltetix.share.contact

import android.content.Context
import android.text.TextUtils
import com.kj.infinite.R
import com.kj.infinite.databinding.DialogContactDeleteGlassBinding
import com.veltetix.share.ui.theme.dialog.BaseDialog

class DeleteContactGlassDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val onConfirm: () -> Unit
) : BaseDialog<DialogContactDeleteGlassBinding>(
    context,
    R.layout.dialog_contact_delete_glass,
    DialogContactDeleteGlassBinding::inflate
) {

    override fun initView() {
        // An empty title or message keeps whatever text the layout already has instead of blanking
        // the view.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.text = title
        }
        if (!TextUtils.isEmpty(message)) {
            binding.tvMessage.text = message
        }

        binding.btnCancel.setOnClickListener { dismiss() }
        // The dialog closes before the callback runs, matching the plain delete dialog.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
