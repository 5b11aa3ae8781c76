/*
 * Drives VipBenefitsActivity under Robolectric through its six benefit rows. open() waits until
 * the adapter reports six rows, and item() lays the list out through rowAt and binds one row by
 * position. Row taps are expected to open a TipDialog, which is read back through ShadowDialog.
 * Toggle taps are checked against SecurityPref flags and the toggle's drawable. A flag is expected
 * to change only when SecurityPref.isVip is set before the activity opens.
 */
package com.veltetix.share.vip

import android.view.View
import android.widget.TextView
import com.kj.infinite.R
import com.kj.infinite.databinding.ItemVipBenefitBinding
import com.veltetix.share.acty.VipBenefitsActivity
import com.veltetix.share.assertInsideOnOneLine
import com.veltetix.share.ui.theme.dialog.TipDialog
import com.veltetix.share.utils.SecurityPref
import com.veltetix.share.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VipBenefitsTest {

    private fun open(): VipBenefitsActivity {
        val activity = Robolectric.buildActivity(VipBenefitsActivity::class.java).setup().get()
        // rowAt ends in !! and throws for a row the adapter has not produced yet, so all six rows
        // must exist first.
        waitUntil { activity.binding.rvBenefits.adapter?.itemCount == 6 }
        return activity
    }

    private fun item(activity: VipBenefitsActivity, position: Int) =
        ItemVipBenefitBinding.bind(rowAt(activity.binding.rvBenefits, position))

    /**
     * The resource id the drawable was created from is how the tests tell bg_toggle_on from
     * bg_toggle_off.
     */
    private fun toggleRes(activity: VipBenefitsActivity, position: Int) =
        shadowOf(item(activity, position).ivToggle.drawable).createdFromResId

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)

    @Test
    fun benefitGridShowsDetailsAndOpensVip() {
        val activity = open()
        val visible = (0 until 6).map { item(activity, it).ivToggle.visibility == View.VISIBLE }
        // Only rows 2, 3 and 4 carry a visible switch.
        assertEquals(listOf(false, false, true, true, true, false), visible)

        item(activity, 0).itemRoot.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is TipDialog)
        assertEquals("无限加密空间", dialogText(R.id.tvTitle).text.toString())
        assertEquals("照片/视频/文件随便存，数量不限制，不怕装不下。", dialogText(R.id.tvMessage).text.toString())
        dialogText(R.id.btnVip).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns, so the next check sees only the
        // launch from the bottom button.
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.binding.btnOpenVip.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun detailDialogKeepsItsButtonsInsideOnOneLine() {
        // Under NATIVE graphics text is measured for real, so fitting on one line is checked on a
        // small screen and on a tall xxhdpi one.
        for (size in listOf("w320dp-h470dp", "w411dp-h891dp-xxhdpi")) {
            RuntimeEnvironment.setQualifiers(size)
            item(open(), 4).itemRoot.performClick()
            assertInsideOnOneLine(size, ShadowDialog.getLatestDialog(), R.id.tvTitle, R.id.btnConfirm, R.id.btnVip, R.id.tvCheckSpace)
        }
    }

    @Test
    fun nonVipTogglingASwitchGetsTheVipDialogAndTheSwitchStaysOff() {
        val activity = open()
        // Row 3's switch is tied to isDisguiseEnabled; for a non-VIP the tap must show the
        // members-only dialog and leave both the drawable and the flag off.
        item(activity, 3).ivToggle.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is TipDialog }
        assertEquals("会员专属功能", dialogText(R.id.tvTitle).text.toString())
        assertEquals("入口伪装计算器 为 VIP 专属功能，开通后即可使用。", dialogText(R.id.tvMessage).text.toString())
        assertEquals(View.VISIBLE, dialogText(R.id.btnVip).visibility)
        assertEquals(R.drawable.bg_toggle_off, toggleRes(activity, 3))
        assertFalse(SecurityPref.isDisguiseEnabled)
    }

    @Test
    fun vipTogglesTheStoredSwitches() {
        SecurityPref.isVip = true
        val activity = open()
        item(activity, 4).ivToggle.performClick()
        // Row 4 maps to isVolBrowserEnabled: its first tap turns the flag and the drawable on, and
        // its second tap turns them off again.
        waitUntil { SecurityPref.isVolBrowserEnabled && toggleRes(activity, 4) == R.drawable.bg_toggle_on }
        item(activity, 2).ivToggle.performClick()
        waitUntil { SecurityPref.isLaunchEntryEnabled }
        item(activity, 4).ivToggle.performClick()
        waitUntil { !SecurityPref.isVolBrowserEnabled && toggleRes(activity, 4) == R.drawable.bg_toggle_off }
        // Row 2's flag survives row 4 being turned off, so each switch writes only its own
        // preference.
        assertTrue(SecurityPref.isLaunchEntryEnabled)
        assertFalse(SecurityPref.isDisguiseEnabled)

        item(activity, 5).itemRoot.performClick()
        assertEquals(View.GONE, dialogText(R.id.btnVip).visibility)
    }
}
