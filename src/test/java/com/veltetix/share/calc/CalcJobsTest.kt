/*
 * Runs the main jobs of the calculator screen end to end: plain arithmetic, setting the launch
 * code on first start, entering MainActivity by typing the code and pressing equals, the first-run
 * guide, the unlock keypad, and the optional update offered by Splash. Helpers from CalcSupport
 * seed SecureSpHelper before an activity starts and press keys by label or id. Server work through
 * BackendStandIn finishes on other threads, so these tests wait with waitUntil instead of a single
 * idle. The last test draws the update dialog with native graphics at two screen sizes.
 */
package com.veltetix.share.calc

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.kj.infinite.R
import com.veltetix.share.acty.MainActivity
import com.veltetix.share.acty.SplashActivity
import com.veltetix.share.acty.UnlockActivity
import com.veltetix.share.dia.SetLaunchPasswordDialog
import com.veltetix.share.feedback.FeedbackActivity
import com.veltetix.share.stubs.BackendStandIn
import com.veltetix.share.assertInsideOnOneLine
import com.veltetix.share.ui.theme.dialog.UpdateDialog
import com.veltetix.share.waitUntil
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.utils.SecurityPref
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CalcJobsTest {

    @Test
    fun calculatorEvaluatesAndContinuesFromTheResult() {
        val calc = startCalculator(code = "1234")
        // The display shows the typed expression until equals, then a double; a following operator
        // continues from 5.0, so *2= gives 10.0, and C clears it to empty.
        assertEquals("2+3", calc.type("2+3"))
        assertEquals("5.0", calc.type("="))
        assertEquals("10.0", calc.type("*2="))
        assertEquals("", calc.type("C"))
    }

    @Test
    fun launchCodeIsAskedStoredUploadedAndOpensMain() {
        // No stored code, so the calculator opens the set-launch-code dialog on its own.
        val calc = startCalculator(code = null)
        val dialog = ShadowDialog.getLatestDialog() as SetLaunchPasswordDialog
        // Back must not dismiss this first-time dialog, and its cancel button is hidden, so a code
        // has to be set.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnCancel).visibility)

        dialog.findViewById<EditText>(R.id.etPassword).setText("2468")
        dialog.findViewById<EditText>(R.id.etConfirm).setText("2468")
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("2468", SecureSpHelper.getString("SP_VERIFY_KEY"))
        // Waits for the upload to reach BackendStandIn's recorded passwords; the check after it
        // requires that the code never appears in any log message.
        waitUntil { BackendStandIn.passwords.values.contains("2468") }
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("2468") })

        // The newly set code followed by = starts MainActivity and finishes the calculator.
        calc.type("2468=")
        assertEquals(MainActivity::class.java.name, calc.nextStarted())
        assertTrue(calc.isFinishing)
    }

    @Test
    fun disguiseGuideRunFinishesWithoutASecondMain() {
        // With fromGuide set, the correct code finishes the calculator without starting
        // MainActivity and marks the disguise as experienced.
        val calc = startCalculator(code = "1234", fromGuide = true)
        calc.type("1234=")
        assertTrue(calc.isFinishing)
        assertNull(calc.nextStarted())
        assertTrue(SecurityPref.hasExperiencedDisguise)
    }

    @Test
    fun threeStepGuideCountsACompletedRunAndHelpOpensFeedback() {
        // guideDone = 0 lets the guide show; each of the three steps is read, then dismissed by a
        // click and a 50 ms idle.
        val calc = startCalculator(code = "1234", guideDone = 0)
        val tips = List(3) {
            val mask = calc.guideMask()!!
            val tip = mask.findViewById<TextView>(R.id.tvGuideText).text.toString()
            mask.performClick()
            idle()
            tip
        }
        assertEquals("输入启动码后，点击“=”进入隐私空间", tips[0])
        assertTrue(tips[2].contains("联系我们"))
        assertNull(calc.guideMask())
        // Completing all three steps raises the stored count from 0 to 1, and no mask remains.
        assertEquals(1, SecureSpHelper.getInt(GUIDE_COUNT))

        calc.findViewById<View>(R.id.tv_help).performClick()
        assertEquals(FeedbackActivity::class.java.name, calc.nextStarted())
    }

    @Test
    fun unlockKeypadOpensMainWithTheStoredCode() {
        SecureSpHelper.putString("SP_VERIFY_KEY", "2580")
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
        val keypad = unlock.binding.keypadView
        // The wrong 9 is removed by the delete key, so the input ends as 2580 and shows four mask
        // dots.
        keypad.press("2", "5", "9", "删除", "8", "0")
        assertEquals("2580", unlock.binding.passwordInputView.getInputText())
        assertEquals("●●●●", (unlock.binding.passwordInputView.getChildAt(0) as TextView).text.toString())
        keypad.press("确认")
        assertEquals(MainActivity::class.java.name, unlock.nextStarted())
        assertTrue(unlock.isFinishing)
    }

    @Test
    fun newerReleaseIsOfferedDownloadedAndHandedToTheInstaller() {
        val apk = "new release".toByteArray()
        // A release that is not forced, whose bytes the download must save unchanged.
        BackendStandIn.latestRelease = BackendStandIn.Release(99, "2.0.0", "修复若干问题", false, "safe-2.0.0.apk", apk)
        // Marks the policy as agreed before Splash starts, as every update test does.
        SecureSpHelper.putInt("SP_POLICY_AGREE", 1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { updateDialog() != null }
        val dialog = updateDialog()!!
        assertTrue(dialog.findViewById<TextView>(R.id.tvVersion).text.contains("2.0.0"))
        assertEquals("修复若干问题", dialog.findViewById<TextView>(R.id.tvChangelog).text.toString())

        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        // the update is optional: once it is handed to the installer the startup goes on
        waitUntil { splash.isFinishing }
        // Splash's own MainActivity start is taken off the queue first; the next started intent is
        // the installer view of the APK served through the app's FileProvider authority.
        assertEquals(MainActivity::class.java.name, splash.nextStarted())
        val install = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.kj.infinite.fileprovider", install.data!!.authority)
        val saved = File(splash.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update.apk")
        // The file in the app's external Downloads folder must match the release bytes exactly.
        assertArrayEquals(apk, saved.readBytes())
        assertEquals("下载完成，准备安装…", dialog.findViewById<TextView>(R.id.tvProgress).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun updateDialogKeepsItsTitleAndButtonsInsideOnOneLine() {
        val changelog = "· 计算器支持连续运算\n· 修复解锁页的抖动\n· 新增三款伪装图标"
        BackendStandIn.latestRelease = BackendStandIn.Release(99, "1.4.2", changelog, false, "safe-1.4.2.apk", ByteArray(1))
        SecureSpHelper.putInt("SP_POLICY_AGREE", 1)
        var shown: UpdateDialog? = null
        // A small screen and a common phone at xxhdpi; each pass starts a new Splash under those
        // qualifiers.
        for (size in listOf("w320dp-h470dp", "w411dp-h891dp-xxhdpi")) {
            RuntimeEnvironment.setQualifiers(size)
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // The identity check skips the dialog left over from the previous pass, which is still
            // among the shown dialogs.
            waitUntil { updateDialog().let { it != null && it !== shown } }
            shown = updateDialog()
            assertInsideOnOneLine(size, shown!!, R.id.tvTitle, R.id.btnLater, R.id.btnUpdate, R.id.tvIgnore)
        }
    }
}
