package com.veltetix.share.calc

import android.os.Looper
import com.veltetix.share.acty.UnlockActivity
import com.veltetix.share.utils.SecureSpHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScratchProbeTest {
    @Test
    fun probe() {
        SecureSpHelper.putString("SP_VERIFY_KEY", "2580")
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
        val kp = unlock.binding.keypadView
        (0 until kp.childCount).map { kp.getChildAt(it) as android.widget.Button }.first { it.text == "确认" }.performClick()
        val v = unlock.binding.passwordInputView
        println("PROBE state " + unlock.viewModel.verifyState.value)
        v.translationX = 5f
        println("PROBE set " + v.translationX)
        v.translationX = 0f
        val a = android.animation.ObjectAnimator.ofFloat(v, "translationX", 0f, 100f).apply { duration = 400; start() }
        println("PROBE running " + a.isRunning + " started " + a.isStarted)
        println("PROBE t0 " + v.translationX + " anim " + android.animation.ValueAnimator.getDurationScale())
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            println("PROBE " + it + " " + v.translationX + " " + a.animatedValue + " " + a.isRunning)
        }
    }
}
