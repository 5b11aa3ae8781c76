package com.veltetix.share

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs what is queued on the paused main looper. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Idles the main looper until [done] holds: calls to the backend stand-in run on real IO threads and
 * post their results back to the main looper.
 */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        idleMain()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}
