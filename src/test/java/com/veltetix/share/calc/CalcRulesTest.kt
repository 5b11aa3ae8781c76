/*
 * Covers the edge rules of the calculator screen and its neighbours. These are bad expressions,
 * precedence, refused or changed launch codes, a wrong unlock code, when the first-run guide is
 * counted or shown, the update dialog's failure paths, and whether both keypad screens fit at two
 * sizes. offerUpdate puts one release in BackendStandIn, starts Splash and waits for the update
 * dialog, then returns both so each update test can press a different button. fill() always ends
 * by pressing confirm, so each call is one attempt.
 */
package com.veltetix.share.calc

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.kj.infinite.R
import com.veltetix.share.acty.MainActivity
import com.veltetix.share.acty.SplashActivity
import com.veltetix.share.acty.UnlockActivity
import com.veltetix.share.dia.SetLaunchPasswordDialog
import com.veltetix.share.fullyShown
import com.veltetix.share.stubs.BackendStandIn
import com.veltetix.share.waitUntil
import com.veltetix.share.ui.theme.KeypadView
import com.veltetix.share.ui.theme.dialog.UpdateDialog
import com.veltetix.share.utils.SecureSpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CalcRulesTest {

    // ---- expressions ----

    @Test
    fun malformedExpressionShowsErrorAndClearsTheInput() {
        val calc = startCalculator(code = "1234")
        // An operator with no second operand shows the error text, and the next digit starts
        // afresh instead of appending to it; division by zero and a lone = are errors too.
        assertEquals("错误", calc.type("5+="))
        assertEquals("7", calc.type("7"))
        assertEquals("错误", calc.type("C1/0="))
        assertEquals("错误", calc.type("="))
    }

    @Test
    fun decimalsAndOperatorPrecedence() {
        val calc = startCalculator(code = "1234")
        // Multiplication binds first: 1.5 + 6 = 7.5, not 3.5 * 3 = 10.5.
        assertEquals("7.5", calc.type("1.5+2*3="))
    }

    // ---- launch code ----

    private fun fill(dialog: SetLaunchPasswordDialog, old: String, pwd: String, again: String) {
        dialog.findViewById<EditText>(R.id.etPasswordOld).setText(old)
        dialog.findViewById<EditText>(R.id.etPassword).setText(pwd)
        dialog.findViewById<EditText>(R.id.etConfirm).setText(again)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
    }

    @Test
    fun mismatchedOrEmptyCodeIsRefused() {
        startCalculator(code = null)
        val dialog = ShadowDialog.getLatestDialog() as SetLaunchPasswordDialog
        // A mismatch and then empty fields each get their own toast, while the dialog stays open
        // and nothing is stored.
        fill(dialog, "", "1234", "1243")
        assertEquals("两次输入的启动码不一致", ShadowToast.getTextOfLatestToast())
        fill(dialog, "", "", "")
        assertEquals("请输入启动码", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertNull(SecureSpHelper.getString("SP_VERIFY_KEY"))
    }

    @Test
    fun changingTheCodeNeedsTheRightOldCode() {
        SecureSpHelper.putString("SP_VERIFY_KEY", "1111")
        var called = 0
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
        // Built by hand with true, which shows the old-code row; the counter checks that the
        // callback runs once, only after a successful change.
        val dialog = SetLaunchPasswordDialog(unlock, true) { called++ }.apply { show() }
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.rl_PasswordOld).visibility)
        // A wrong old code leaves the stored 1111 untouched.
        fill(dialog, "2222", "3333", "3333")
        assertEquals("原启动码错误", ShadowToast.getTextOfLatestToast())
        assertEquals("1111", SecureSpHelper.getString("SP_VERIFY_KEY"))
        fill(dialog, "1111", "3333", "3333")
        assertEquals("3333", SecureSpHelper.getString("SP_VERIFY_KEY"))
        assertEquals(1, called)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun wrongUnlockCodeStaysOnTheUnlockScreen() {
        SecureSpHelper.putString("SP_VERIFY_KEY", "2580")
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
        // Four ones do not match 2580: nothing starts, the screen stays, and the input is kept
        // instead of cleared.
        unlock.binding.keypadView.press("1", "1", "1", "1", "确认")
        assertNull(unlock.nextStarted())
        assertFalse(unlock.isFinishing)
        assertEquals("1111", unlock.binding.passwordInputView.getInputText())
    }

    // ---- guide counting ----

    @Test
    fun guideRunStoppedBeforeStepThreeIsNotCounted() {
        // With two runs counted, one click stops the run before step three, so the count stays 2.
        val calc = startCalculator(code = "1234", guideDone = 2)
        calc.guideMask()!!.performClick()
        idle()
        assertEquals(2, SecureSpHelper.getInt(GUIDE_COUNT))
    }

    @Test
    fun guideStopsAfterThreeCompletedRuns() {
        // At three counted runs the guide mask is not added at all.
        val calc = startCalculator(code = "1234", guideDone = 3)
        assertNull(calc.guideMask())
    }

    // ---- update ----

    private fun offerUpdate(force: Boolean = false, storage: Boolean = true): Pair<SplashActivity, UpdateDialog> {
        BackendStandIn.latestRelease = BackendStandIn.Release(99, "2.0.0", "新版本", force, "safe-2.0.0.apk", ByteArray(10))
        SecureSpHelper.putInt("SP_POLICY_AGREE", 1)
        // storage = false leaves WRITE_EXTERNAL_STORAGE ungranted so that the permission path can
        // be exercised.
        if (storage) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { updateDialog() != null }
        return splash to updateDialog()!!
    }

    @Test
    fun updateWithoutNetworkAsksToConnect() {
        val (splash, dialog) = offerUpdate()
        val cm = splash.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active default network, the update click must stop at a toast and keep the
        // progress area hidden.
        shadowOf(cm).setDefaultNetworkActive(false)
        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals("请先连接网络", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.progressContainer).visibility)
    }

    @Test
    fun failedDownloadShowsRetry() {
        val (_, dialog) = offerUpdate()
        // Replaces the release with the default one after the dialog is up; the test then expects
        // the download to end in the retry state with the update button enabled again.
        BackendStandIn.latestRelease = BackendStandIn.defaultRelease()
        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        waitUntil { dialog.findViewById<View>(R.id.tvRetry).visibility == View.VISIBLE }
        assertTrue(dialog.findViewById<View>(R.id.btnUpdate).isEnabled)
    }

    @Test
    fun storageDeniedTwiceAsksOnceMoreThenLeadsToSettings() {
        val (splash, dialog) = offerUpdate(storage = false)
        // Rationale is reported as needed, so after the first denial the activity asks again
        // instead of going straight to settings.
        shadowOf(splash.packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        // the system answers the request that is showing: the user denies it
        fun deny() = shadowOf(splash).lastRequestedPermission.also {
            // Clears the activity's pending-request flag so the next requestPermissions call is
            // accepted; otherwise a second request is ignored while the first one still counts as
            // showing.
            ReflectionHelpers.setField(splash, "mHasCurrentPermissionsRequest", false)
            // Delivers the denial under request code 1001, the code this test expects the storage
            // request to use.
            splash.onRequestPermissionsResult(1001, it.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        val first = deny()
        val second = deny()
        // Two distinct requests show that the first denial led to one more ask; the second staying
        // the latest shows there was no third, and the settings dialog appears instead.
        assertNotSame(first, second)
        assertSame(second, shadowOf(splash).lastRequestedPermission)
        assertEquals("需要存储权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun onlyAForcedUpdateKeepsTheStartupWaiting() {
        val (splash, forced) = offerUpdate(force = true)
        // A forced update hides the later button, and Splash starts nothing while it is showing.
        assertEquals(View.GONE, forced.findViewById<View>(R.id.btnLater).visibility)
        assertNull(splash.nextStarted())
    }

    @Test
    fun notForcedUpdateCanBeLeftForLater() {
        val (splash, later) = offerUpdate()
        later.findViewById<View>(R.id.btnLater).performClick()
        assertFalse(later.isShowing)
        idle()
        assertEquals(MainActivity::class.java.name, splash.nextStarted())
        // A dialog built directly from an UpdateConfig with an empty download URL, only to check
        // that the close icon dismisses it.
        val cfg = UpdateDialog.UpdateConfig(version = "2.0.0", changelog = "新版本", downloadUrl = "")
        val close = UpdateDialog(splash, cfg).apply { show() }
        close.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(close.isShowing)
    }

    // ---- both screens at the host's default size and at a phone's ----

    @Test
    fun calculatorAndUnlockShowTheirDisplayAndEveryKey() {
        // A small size and a phone size; each pass restarts both screens under the new qualifiers.
        for (size in listOf("w320dp-h470dp", "w411dp-h891dp")) {
            RuntimeEnvironment.setQualifiers(size)
            val calc = startCalculator(code = "1234")
            val display = calc.findViewById<TextView>(R.id.result)
            // The display's height without padding must fit at least one line of text.
            assertTrue(size, display.height - display.totalPaddingTop - display.totalPaddingBottom >= display.lineHeight)
            keys.values.forEach { assertTrue(size, calc.findViewById<View>(it).fullyShown()) }

            val unlock = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
            // The keypad sits two levels inside a ScrollView, which is scrolled to the keypad's
            // bottom so that lower keys are on screen before each key is checked.
            val keypad = unlock.findViewById<KeypadView>(R.id.keypadView)
            (keypad.parent.parent as ScrollView).scrollTo(0, keypad.bottom)
            assertTrue(size, unlock.findViewById<View>(R.id.passwordInputView).fullyShown())
            (0 until keypad.childCount).forEach { assertTrue(size, keypad.getChildAt(it).fullyShown()) }
        }
    }
}
