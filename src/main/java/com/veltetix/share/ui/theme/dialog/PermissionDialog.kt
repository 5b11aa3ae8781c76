/*
 * Consent dialog that neither back nor an outside touch can close, so it ends only through its two
 * buttons, each dismissing and then calling onAgree or onDisagree.
 */
package com.veltetix.share.ui.theme.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.kj.infinite.R

/**
 * 隐私政策弹窗：首次启动时必须选择同意或不同意
 */
class PermissionDialog(
    context: Context,
    private val onAgree: () -> Unit,
    private val onDisagree: () -> Unit
) : Dialog(context, R.style.BaseDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission)
        // This call blocks the back button; the next line blocks outside touches as well.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            dismiss()
            onAgree()
        }
        findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
            onDisagree()
        }
    }
}
