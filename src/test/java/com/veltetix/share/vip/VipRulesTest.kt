/*
 * Checks how the pay flow answers each outcome. The cases are order states set at BackendStandIn,
 * a result written straight into PayViewModel, a cancel from WeChat, an entry intent not built as
 * the SDK builds one, and opening with no plan or as a VIP. payAndQuery() runs a whole pay round
 * per call, so one test can walk through several order states. None of these outcomes is expected
 * to set SecurityPref.isVip.
 */
package com.veltetix.share.vip

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.kj.infinite.wxapi.WXPayEntryActivity
import com.veltetix.share.base.UiState
import com.veltetix.share.pay.OrderInfo
import com.veltetix.share.pay.PayQueryData
import com.veltetix.share.pay.PayViewModel
import com.veltetix.share.pay.VipInfo
import com.veltetix.share.pay.wxpay.WXPayCallbackHolder
import com.veltetix.share.stubs.BackendStandIn
import com.veltetix.share.utils.SecurityPref
import com.veltetix.share.idleMain
import com.veltetix.share.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipRulesTest {

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Pays a new order by WeChat, lets the test set its state at the stand-in, and returns the dialog's answer. */
    private fun payAndQuery(status: String? = null, forget: Boolean = false): String {
        // payByWeChat takes orders.values.single(), which throws if an order from an earlier round
        // is still stored.
        BackendStandIn.reset()
        val (_, dialog) = openPayDialog()
        val order = payByWeChat(dialog)
        status?.let { order.orderStatus = it }
        if (forget) BackendStandIn.reset()
        weChatReturns(errCode = 0)
        // Skips the interim confirming toast and waits for the dialog's final answer.
        waitUntil { toast() != "支付结果确认中，请稍等…" }
        return toast()
    }

    @Test
    fun theDialogReportsEachOrderStateAndNoneGrantsVip() {
        device(weChat = true)
        // Traced: PENDING gives the check-later text, FAILED the not-successful text, CLOSED the
        // unknown-state text, and a missing order the query-failed text ending in the server's
        // message.
        assertEquals("支付结果确认中，请稍后在会员中心查看", payAndQuery())
        assertEquals("支付未成功，请稍后重试", payAndQuery("FAILED"))
        assertEquals("订单状态未知，请稍后重试", payAndQuery("CLOSED"))
        assertEquals("查询支付结果失败：订单不存在", payAndQuery(forget = true))
        assertFalse(SecurityPref.isVip)
    }

    @Test
    fun aPaidOrderWithoutOpenedVipGrantsNothingYet() {
        device(weChat = true)
        val (activity, dialog) = openPayDialog()
        payByWeChat(dialog)
        weChatReturns(errCode = 0)
        // Answers the dialog's query before the stand-in does; the stand-in's later answer is not the dialog's any more.
        val order = OrderInfo("ORD1", null, "WECHAT", "月度会员", 1200, "PAID", null, null, null)
        ViewModelProvider(activity)[PayViewModel::class.java]._payQueryResult.value =
            UiState.Success(PayQueryData(order, VipInfo(false, null, null, null, null)), "success")
        assertEquals("支付成功，会员状态稍后刷新，请重进会员页查看", toast())
        assertFalse(SecurityPref.isVip)
    }

    @Test
    fun cancellingInWeChatReportsItWithoutAQuery() {
        device(weChat = true)
        val (_, dialog) = openPayDialog()
        payByWeChat(dialog)
        // -2 is WeChat's user-cancel code; the toast is read at once, with no wait, because no
        // query is made.
        weChatReturns(errCode = -2)
        assertEquals("支付失败（code=-2）", toast())
    }

    @Test
    fun aNewDialogPaysOnlyTheOrderItCreated() {
        device(weChat = true)
        BackendStandIn.reset()
        val (activity, first) = openPayDialog()
        val cancelled = payByWeChat(first)
        weChatReturns(errCode = -2)
        // weChatPayRequests drains the started-activity queue, so each call sees only the requests
        // made since the last call.
        assertEquals(listOf(cancelled.payParams["prepayid"]), weChatPayRequests())

        activity.binding.tvOpenVip.performClick()
        val second = ShadowDialog.getLatestDialog() as VipPayDialog
        idleMain()
        // Opening a second dialog must not send the cancelled order's prepay id to WeChat again.
        assertEquals(emptyList<String>(), weChatPayRequests())
        BackendStandIn.reset()
        val newest = payByWeChat(second)
        idleMain()
        assertEquals(listOf(newest.payParams["prepayid"]), weChatPayRequests())
    }

    @Test
    fun theEntryActivityClosesOnAnIntentNotFromWeChat() {
        var result: Any? = null
        WXPayCallbackHolder.callback = { result = it }
        // The intent is built without the SDK's extras, so the activity must finish without
        // calling the pay callback.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        assertTrue(entry.isFinishing)
        assertNull(result)
    }

    @Test
    fun openWithoutAPlanSaysSoAndAVipSeesTheEndTime() {
        device(weChat = false)
        // Only create() runs, not setup(), and the test expects no plan to be selected yet, so the
        // tap must toast and open no dialog.
        val created = Robolectric.buildActivity(VipActivity::class.java).create().get()
        created.binding.tvOpenVip.performClick()
        assertEquals("请先选择一个会员套餐", toast())
        assertNull(ShadowDialog.getLatestDialog())

        SecurityPref.isVip = true
        SecurityPref.vipEndTime = "2026-12-31"
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertEquals("过期时间：2026-12-31", vip.binding.tvVipStatus.text.toString())
        assertEquals(View.VISIBLE, vip.binding.ivVipTag.visibility)
        assertEquals("续费会员", vip.binding.tvOpenVip.text.toString())
    }
}
