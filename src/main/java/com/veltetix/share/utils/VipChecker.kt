package com.veltetix.share.utils

import android.content.Context
import android.content.Intent
import com.veltetix.share.acty.FileStatisticsActivity
import com.veltetix.share.ui.theme.dialog.TipDialog

object VipChecker {

    /**
     * 会员直接执行 action，非会员弹出提示
     * @param context            上下文
     * @param title              标题
     * @param message            提示
     * @param isVip              传给提示弹窗的会员标记
     * @param action             要执行的操作
     */
    fun runWithVipCheck(
        context: Context,
        title: String = "温馨提示",
        message: String,
        isVip: Boolean = false,
        action: () -> Unit
    ) {
        // The gate uses the stored "IS_VIP" flag. The isVip parameter only reaches the dialog and
        // never decides whether action runs.
        if (!SecureSpHelper.getBoolean("IS_VIP", false)) {
            // For non-members, the confirm button still runs action. The private-space link opens
            // FileStatisticsActivity, and the VIP button does nothing.
            val tipDialog = TipDialog(
                context,
                title,
                message,
                isVip,
                onConfirm = {
                    action.invoke()
                },
                onVip = { },
                privateJump = {
                    context.startActivity(
                        Intent(
                            context,
                            FileStatisticsActivity::class.java
                        )
                    )
                } // 打开文件统计界面
            )

            tipDialog.show()
        } else {
            action.invoke()
        }
    }

    /**
     * The isVip default is read at each call, so it reflects the stored flag at that moment unless
     * the caller overrides it.
     */
    fun runVipOnly(
        context: Context,
        title: String = "会员专属功能",
        message: String,
        isVip: Boolean = SecureSpHelper.getBoolean("IS_VIP", false),
        onViewBenefits: () -> Unit,
        onOpenVip: () -> Unit,
        action: () -> Unit
    ) {
        // 会员直接执行 action
        if (isVip) {
            // For members, action runs immediately and no dialog is shown.
            action.invoke()
            return
        }

        // Here the VIP button runs onOpenVip, matching its "开通会员" label, and the confirm button
        // shows benefits. action never runs for non-members.
        val tipDialog = TipDialog(
            context,
            title,
            message,
            false,
            onConfirm = {
                onViewBenefits.invoke()
            },
            onVip = {
                onOpenVip.invoke()
            },
            privateJump = null,
            confirmText = "查看VIP权益",
            vipText = "开通会员"
        )


        tipDialog.show()
    }

}
