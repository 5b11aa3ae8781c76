/*
 * Shows a tip dialog filled from its constructor arguments: title, message, optional button labels
 * and a message alignment chosen by an enum. Three clickable views each dismiss the dialog and
 * then run their own optional callback. The VIP button is shown only when isVip is false.
 */
package com.veltetix.share.ui.theme.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.kj.infinite.R
import com.kj.infinite.databinding.DialogTipBinding

/**
 * When confirmText or vipText is left at its empty default, the button keeps the label from the
 * layout.
 */
class TipDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val isVip: Boolean,
    private val messageAlign: MessageAlign = MessageAlign.CENTER,
    private val onConfirm: (() -> Unit)? = null,
    private val onVip: (() -> Unit)? = null,
    private val privateJump: (() -> Unit)? = null,
    private val confirmText: String = "",
    private val vipText: String = ""
) : BaseDialog<DialogTipBinding>(context, R.layout.dialog_tip, DialogTipBinding::inflate) {

    enum class MessageAlign {
        START, CENTER, END
    }

    override fun initView() {
        setCanceledOnTouchOutside(true)
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        if (!TextUtils.isEmpty(confirmText)) {
            binding.btnConfirm.text = confirmText
        }
        if (!TextUtils.isEmpty(vipText)) {
            binding.btnVip.text = vipText
        }

        // Gravity and textAlignment are both set from the same choice. For example, END maps to
        // Gravity.END and TEXT_ALIGNMENT_VIEW_END, both relative to layout direction.
        val gravity = when(messageAlign) {
            MessageAlign.START -> Gravity.START
            MessageAlign.CENTER -> Gravity.CENTER_HORIZONTAL
            MessageAlign.END -> Gravity.END
        }
        binding.tvMessage.gravity = gravity
        val textAlignment = when(messageAlign) {
            MessageAlign.START -> TextView.TEXT_ALIGNMENT_VIEW_START
            MessageAlign.CENTER -> TextView.TEXT_ALIGNMENT_CENTER
            MessageAlign.END -> TextView.TEXT_ALIGNMENT_VIEW_END
        }
        binding.tvMessage.textAlignment = textAlignment

        // The dialog is dismissed before the callback runs, and a null callback just closes it.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
        binding.btnVip.setOnClickListener {
            dismiss()
            onVip?.invoke()
        }
        binding.tvCheckSpace.setOnClickListener {
            dismiss()
            privateJump?.invoke()
        }

        // 如果是VIP，隐藏会员按钮
        if (isVip) {
            // GONE rather than INVISIBLE, so the hidden button takes no space.
            binding.btnVip.visibility = View.GONE
        } else {
            binding.btnVip.visibility = View.VISIBLE
        }
    }
}
