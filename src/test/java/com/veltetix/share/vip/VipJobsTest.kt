package com.veltetix.share.vip

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.kj.infinite.R
import com.kj.infinite.databinding.ItemVipPlanBinding
import com.veltetix.share.acty.VipBenefitsActivity
import com.veltetix.share.stubs.BackendStandIn
import com.veltetix.share.utils.SecurityPref
import com.veltetix.share.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VipJobsTest {

    @Test
    fun vipPageShowsUserAndPlansAndWithoutWeChatAsksToInstallIt() {
        device(weChat = false)
        val (activity, firstDialog) = openPayDialog()
        // UUID a1b2c3d4e5f6 keeps its first three and last four characters, with four asterisks
        // between them.
        assertEquals("a1b****4e5f", activity.binding.tvUserId.text.toString())
        assertEquals("当前尚未开通会员", activity.binding.tvVipStatus.text.toString())
        assertEquals("￥12.0", firstDialog.findViewById<TextView>(R.id.tvPrice).text.toString())
        firstDialog.dismiss()

        val second = ItemVipPlanBinding.bind(rowAt(activity.binding.rvPlans, 1))
        assertEquals("季度会员", second.tvTitle.text.toString())
        assertEquals("原价¥ 54", second.tvOriginPrice.text.toString())
        second.root.performClick()
        val selected = rowAt(activity.binding.rvPlans, 1)
        // The row is fetched again after the click so the check sees the card as it is drawn after
        // the selection.
        assertEquals(R.drawable.bg_vip_card_selected, shadowOf(selected.background).createdFromResId)
        activity.binding.tvOpenVip.performClick()
        val dialog = ShadowDialog.getLatestDialog() as VipPayDialog
        assertEquals("￥30.0", dialog.findViewById<TextView>(R.id.tvPrice).text.toString())

        dialog.findViewById<View>(R.id.btn_pay).performClick()
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        Thread.sleep(300)
        assertTrue(BackendStandIn.orders.isEmpty())
    }

    @Test
    fun weChatPayCreatesTheOrderAndTheUnpaidOrderGrantsNoVip() {
        device(weChat = true)
        val (activity, dialog) = openPayDialog()
        val order = payByWeChat(dialog)
        assertEquals(1200, order.amount)
        assertEquals("月度会员", order.subject)
        assertEquals(UUID, order.uuid)

        val entry = weChatReturns(errCode = 0)
        assertTrue(entry.isFinishing)
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付结果确认中，请稍后在会员中心查看" }
        assertFalse(SecurityPref.isVip)
        assertEquals("当前尚未开通会员", activity.binding.tvVipStatus.text.toString())
    }

    @Test
    fun paidOrderStoresTheVipAndOpensTheBenefitsPage() {
        device(weChat = true)
        val (activity, dialog) = openPayDialog()
        payByWeChat(dialog).markPaid("2027-01-31 23:59:59")

        weChatReturns(errCode = 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付成功，已为你开通月度会员" }
        assertTrue(SecurityPref.isVip)
        assertEquals("月度会员", SecurityPref.vipType)
        assertEquals("2027-01-31", SecurityPref.vipEndTime)
        // The benefits page is expected only after the main looper is advanced by two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(VipBenefitsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
