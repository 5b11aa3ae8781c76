/*
 * Tells the user the encrypted-file count has reached its limit, showing the stored count and the
 * cap. The manage and open-VIP buttons close the dialog and then pass control to optional
 * callbacks set by the caller.
 */
package com.veltetix.share.ui.theme.dialog

import android.content.Context
import com.kj.infinite.R
import com.kj.infinite.databinding.DialogVipLimitBinding

class VipLimitDialog(context: Context, private val localTotalCount: Int, private val limit: Int) :
    BaseDialog<DialogVipLimitBinding>(
        context,
        R.layout.dialog_vip_limit,
        DialogVipLimitBinding::inflate
    ) {

    // 回调
    var onManageClick: (() -> Unit)? = null
    var onOpenVipClick: (() -> Unit)? = null


    override fun initView() {

        binding.tvTitle.text = "温馨提示"
        // With localTotalCount 50 and limit 50, the text reads "已存储50个文件（上限50个）".
        binding.tvContent.text =
            "当前加密文件数量已达上限，已存储" + localTotalCount + "个文件（上限" + limit + "个）。开通会员，即可解锁无限存储，长期保存所有文件。"

        // 关闭按钮
        binding.ivClose.setOnClickListener { dismiss() }

        // 一键管理：交给外部处理
        binding.btnManage.setOnClickListener {
            // The dialog is dismissed before the callback runs; if no callback was set, the click
            // only closes the dialog.
            dismiss()
            onManageClick?.invoke()
        }
        // 开通会员：交给外部处理
        binding.btnOpenVip.setOnClickListener {
            dismiss()
            onOpenVipClick?.invoke()
        }

    }


}
