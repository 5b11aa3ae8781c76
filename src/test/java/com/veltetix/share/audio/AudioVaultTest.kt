/*
 * Walks through the two main recording flows end to end under Robolectric. The first lists a file
 * already in the private AUDIO folder with its name and duration. The second runs a full record,
 * pause, resume and stop cycle that ends in a new row. The timer test moves time forward with the
 * paused main looper's idleFor, so elapsed seconds are exact. waitForRow, shared with the rules
 * test in this package, waits for the adapter count and then lays the list out so that the first
 * row exists.
 */
package com.veltetix.share.audio

import android.Manifest
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kj.infinite.R
import com.veltetix.share.acty.AudioVaultActivity
import com.veltetix.share.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioVaultTest {

    private val app = RuntimeEnvironment.getApplication()
    private val audioDir = File(app.filesDir, "AUDIO")

    @Test
    fun recordingInPrivateSpaceIsListedWithItsDuration() {
        val file = File(audioDir.apply { mkdirs() }, "会议.m4a").apply { writeBytes(ByteArray(64)) }
        // 65000 ms must read back as 01:05, one minute and five seconds; the shadow retriever
        // serves it for this file path.
        ShadowMediaMetadataRetriever.addMetadata(
            file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000"
        )

        val activity = Robolectric.buildActivity(AudioVaultActivity::class.java).setup().get()
        val row = waitForRow(activity.findViewById(R.id.rv_recordings), 1)

        assertEquals("会议", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("01:05", row.findViewById<TextView>(R.id.tv_duration).text.toString())
    }

    @Test
    fun recorderStartsPausesResumesAndStopSavesToTheList() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(AudioVaultActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.btnRecordAudio).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val status = dialog.findViewById<TextView>(R.id.tv_record_status)
        val timer = dialog.findViewById<TextView>(R.id.tv_record_timer)
        val pause = dialog.findViewById<TextView>(R.id.btn_pause)

        dialog.findViewById<View>(R.id.btn_start).performClick()
        assertEquals("录音中…", status.text.toString())
        // 3.1 s of looper time: the extra 100 ms keeps the third second from landing just short,
        // so the timer shows 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_100))
        assertEquals("00:03", timer.text.toString())

        pause.performClick()
        assertEquals("已暂停", status.text.toString())
        assertEquals("继续", pause.text.toString())
        // Five seconds while paused must leave the timer at 00:03, because paused time is not
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000))
        assertEquals("00:03", timer.text.toString())

        pause.performClick()
        // After resuming for 2.1 s, the count goes on from 3 to 5 instead of restarting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        assertEquals("00:05", timer.text.toString())

        dialog.findViewById<View>(R.id.btn_stop).performClick()
        assertFalse(dialog.isShowing)
        // Stop closes the dialog and leaves exactly one file, whose name without its extension
        // must become the new row's name.
        val saved = audioDir.listFiles()!!.single()
        val row = waitForRow(activity.findViewById(R.id.rv_recordings), 1)
        assertEquals(saved.nameWithoutExtension, row.findViewById<TextView>(R.id.tv_name).text.toString())
    }
}

/** Waits until the list has [count] rows laid out, then returns the first row. */
internal fun waitForRow(list: RecyclerView, count: Int): View {
    waitUntil { list.adapter?.itemCount == count }
    // Measures and lays the list out at a fixed 1080 by 1920, so its rows are bound and
    // findViewHolderForAdapterPosition(0) can return one; the !! fails the test otherwise.
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    list.layout(0, 0, 1080, 1920)
    return list.findViewHolderForAdapterPosition(0)!!.itemView
}
