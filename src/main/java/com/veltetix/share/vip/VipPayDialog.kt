/*
 * Shows a bottom pay sheet for one plan and runs a WeChat payment in three steps that share state
 * through fields. A pay-button tap with WeChat chosen builds an order id and an amount in cents,
 * stores the id and uuid, sets awaitingOrder and asks the shared PayViewModel to create the order.
 * The unifiedOrderResult observer hands the returned parameters to PayManager. When the client
 * reports success, it sets awaitingQuery and asks the view model to query the order using the
 * stored id and uuid. The payQueryResult observer maps the order status to a toast and a
 * PayResultCallback call, so the order step must come before the query step.
 */
package com.veltetix.share.vip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.kj.infinite.R
import com.kj.infinite.databinding.DialogVipPayBinding
import com.veltetix.share.base.UiState
import com.veltetix.share.pay.PayManager
import com.veltetix.share.pay.PayRequest
import com.veltetix.share.pay.PayResultCallback
import com.veltetix.share.pay.PayType
import com.veltetix.share.pay.PayViewModel
import com.veltetix.share.ui.theme.dialog.BaseDialog
import com.veltetix.share.utils.AppChecker
import com.veltetix.share.utils.SecureSpHelper

/**
 * Bottom-sheet dialog that creates a WeChat order, launches payment and reports the
 * server-confirmed result through callback. Both observers are tied to lifecycleOwner, not to this
 * dialog, so they keep firing after dismiss(); each acts only on the answer to this dialog's own
 * request, not on one that an earlier dialog's request left in the shared view model.
 */
class VipPayDialog(
    private val lifecycleOwner: LifecycleOwner,
    context: Context,
    private val planName: String,
    private val price: Double,
    private val viewModel: PayViewModel,
    private val callback: PayResultCallback
) : BaseDialog<DialogVipPayBinding>(context, R.layout.dialog_vip_pay, DialogVipPayBinding::inflate) {

    private var mContext: Context = context
    /**
     * Starts as WeChat and is changed only by the two option rows; btnPay acts only while it holds
     * PAY_TYPE_WECHAT.
     */
    private var payType: Int = PAY_TYPE_WECHAT
    /**
     * Set in payByWeChat before the order request and read once the payment client reports
     * success, to build the status query.
     */
    private var currentOrderId: String? = null
    private var currentUuid: String? = null
    /**
     * LiveData hands its last value to an observer as soon as it is attached, so without this gate
     * a stale order reply could start a payment.
     */
    private var awaitingOrder = false
    private var awaitingQuery = false

    /**
     * Runs after super.show(), so this gravity, full width and wrap-content height are applied
     * once the dialog is already showing.
     */
    override fun show() {
        super.show()
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // Clears the window's own background so that only the layout's background is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun initView() {
        setCanceledOnTouchOutside(true)
        binding.ivPayClose.setOnClickListener {
            dismiss()
        }

        // Uses Double's default text form, so 19.9 shows as "￥19.9" and 20.0 as "￥20.0".
        binding.tvPrice.text = "￥${price}"

        // Only records the choice and does not redraw either row.
        binding.llWechat.setOnClickListener {
            payType = PAY_TYPE_WECHAT
        }
        binding.btnPay.setOnClickListener {
            // With Alipay chosen, the tap does nothing.
            if (payType == PAY_TYPE_WECHAT) {
                payByWeChat()
                // The sheet closes while the order request is still in flight, so the order reply
                // arrives after dismissal.
                dismiss()
            }
        }

        viewModel.unifiedOrderResult.observe(lifecycleOwner) { state ->
            if (!awaitingOrder || state is UiState.Loading) return@observe
            // Cleared before the state is inspected, so each request leads to at most one
            // PayManager.pay call; a Failure state also clears the flag and shows nothing.
            awaitingOrder = false
            when (state) {
                is UiState.Success -> {
                    val payParams = state.data

                    PayManager.pay(
                        PayRequest(
                            PayType.WECHAT,
                            payParams
                        )
                    ) { result ->
                        if (result.success) {
                            Toast.makeText(
                                context,
                                "支付结果确认中，请稍等…",
                                Toast.LENGTH_SHORT
                            ).show()

                            // Copied into local vals so that isNullOrBlank can smart-cast them to
                            // non-null for queryPayResult.
                            val orderId = currentOrderId
                            val uuid = currentUuid
                            if (!orderId.isNullOrBlank() && !uuid.isNullOrBlank()) {
                                // Must be set before the query is sent, or the payQueryResult
                                // observer would drop the reply.
                                awaitingQuery = true
                                viewModel.queryPayResult(
                                    orderId,
                                    uuid
                                )
                            } else {
                                Toast.makeText(
                                    context,
                                    "订单信息确认中，请重启app后查看状态",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // For example, code -1 with a null message gives just "支付失败", while
                            // code -2 with message "x" gives "支付失败（code=-2）：x".
                            val reason = buildString {
                                append("支付失败")
                                if (result.code != -1) append("（code=${result.code}）")
                                if (!result.message.isNullOrBlank()) append("：${result.message}")
                            }

                            // Every failure the client reports goes through onUserCancel, with the
                            // reason text built above.
                            callback.onUserCancel(reason)
                            Toast.makeText(
                                context,
                                reason,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    dismiss()
                }
                else ->{

                }
            }
        }

        binding.llAlipay.setOnClickListener {
            payType = PAY_TYPE_ALIPAY
            // 检查支付宝是否安装
            if (!AppChecker.isAlipayInstalled(mContext)) {
                Toast.makeText(context, "请先安装支付宝客户端", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            dismiss()
        }

        // Registered once per initView, next to the order observer.
        observePayQueryResult()
    }

    private fun payByWeChat() {
        // Returns before any state is set, so nothing is awaited when WeChat is missing.
        if (!AppChecker.isWeChatInstalled(mContext)) {
            Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show()
            return
        }
        /**
         * 先创建微信订单
         */
        val orderId = generateOrderId()
        // The fallback string is passed with the key. The result is still checked against null
        // below because the call's return type allows it.
        val uuid = SecureSpHelper.getString("DEVICE_UUID", "unknow")
        // Converts yuan to cents, and toInt truncates toward zero; for example, 12.5 gives 1250.
        val amount = (price * 100).toInt()

        currentOrderId = orderId
        currentUuid = uuid

        // The awaiting flag is set only when the request is actually sent.
        if (uuid != null) {
            awaitingOrder = true
            viewModel.createWxOrder(orderId,planName,amount,uuid)
        }

    }

    private fun observePayQueryResult() {
        viewModel.payQueryResult.observe(lifecycleOwner) { state ->
            if (!awaitingQuery || state is UiState.Loading) return@observe
            // Cleared first, so a later emission is ignored even when data turns out to be null
            // below.
            awaitingQuery = false
            when (state) {
                is UiState.Success -> {
                    val result = state.data ?: return@observe

                    val payOrderInfo = result.orderInfo
                    val vipUserInfo = result.vipInfo

                    // A null orderInfo or any status other than the three listed falls to the
                    // unknown-status toast.
                    when (payOrderInfo?.orderStatus) {
                        "PAID" -> {
                            // When the order is PAID but the VIP is not opened, only a toast is
                            // shown and no callback is called.
                            if (vipUserInfo != null && vipUserInfo.vipOpened) {
                                Toast.makeText(
                                    context,
                                    "支付成功，已为你开通${vipUserInfo.vipName ?: "会员"}",
                                    Toast.LENGTH_LONG
                                ).show()
                                callback.onPaySuccess(vipUserInfo)
                                dismiss()
                            } else {
                                Toast.makeText(
                                    context,
                                    "支付成功，会员状态稍后刷新，请重进会员页查看",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        "FAILED" -> {
                            // Shows the server's failure reason, or a generic retry message when
                            // that reason is null.
                            Toast.makeText(
                                context,
                                payOrderInfo.failReasonMsg
                                    ?: "支付未成功，请稍后重试",
                                Toast.LENGTH_LONG
                            ).show()
                            callback.onPayFailed(payOrderInfo)
                        }

                        "PENDING" -> {
                            Toast.makeText(
                                context,
                                "支付结果确认中，请稍后在会员中心查看",
                                Toast.LENGTH_LONG
                            ).show()
                            callback.onPayPending(payOrderInfo)
                        }

                        else -> {
                            Toast.makeText(
                                context,
                                "订单状态未知，请稍后重试",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                is UiState.Failure -> {
                    // A query failure shows msg in a toast but calls no callback.
                    Toast.makeText(
                        context,
                        "查询支付结果失败：${state.msg}",
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Sets the height to 40% of the screen, so a 2400 px display gives 960 px. show() also sets
     * the layout after super.show(), so keep the two in agreement when changing either.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            setGravity(Gravity.BOTTOM)
            val height = (context.resources.displayMetrics.heightPixels * 0.4).toInt()
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
            attributes = attributes.apply {
                windowAnimations = android.R.style.Animation_Dialog
            }
        }
    }

    /**
     * Joins "ORD", the millisecond clock and a random value from 1000 to 9999, which always has
     * four digits; for example, millis 1000 and 4821 give "ORD10004821".
     */
    private fun generateOrderId(): String {
        val time = System.currentTimeMillis()
        val randomNum = (1000..9999).random()
        return "ORD${time}${randomNum}"
    }

    companion object {
        /**
         * These values are compared only inside this class.
         */
        private const val PAY_TYPE_WECHAT = 0
        private const val PAY_TYPE_ALIPAY = 1
    }
}
