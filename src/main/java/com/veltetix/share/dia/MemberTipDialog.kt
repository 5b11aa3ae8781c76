/*
 * Shows a fixed note about the free trial period, with one confirm button that closes it; tapping
 * outside the dialog also closes it.
 */
package com.veltetix.share.dia

import android.content.Context
import com.kj.infinite.R
import com.kj.infinite.databinding.DialogMemberTipBinding
import com.veltetix.share.ui.theme.dialog.BaseDialog

/**
 * 会员提示对话框
 * 用于向用户解释当前免费体验期的状态
 */
class MemberTipDialog(context: Context) :
    BaseDialog<DialogMemberTipBinding>(context, R.layout.dialog_member_tip, DialogMemberTipBinding::inflate) {

    override fun initView() {
        setCanceledOnTouchOutside(true)

        // 设置标题和正文内容
        binding.tvTitle.text = "致亲爱的用户："
        // trimIndent removes the shared leading indentation, so the message lines start flush left
        // and the blank lines keep the paragraphs apart.
        binding.tvMessage.text = """
        感谢您使用我们的隐私空间 App！目前您所使用的版本为免费体验期，所有功能均可自由使用，不设限制。我们希望通过这种方式，让每一位用户都能真正了解我们的理念与用心。
        
        未来我们将持续推出更多实用又好玩的功能，以支持产品的长期更新与维护。我们会始终秉持温和、克制的设计，不打扰、不强制，给予老用户足够的尊重与回馈。
        
        再次感谢您的支持与信任，您的每一次使用，都是我们前进的动力！
    """.trimIndent()

        // 设置按钮点击事件
        binding.btnConfirm.text = "我知道了"
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }
}
