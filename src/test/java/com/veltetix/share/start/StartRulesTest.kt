/*
 * Each test sets SecurityPref flags on top of the consent stored in @Before, starts the splash
 * through route() and compares the class of the screen it opens. The last test instead checks that
 * the device report overwrites isVip.
 */
package com.veltetix.share.start

import android.os.Looper
import com.veltetix.share.acty.CalculatorActivity
import com.veltetix.share.acty.MainActivity
import com.veltetix.share.acty.SplashActivity
import com.veltetix.share.acty.UnlockActivity
import com.veltetix.share.base.UiState
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.utils.SecurityPref
import com.veltetix.share.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Later runs: the policy was accepted before, and SecurityPref decides where the splash goes. */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {

    /**
     * Stores the accepted policy and a non-first launch so that the splash skips the policy
     * dialog.
     */
    @Before
    fun policyAccepted() {
        SecureSpHelper.putInt("SP_POLICY_AGREE", 1)
        SecurityPref.isFirstLaunch = false
    }

    /** Starts the splash, waits for the update check, lets the splash delay pass and names the next screen. */
    private fun route(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits until checkUpdateRequest succeeds, then advances the main looper by 1500 ms so the
        // splash's delay passes; by then the splash must be finishing.
        waitUntil { splash.viewModel.checkUpdateRequest.value is UiState.Success }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun disguiseOpensTheCalculator() {
        // With both disguise and password on, the calculator opens rather than the unlock screen.
        SecurityPref.isDisguiseEnabled = true
        SecurityPref.isAllowPsd = true
        assertEquals(CalculatorActivity::class.java.name, route())
    }

    @Test
    fun passwordProtectionOpensTheUnlockScreen() {
        SecurityPref.isAllowPsd = true
        assertEquals(UnlockActivity::class.java.name, route())
    }

    @Test
    fun withNeitherTheMainScreenOpens() {
        assertEquals(MainActivity::class.java.name, route())
    }

    @Test
    fun firstLaunchWithACodeTurnsOnDisguiseAndPassword() {
        SecurityPref.isFirstLaunch = true
        // A first launch with a stored SP_VERIFY_KEY switches on disguise and password and clears
        // isFirstLaunch, so the route ends at the calculator.
        SecureSpHelper.putString("SP_VERIFY_KEY", "1234")
        assertEquals(CalculatorActivity::class.java.name, route())
        assertTrue(SecurityPref.isDisguiseEnabled)
        assertTrue(SecurityPref.isAllowPsd)
        assertFalse(SecurityPref.isFirstLaunch)
    }

    @Test
    fun deviceReportStoresTheUnpaidStateTheServerAnswers() {
        // isVip starts true and must read false once submitDeviceRequest succeeds, taken from the
        // server's answer.
        SecurityPref.isVip = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.viewModel.submitDeviceRequest.value is UiState.Success }
        assertFalse(SecurityPref.isVip)
    }
}
