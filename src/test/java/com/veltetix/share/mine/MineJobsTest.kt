/*
 * Robolectric tests for the "mine" page and the screens it links to: the header, setting and
 * uploading the launch code, the protection and disguise switches and the start route each one
 * selects, the about links, switching the launcher alias, and the volume-key shortcut. State is
 * seeded through SecureSpHelper and SecurityPref before a screen opens. Uploaded codes are read
 * back from BackendStandIn.passwords, keyed by device uuid.
 */
package com.veltetix.share.mine

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.kj.infinite.R
import com.veltetix.share.acty.AboutActivity
import com.veltetix.share.acty.CalculatorActivity
import com.veltetix.share.acty.ModifyDisplayActivity
import com.veltetix.share.acty.UnlockActivity
import com.veltetix.share.base.UiState
import com.veltetix.share.contact.ContactAvatarHelper
import com.veltetix.share.dia.PasswordPromptDialog
import com.veltetix.share.stubs.BackendStandIn
import com.veltetix.share.ui.theme.dialog.CommonConfirmDialog
import com.veltetix.share.utils.DeviceUtils
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.utils.SecurityPref
import com.veltetix.share.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    @Test
    fun headerShowsMaskedIdAvatarAndVipState() {
        // The uuid is stored before the page opens so the header reads it.
        SecureSpHelper.putString("DEVICE_UUID", "a1b2c3d4e5f6")
        val (controller, mine) = openMine()
        // For this 12-character id the mask keeps indices 0–2 ("a1b") and 7–10 ("4e5f"), puts four
        // stars in place of indices 3–6 and drops the final character.
        assertEquals("a1b****4e5f", mine.binding.tvUserId.text.toString())
        // The avatar is picked from the uuid by pickAvatarResId, and createdFromResId shows which
        // resource the drawable came from.
        assertEquals(ContactAvatarHelper.pickAvatarResId("a1b2c3d4e5f6"),
            shadowOf(mine.binding.ivAvatar.drawable).createdFromResId)
        assertEquals("开通VIP，享更安全的隐私文件保护", mine.binding.tvVipDescribe.text.toString())

        SecurityPref.isVip = true
        SecurityPref.vipEndTime = "2026-12-31"
        // Pausing and resuming makes the page read the VIP prefs again.
        controller.pause().resume()
        assertEquals(View.VISIBLE, mine.binding.tvVipStatus.visibility)
        assertEquals("过期时间：2026-12-31", mine.binding.tvVipStatus.text.toString())
    }

    @Test
    fun passwordLockSetsTheCodeAndUploadsIt() {
        val (_, mine) = openMine()
        mine.binding.llPasswordLock.performClick()
        enterCode("2468")
        // The code is stored locally right away, while the upload finishes later, hence the wait
        // below.
        assertEquals("2468", SecureSpHelper.getString("SP_VERIFY_KEY"))
        val uuid = DeviceUtils.getDeviceUUID(mine.requireContext())
        waitUntil { mine.viewModel.uploadPsdRequest.value is UiState.Success }
        assertEquals("2468", BackendStandIn.passwords[uuid])
    }

    @Test
    fun protectionSwitchAsksForACodeFirstThenTheStartAsksToUnlock() {
        val (_, mine) = openMine()
        val switch = mine.binding.switchPasswordProtect
        // With no code stored, turning the switch on is refused: it stays off, a toast is shown
        // and a password prompt opens.
        switch.performClick()
        assertFalse(switch.isChecked)
        assertEquals("请先设置密码", ShadowToast.getTextOfLatestToast())
        val prompt = ShadowDialog.getLatestDialog() as PasswordPromptDialog
        // Confirming the prompt leads to entering a code, after which the switch turns on.
        prompt.findViewById<View>(R.id.btnConfirm).performClick()
        enterCode("1357")

        assertTrue(switch.isChecked)
        assertTrue(SecurityPref.isAllowPsd)
        assertEquals("已开启密码保护", ShadowToast.getTextOfLatestToast())
        // With protection on, the start route is the unlock screen.
        assertEquals(UnlockActivity::class.java.name, startRoute())
    }

    @Test
    fun disguiseSwitchTurnsProtectionOnGuidesAndTheStartShowsTheCalculator() {
        // A code is stored first so disguise turns on without a prompt.
        SecureSpHelper.putString("SP_VERIFY_KEY", "1234")
        val (controller, mine) = openMine()
        mine.binding.switchDisguise.performClick()
        // Turning disguise on also turns protection on.
        assertTrue(SecurityPref.isDisguiseEnabled)
        assertTrue(SecurityPref.isAllowPsd)
        assertTrue(mine.binding.switchPasswordProtect.isChecked)

        // Because disguise has not been tried before in this test, a guide dialog is shown.
        val guide = ShadowDialog.getLatestDialog() as CommonConfirmDialog
        assertEquals("启动页伪装已开启", guide.findViewById<TextView>(R.id.tvTitle).text.toString())
        guide.findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming the guide opens the calculator with fromGuide set.
        val next = controller.get().nextIntent()!!
        assertEquals(CalculatorActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("fromGuide", false))
        assertEquals(CalculatorActivity::class.java.name, startRoute())
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheLinks() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The version label is "v" followed by the versionName from the package manager.
        val version = about.packageManager.getPackageInfo(about.packageName, 0).versionName
        assertEquals("v$version", about.binding.tvVersion.text.toString())
        assertTrue(about.binding.tvIcp.text.toString().startsWith("备案号："))

        // Each link opens an intent whose data is its page's address.
        about.binding.itemPrivacy.performClick()
        assertEquals(Uri.parse("https://vault.example/net/privacy-policy.html"), about.nextIntent()!!.data)
        about.binding.itemAgreement.performClick()
        assertEquals(Uri.parse("https://vault.example/net/user-agreement.html"), about.nextIntent()!!.data)
        about.binding.tvIcp.performClick()
        val icp = about.nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, icp.action)
        assertEquals(Uri.parse("https://beian.miit.gov.cn/"), icp.data)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun changeDisplaySwitchesTheLauncherEntry() {
        val screen = Robolectric.buildActivity(ModifyDisplayActivity::class.java).setup().get()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(screen.packageName)
        fun entries() = screen.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.name }
        // At first only the default alias is a launcher entry.
        assertEquals(listOf("com.kj.infinite.AliasDefault"), entries())
        // Lets the list bind before its selection is read.
        idle()
        assertTrue(screen.binding.rbDefault.isChecked)
        // Tapping row 1 selects it and clears the default radio button.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertFalse(screen.binding.rbDefault.isChecked)
        screen.binding.btnConfirm.performClick()
        assertTrue(screen.isFinishing)

        val pm = screen.packageManager
        fun state(alias: String) = pm.getComponentEnabledSetting(ComponentName(screen.packageName, "${screen.packageName}.$alias"))
        // The switch is made through component enabled settings: the chosen alias is enabled and
        // the default is disabled, so the launcher query returns only AliasB.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("AliasB"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("AliasDefault"))
        assertEquals(listOf("com.kj.infinite.AliasB"), entries())

        // A fresh screen reads back the active alias and shows row 1 as selected.
        val again = Robolectric.buildActivity(ModifyDisplayActivity::class.java).setup().get()
        idle()
        assertFalse(again.binding.rbDefault.isChecked)
        assertEquals("天气", (again.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.tvLabel)).text.toString())
        assertTrue(again.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<android.widget.RadioButton>(R.id.rbSelect).isChecked)
    }

    @Test
    fun volumeDownTwiceOpensTheBrowserForAVipWithTheSwitchOn() {
        // The browser only opens when the user is a VIP and the switch is also on.
        SecurityPref.isVip = true
        SecurityPref.isVolBrowserEnabled = true
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)
        // The first press does nothing by itself. The second is consumed, opens an ACTION_VIEW
        // intent and finishes the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down)
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down))
        assertEquals(Intent.ACTION_VIEW, screen.nextIntent()!!.action)
        assertTrue(screen.isFinishing)
    }
}
