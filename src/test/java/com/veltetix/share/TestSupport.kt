package com.veltetix.share

import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The view is drawn whole: no part of it is clipped by its parents or its window. */
fun View.fullyShown() = Rect().let { getGlobalVisibleRect(it) && it.width() == width && it.height() == height }

/** Each view of [ids] lies wholly inside [dialog]'s window and shows its label on one line. */
fun assertInsideOnOneLine(size: String, dialog: Dialog, vararg ids: Int) {
    idleMain()
    ids.map { dialog.findViewById<TextView>(it) }.forEach { label ->
        assertTrue("$size ${label.text}", label.fullyShown())
        assertEquals("$size ${label.text}", 1, label.lineCount)
    }
}
