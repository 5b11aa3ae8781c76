/*
 * Checks the rules of the recordings screen under Robolectric. It covers the empty state,
 * newest-first order, playing and stopping by tapping a row, the message for a file that cannot be
 * played, and the recorder dialog's permission, cancel and button states. Each test builds
 * AudioVaultActivity fresh and works on the AUDIO folder under the app's filesDir, so files made
 * by write() are exactly what the screen lists. The list is filled asynchronously, so rows are
 * reached through waitForRow, which idles until the adapter has the expected count. Toasts and
 * dialogs are read back through Robolectric's shadows.
 */
package com.veltetix.share.audio

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.kj.infinite.R
import com.veltetix.share.acty.AudioVaultActivity
import com.veltetix.share.waitUntil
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AudioVaultRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val audioDir = File(app.filesDir, "AUDIO")

    private fun open() = Robolectric.buildActivity(AudioVaultActivity::class.java).setup().get()

    /**
     * Creates the folder if needed and writes an 8-byte file whose modification time is set
     * explicitly, so ordering does not depend on when or in which order the files were written.
     */
    private fun write(name: String, modified: Long) =
        File(audioDir.apply { mkdirs() }, name).apply { writeBytes(ByteArray(8)); setLastModified(modified) }

    // ---- list ----

    @Test
    fun emptyFolderShowsTheEmptyState() {
        val activity = open()
        // Polls because the list state is decided only after the folder scan posts back to the
        // main looper; the asserts below then check both views once that state is reached.
        waitUntil { activity.findViewById<View>(R.id.llviewEmpty).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llviewEmpty).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rv_recordings).visibility)
    }

    @Test
    fun newestRecordingComesFirst() {
        // Times 1,000,000 and 2,000,000 ms: the later-modified file must come first, even though
        // it was written second.
        write("旧.m4a", 1_000_000L)
        write("新.m4a", 2_000_000L)

        // waitForRow returns position 0, so this row is the newest, and its shown name has the
        // .m4a extension dropped.
        val row = waitForRow(open().findViewById(R.id.rv_recordings), 2)

        assertEquals("新", row.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    // ---- playback ----

    @Test
    fun tappingARecordingPlaysItAndTappingAgainStops() {
        val file = write("备忘.m4a", 1_000_000L)
        // Registers a 3000 ms duration for this exact path, because Robolectric's media player
        // accepts only data sources registered this way; unplayableRecordingSaysSo relies on
        // leaving this out.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(3000, 0))
        val row = waitForRow(open().findViewById(R.id.rv_recordings), 1)

        row.performClick()
        assertEquals("正在播放：备忘", ShadowToast.getTextOfLatestToast())

        // Clears the toast record so that a second click showing no toast reads back as null,
        // proving that stopping is silent.
        ShadowToast.reset()
        row.performClick()
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unplayableRecordingSaysSo() {
        // No media info is registered for this file, so playback fails and only the failure toast
        // may appear.
        write("坏.m4a", 1_000_000L)
        val row = waitForRow(open().findViewById(R.id.rv_recordings), 1)

        row.performClick()

        assertEquals("播放失败", ShadowToast.getTextOfLatestToast())
    }

    // ---- recording ----

    @Test
    fun withoutPermissionNothingIsRecorded() {
        val activity = open()
        // Permission is not granted, so the click must request RECORD_AUDIO instead of opening the
        // recorder.
        activity.findViewById<View>(R.id.btnRecordAudio).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())

        // Delivers the denial by hand with the request's own code, since Robolectric does not
        // answer permission requests itself.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("未获得录音权限，无法录音", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        // Passes if the folder was never created or is empty: nothing may be written without
        // permission.
        assertFalse(audioDir.exists() && audioDir.list()!!.isNotEmpty())
    }

    @Test
    fun grantingPermissionOpensTheRecorder() {
        val activity = open()
        activity.findViewById<View>(R.id.btnRecordAudio).performClick()
        val request = shadowOf(activity).lastRequestedPermission

        // Granting before the result is delivered keeps any later permission check consistent with
        // the GRANTED answer.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun cancelDeletesTheUnsavedRecording() {
        // Granted before the activity opens, so the button goes straight to the recorder dialog
        // without a request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = open()
        activity.findViewById<View>(R.id.btnRecordAudio).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Starting creates the output file at once, so exactly one file exists before cancel.
        dialog.findViewById<View>(R.id.btn_start).performClick()
        assertEquals(1, audioDir.list()!!.size)

        dialog.findViewById<View>(R.id.btnCancel).performClick()

        assertFalse(dialog.isShowing)
        // Cancel must both close the dialog and remove the file that start created.
        assertEquals(0, audioDir.list()!!.size)
    }

    @Test
    fun aRecordingStartedInTheSecondOfASavedOneLeavesItsFileAlone() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = open()
        // Both recordings start early in one second, so that their names are stamped alike.
        Thread.sleep(1000 - Date().time % 1000)
        activity.findViewById<View>(R.id.btnRecordAudio).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_start).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_stop).performClick()
        // The stopped recording stays as the only file in the folder.
        val saved = audioDir.listFiles()!!.single()

        activity.findViewById<View>(R.id.btnRecordAudio).performClick()
        val next = ShadowDialog.getLatestDialog()
        next.findViewById<View>(R.id.btn_start).performClick()
        // Two files while the second one records show that it got a name of its own instead of
        // reusing the saved file.
        assertEquals(2, audioDir.list()!!.size)
        next.findViewById<View>(R.id.btnCancel).performClick()

        // Cancelling the second recording deletes only its own file, and the saved one remains,
        // compared by path.
        assertEquals(listOf(saved), audioDir.listFiles()!!.toList())
    }

    @Test
    fun stopIsDisabledUntilRecordingStarts() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        open().findViewById<View>(R.id.btnRecordAudio).performClick()
        val dialog = ShadowDialog.getLatestDialog()

        // Before start, stop is disabled, pause is hidden and the timer reads 00:00.
        assertFalse(dialog.findViewById<View>(R.id.btn_stop).isEnabled)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btn_pause).visibility)
        assertEquals("00:00", dialog.findViewById<TextView>(R.id.tv_record_timer).text.toString())
    }
}
