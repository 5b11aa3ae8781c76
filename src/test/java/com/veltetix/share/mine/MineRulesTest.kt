/*
 * Robolectric tests of the edge rules for the protection and disguise switches, for changing the
 * launch code, and for the volume-down shortcut when its conditions are not met. Prefs are seeded
 * through SecureSpHelper and SecurityPref before a screen opens. Setting hasExperiencedDisguise
 * skips the guide dialog, so disguise turns on in a single click.
 */
package com.veltetix.share.mine

import android.view.KeyEvent
import android.view.View
import com.kj.infinite.R
import com.veltetix.share.acty.AboutActivity
import com.veltetix.share.dia.PasswordPromptDialog
import com.veltetix.share.dia.SetLaunchPasswordDialog
import com.veltetix.share.stubs.BackendStandIn
import com.veltetix.share.ui.theme.dialog.CommonConfirmDialog
import com.veltetix.share.utils.DeviceUtils
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.utils.SecurityPref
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
class MineRulesTest {

    // ---- switches ----

    @Test
    fun turningProtectionOffTurnsDisguiseOff() {
        // A stored code and a disguise already tried let the disguise switch turn on directly.
        SecureSpHelper.putString("SP_VERIFY_KEY", "1234")
        SecurityPref.hasExperiencedDisguise = true
        val (_, mine) = openMine()
        mine.binding.switchDisguise.performClick()
        assertTrue(SecurityPref.isAllowPsd && SecurityPref.isDisguiseEnabled)

        // Turning protection off also turns disguise off, since disguise cannot stay on without
        // protection.
        mine.binding.switchPasswordProtect.performClick()
        assertFalse(mine.binding.switchDisguise.isChecked)
        assertFalse(SecurityPref.isAllowPsd)
        assertFalse(SecurityPref.isDisguiseEnabled)
        assertEquals("已关闭密码保护", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun disguiseWithoutACodeStaysOffWhenThePromptIsCancelled() {
        val (_, mine) = openMine()
        // With no code stored, disguise is refused and a password prompt opens.
        mine.binding.switchDisguise.performClick()
        assertFalse(mine.binding.switchDisguise.isChecked)
        assertEquals("请先设置密码", ShadowToast.getTextOfLatestToast())
        val prompt = ShadowDialog.getLatestDialog() as PasswordPromptDialog
        // Cancelling the prompt leaves both switches and both prefs off.
        prompt.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(mine.binding.switchDisguise.isChecked)
        assertFalse(SecurityPref.isDisguiseEnabled)
        assertFalse(SecurityPref.isAllowPsd)
    }

    @Test
    fun disguiseWithANewCodeTurnsBothOn() {
        val (_, mine) = openMine()
        mine.binding.switchDisguise.performClick()
        (ShadowDialog.getLatestDialog() as PasswordPromptDialog).findViewById<View>(R.id.btnConfirm).performClick()
        // Entering a new code after confirming the prompt turns on both disguise and protection.
        enterCode("8642")
        assertTrue(mine.binding.switchDisguise.isChecked && mine.binding.switchPasswordProtect.isChecked)
        assertTrue(SecurityPref.isDisguiseEnabled && SecurityPref.isAllowPsd)
    }

    @Test
    fun theGuideIsNotShownOnceTheDisguiseWasTried() {
        SecureSpHelper.putString("SP_VERIFY_KEY", "1234")
        // Because disguise was tried before, a toast is shown instead of the guide dialog.
        SecurityPref.hasExperiencedDisguise = true
        val (_, mine) = openMine()
        mine.binding.switchDisguise.performClick()
        assertTrue(SecurityPref.isDisguiseEnabled)
        assertFalse(ShadowDialog.getLatestDialog() is CommonConfirmDialog)
        assertEquals("已开启入口伪装", ShadowToast.getTextOfLatestToast())
    }

    // ---- launch code ----

    @Test
    fun changingTheCodeWithAWrongOldCodeKeepsIt() {
        SecureSpHelper.putString("SP_VERIFY_KEY", "1234")
        val (_, mine) = openMine()
        mine.binding.llPasswordLock.performClick()
        // When a code already exists, the dialog shows the old-code field.
        val dialog = ShadowDialog.getLatestDialog() as SetLaunchPasswordDialog
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.rl_PasswordOld).visibility)

        // A wrong old code gives a toast, keeps the dialog open, leaves the stored code unchanged
        // and starts no upload.
        enterCode("5678", old = "9999")
        assertEquals("原启动码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals("1234", SecureSpHelper.getString("SP_VERIFY_KEY"))
        assertNull(mine.viewModel.uploadPsdRequest.value)

        // The correct old code replaces the stored code. The upload is asynchronous, so the test
        // polls for it.
        enterCode("5678", old = "1234")
        assertEquals("5678", SecureSpHelper.getString("SP_VERIFY_KEY"))
        val uuid = DeviceUtils.getDeviceUUID(mine.requireContext())
        waitUntil { BackendStandIn.passwords[uuid] == "5678" }
    }

    // ---- volume key ----

    private fun pressVolumeDownTwice(screen: AboutActivity): Boolean {
        // The same ACTION_DOWN event is sent twice, and only the result of the second call is
        // returned, since that is the press that acts.
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)
        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down)
        return screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down)
    }

    @Test
    fun volumeDownTwiceTellsANonMember() {
        // The switch is on but isVip is not set in this test.
        SecurityPref.isVolBrowserEnabled = true
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The second press is still consumed, even though it only shows a toast.
        assertTrue(pressVolumeDownTwice(screen))
        assertEquals("你当前还不是会员喔，请开通会员享受更多权益～", ShadowToast.getTextOfLatestToast())
        assertNull(screen.nextIntent())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun volumeDownTwiceKeepsTheVolumeKeyForAVipWithTheSwitchOff() {
        // The user is a VIP but the switch is not set, so the presses start nothing, show no toast
        // and leave the screen open.
        SecurityPref.isVip = true
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        pressVolumeDownTwice(screen)
        assertNull(screen.nextIntent())
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }
}
