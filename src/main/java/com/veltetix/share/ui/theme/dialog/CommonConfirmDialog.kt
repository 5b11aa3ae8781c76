/*
 * Confirmation dialog built from four caller strings and a callback. onCreate sizes the window to
 * 85% of screen width and fills the title, message and both buttons. Confirm dismisses and then
 * runs onConfirm; cancel only dismisses.
 */
package com.veltetix.share.ui.theme.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.kj.infinite.R

/**
 * 通用确认框：确认关闭后执行 onConfirm，取消只关闭
 */
class CommonConfirmDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val confirmText: String,
    private val cancelText: String,
    private val onConfirm: () -> Unit,
) : Dialog(context, R.style.BaseDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_confirm)
        // On a 1080-pixel-wide screen the dialog is 918 pixels wide, and its height follows the
        // content.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.85).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvMessage).text = message
        findViewById<TextView>(R.id.btnConfirm).apply {
            text = confirmText
            setOnClickListener {
                // Dismissing first means onConfirm can open another dialog without this one still
                // showing.
                dismiss()
                onConfirm()
            }
        }
        findViewById<TextView>(R.id.btnCancel).apply {
            text = cancelText
            setOnClickListener { dismiss() }
        }
    }
}
