/*
 * Drives the private-space screens end to end. Each test first plants files with privateFiles or
 * fills the gallery with gallery(), then builds the screen and taps its views. It reads the
 * outcome from filesDir, SecurityPref.localCount, FakeMediaProvider.rows or the next started
 * intent. List rows are reached through row(), which lays the RecyclerView out so a holder exists
 * at that position.
 */
package com.veltetix.share.space

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.kj.infinite.R
import com.veltetix.share.acty.AudioVaultActivity
import com.veltetix.share.acty.FileStatisticsActivity
import com.veltetix.share.acty.ImportMediaActivity
import com.veltetix.share.acty.VideoPreviewActivity
import com.veltetix.share.acty.ViewMoreActivity
import com.veltetix.share.idleMain
import com.veltetix.share.utils.SecurityPref
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SpaceJobsTest {

    /**
     * The Robolectric application; its filesDir is where privateFiles writes and where the
     * assertions look for copied or deleted files.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds ViewMoreActivity with a TYPE extra naming one folder under filesDir, such as IMAGE,
     * so the screen lists only that folder.
     */
    private fun viewMore(type: String) = Robolectric.buildActivity(
        ViewMoreActivity::class.java, Intent(app, ViewMoreActivity::class.java).putExtra("TYPE", type)
    ).setup().get()

    @Test
    fun statisticsCountThePrivateSpaceAndRowsOpenTheirScreens() {
        // Four files in all, two of them videos, so the video row must read a count of 2 and a
        // share of 2/4 = 50%.
        privateFiles("IMAGE", "a.jpg")
        privateFiles("VIDEO", "b.mp4", "c.mp4")
        privateFiles("DOCUMENT", "d.pdf")
        val activity = Robolectric.buildActivity(FileStatisticsActivity::class.java).setup().get()

        val video = activity.findViewById<View>(R.id.itemVideo)
        assertEquals("2个", video.findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals("50%", video.findViewById<TextView>(R.id.tv_percent).text.toString())
        video.performClick()
        // The video row opens the list screen for its type through the TYPE extra, while the audio
        // row and tv_right open screens of their own.
        assertEquals("VIDEO", shadowOf(activity).nextStartedActivity.getStringExtra("TYPE"))
        activity.findViewById<View>(R.id.itemAudio).performClick()
        assertEquals(AudioVaultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.tv_right).performClick()
        assertEquals(ImportMediaActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun importCopiesTheSelectedGalleryItemsAndKeepsTheOriginalsOnRequest() {
        // The provider returns rows newest first (rows.reversed()), so the list shows image 3,
        // video 2, image 1, and the two taps below pick image 3 and video 2.
        gallery(image(1), video(2), image(3))
        val activity = Robolectric.buildActivity(ImportMediaActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, list.adapter!!.itemCount)

        // tv_right switches the list into select mode; without it a row tap would open the preview
        // instead.
        activity.findViewById<View>(R.id.tv_right).performClick()
        list.row(0).performClick()
        list.row(1).performClick()
        val button = activity.findViewById<Button>(R.id.btnImport)
        assertEquals("导入(2)", button.text.toString())
        button.performClick()
        idleMain()

        val images = File(app.filesDir, "IMAGE").listFiles()!!
        assertEquals(1, images.size)
        // Only image 3 was picked, so the single IMAGE copy must hold its ten bytes of value 3,
        // and localCount rises by the two imported items.
        assertArrayEquals(image(3).bytes, images[0].readBytes())
        assertEquals(1, File(app.filesDir, "VIDEO").listFiles()!!.size)
        assertEquals(2, SecurityPref.localCount)

        // btnCancel on the dialog that follows the import keeps the originals: the screen finishes
        // and all three gallery rows remain.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(3, FakeMediaProvider.rows.size)
    }

    @Test
    fun viewMoreDeletesTheSelectedFilesOfItsType() {
        privateFiles("IMAGE", "a.jpg", "b.jpg")
        privateFiles("VIDEO", "c.mp4")
        SecurityPref.localCount = 3
        val activity = viewMore("IMAGE")
        val list = activity.findViewById<RecyclerView>(R.id.rvFiles)
        assertEquals(2, list.adapter!!.itemCount)

        // Checking one box shows the bottom bar; confirming the delete removes only that image,
        // leaves VIDEO alone and lowers localCount from 3 to 2.
        list.row(0).findViewById<CheckBox>(R.id.cb).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomActionBar).visibility)
        activity.findViewById<View>(R.id.btnDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idleMain()

        assertEquals(1, File(app.filesDir, "IMAGE").listFiles()!!.size)
        assertEquals(1, File(app.filesDir, "VIDEO").listFiles()!!.size)
        assertEquals(2, SecurityPref.localCount)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aVideoOpensThePreviewPagerAtItsPlace() {
        privateFiles("VIDEO", "a.mp4", "b.mp4")
        val activity = viewMore("VIDEO")
        // Row 1 is the second video; the intent from this tap must open a pager over both videos
        // with page 1 current.
        activity.findViewById<RecyclerView>(R.id.rvFiles).row(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPreviewActivity::class.java.name, intent.component!!.className)

        val preview = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup()
        val pager = preview.get().findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        preview.pause().stop().destroy()
    }
}
