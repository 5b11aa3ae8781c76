/*
 * Shared helpers for the calculator tests. They seed SecureSpHelper before an activity starts,
 * press keys, and read back the display, the guide mask, the update dialog and the next started
 * activity. startCalculator seeds the stored code and guide count before building the activity,
 * and both key-press helpers end with a 50 ms idle so that posted UI work lands before anything is
 * read.
 */
package com.veltetix.share.calc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.kj.infinite.R
import com.veltetix.share.acty.CalculatorActivity
import com.veltetix.share.ui.theme.KeypadView
import com.veltetix.share.ui.theme.dialog.UpdateDialog
import com.veltetix.share.utils.GuideMaskView
import com.veltetix.share.utils.SecureSpHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

const val GUIDE_COUNT = "KEY_GUIDE_CALCULATOR_DONE_COUNT"

/**
 * Moves the main looper 50 ms ahead; work posted with a longer delay stays queued.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

fun startCalculator(code: String?, guideDone: Int = 3, fromGuide: Boolean = false): CalculatorActivity {
    // A null code stores nothing, so the first-run dialog appears; the default guide count of 3
    // keeps the guide from showing.
    code?.let { SecureSpHelper.putString("SP_VERIFY_KEY", it) }
    SecureSpHelper.putInt(GUIDE_COUNT, guideDone)
    val intent = Intent(RuntimeEnvironment.getApplication(), CalculatorActivity::class.java)
        .putExtra("fromGuide", fromGuide)
    return Robolectric.buildActivity(CalculatorActivity::class.java, intent).setup().get().also { idle() }
}

val keys = mapOf(
    '0' to R.id.btn0, '1' to R.id.btn1, '2' to R.id.btn2, '3' to R.id.btn3, '4' to R.id.btn4,
    '5' to R.id.btn5, '6' to R.id.btn6, '7' to R.id.btn7, '8' to R.id.btn8, '9' to R.id.btn9,
    '+' to R.id.btnAdd, '-' to R.id.btnSub, '*' to R.id.btnMul, '/' to R.id.btnDiv,
    '.' to R.id.btnDot, 'C' to R.id.btnClear, '=' to R.id.btnEqual
)

/** Presses the calculator keys spelled by [text] and returns the display. */
fun CalculatorActivity.type(text: String): String {
    // getValue throws on a character with no key, so a typo in a test fails at once.
    text.forEach { findViewById<View>(keys.getValue(it)).performClick() }
    idle()
    return findViewById<TextView>(R.id.result).text.toString()
}

/** Presses the unlock keypad's buttons by label. */
fun KeypadView.press(vararg labels: String) {
    labels.forEach { label ->
        (0 until childCount).map { getChildAt(it) as Button }.first { it.text == label }.performClick()
    }
    idle()
}

/**
 * Looks among direct children of the decor view only; returns null once the mask is removed.
 */
fun Activity.guideMask(): GuideMaskView? =
    (window.decorView as ViewGroup).let { root ->
        (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<GuideMaskView>().firstOrNull()
    }

/**
 * The update dialog that Splash shows, if any. Not simply the latest dialog: the device report's
 * loading dialog may be shown after it when that answer comes later.
 */
fun updateDialog(): UpdateDialog? = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog>().lastOrNull()

/**
 * Takes the next started intent off the queue, so a second call returns the one after it.
 */
fun Activity.nextStarted(): String? = shadowOf(this).nextStartedActivity?.component?.className
