/*
 * Covers the first start and the main screen. With no stored consent the splash shows the policy
 * dialog. Agreeing stores SP_POLICY_AGREE, reports the device to BackendStandIn and opens
 * MainActivity, while declining toasts and finishes with nothing stored or reported. The main
 * screen shows three tabs whose fragments switch on selection.
 */
package com.veltetix.share.start

import android.os.Build
import android.view.View
import android.widget.TextView
import com.kj.infinite.R
import com.veltetix.share.acty.MainActivity
import com.veltetix.share.acty.SplashActivity
import com.veltetix.share.fra.ContactHomeFragment
import com.veltetix.share.fra.MyFragment
import com.veltetix.share.idleMain
import com.veltetix.share.stubs.BackendStandIn
import com.veltetix.share.ui.theme.dialog.PermissionDialog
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    /**
     * Builds the splash with nothing stored, so the latest dialog must be the policy dialog; both
     * consent tests start from it.
     */
    private fun firstRunPolicy(): Pair<SplashActivity, PermissionDialog> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleMain()
        val dialog = ShadowDialog.getLatestDialog() as PermissionDialog
        assertTrue(dialog.isShowing)
        assertEquals("用户协议与隐私政策", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        return splash to dialog
    }

    @Test
    fun agreeingStoresConsentReportsTheDeviceAndOpensMain() {
        val (splash, dialog) = firstRunPolicy()
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, SecureSpHelper.getInt("SP_POLICY_AGREE"))

        // Reads the next intent only once the splash is finishing, after the work that follows
        // consent.
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // getValue throws if nothing was stored under this device's UUID, so this also proves the
        // report arrived; its model must equal Build.MODEL.
        val device = BackendStandIn.devices.getValue(DeviceUtils.getDeviceUUID(splash))
        assertEquals(Build.MODEL, device.model)
        assertFalse(SecurityPref.isFirstLaunch)
    }

    @Test
    fun disagreeingToastsAndFinishes() {
        val (splash, dialog) = firstRunPolicy()
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        idleMain()
        assertEquals("未同意协议，无法继续使用", ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Refusing leaves SP_POLICY_AGREE at 0 and sends no device report.
        assertEquals(0, SecureSpHelper.getInt("SP_POLICY_AGREE"))
        assertTrue(BackendStandIn.devices.isEmpty())
    }

    @Test
    fun mainShowsThreeTabsAndSwitchesTheirFragments() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()
        val tabs = main.binding.tabLayout
        val titles = (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabText).text.toString()
        }
        assertEquals(listOf("首页", "管理", "我的"), titles)
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is ContactHomeFragment)

        tabs.getTabAt(2)!!.select()
        idleMain()
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is MyFragment)
        tabs.getTabAt(0)!!.select()
        idleMain()
        // Only two fragments exist after visiting tab 2 and returning, and only the home one is
        // visible. Switching tabs therefore hides and shows existing fragments rather than adding
        // new ones, and tab 1, never visited, has none.
        assertEquals(2, main.supportFragmentManager.fragments.size)
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is ContactHomeFragment)
    }
}
