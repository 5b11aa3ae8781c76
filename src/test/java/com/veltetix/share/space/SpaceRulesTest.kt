/*
 * Pins the edge rules of the private space. The first group covers import: the non-VIP limit of
 * 20, distinct copies for same-named items and an empty selection. It also covers deleting the
 * gallery originals through a system request or, on Android 10, a recoverable security exception.
 * Further tests cover preview windows for large galleries, playback tied to the visible page,
 * whole-percent statistics, and selection and deletion in the view-more list.
 */
package com.veltetix.share.space

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.kj.infinite.R
import com.veltetix.share.acty.FileStatisticsActivity
import com.veltetix.share.acty.ImportMediaActivity
import com.veltetix.share.acty.UniversalPreviewActivity
import com.veltetix.share.acty.ViewMoreActivity
import com.veltetix.share.idleMain
import com.veltetix.share.utils.MediaItem
import com.veltetix.share.utils.SecurityPref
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SpaceRulesTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the import screen on the gallery, enters select mode and taps the first [count] items. */
    private fun importScreen(count: Int, rows: List<FakeMediaProvider.Row> = listOf(image(1), image(2), video(3))): ImportMediaActivity {
        // With the default rows the list shows newest first (video 3, image 2, image 1), so a
        // count of 2 selects video 3 and image 2.
        gallery(*rows.toTypedArray())
        val activity = Robolectric.buildActivity(ImportMediaActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_right).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        repeat(count) { list.row(it).performClick() }
        return activity
    }

    /**
     * Counts only IMAGE and VIDEO, the folders a gallery import writes; a folder never created
     * counts as 0 because listFiles returns null.
     */
    private fun privateCount() = listOf("IMAGE", "VIDEO").sumOf { File(app.filesDir, it).listFiles()?.size ?: 0 }

    // ---- import: the 20-file limit of non-VIP users ----

    @Test
    fun nonVipGoingPast20GetsTheLimitDialogAndImportsNothing() {
        // 19 stored plus 2 selected is 21, over the limit of 20, so nothing is copied and the
        // dialog reports the 19 already stored.
        SecurityPref.localCount = 19
        val activity = importScreen(2)
        activity.findViewById<View>(R.id.btnImport).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tvContent).text.contains("已存储19个文件（上限20个）"))
        assertEquals(0, privateCount())
        // The dialog's manage button opens the view-more list over every type (TYPE ALL).
        dialog.findViewById<View>(R.id.btnManage).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ViewMoreActivity::class.java.name, next.component!!.className)
        assertEquals("ALL", next.getStringExtra("TYPE"))
    }

    @Test
    fun nonVipReachingExactly20Imports() {
        // 18 plus 2 is exactly 20, which is allowed: only a total above 20 is refused.
        SecurityPref.localCount = 18
        importScreen(2).findViewById<View>(R.id.btnImport).performClick()

        assertEquals(2, privateCount())
        assertEquals(20, SecurityPref.localCount)
    }

    @Test
    fun vipImportsPastTheLimit() {
        // For a VIP the limit does not apply: 30 plus 3 gives 33, with all three files copied.
        SecurityPref.isVip = true
        SecurityPref.localCount = 30
        importScreen(3).findViewById<View>(R.id.btnImport).performClick()

        assertEquals(3, privateCount())
        assertEquals(33, SecurityPref.localCount)
    }

    @Test
    @Config(instrumentedPackages = ["com.veltetix.share.vm"]) // the import reads the host's clock, which stands still
    fun itemsWithTheSameNameEachLandInAFileOfTheirOwn() {
        // Two rows share one display name but hold one byte each, 1 and 2; both copies must
        // survive, compared as a set because listFiles order is not fixed.
        val twins = listOf(1L, 2L).map { FakeMediaProvider.Row(it, "IMG_0001.jpg", "image/jpeg", byteArrayOf(it.toByte())) }
        importScreen(2, twins).findViewById<View>(R.id.btnImport).performClick()

        val copies = File(app.filesDir, "IMAGE").listFiles()!!.map { it.readBytes().toList() }
        assertEquals(setOf(listOf<Byte>(1), listOf<Byte>(2)), copies.toSet())
        assertEquals(2, SecurityPref.localCount)
    }

    @Test
    fun importingWithNothingSelectedSaysSo() {
        // Select mode is on but nothing is tapped, so importing only toasts and copies nothing.
        importScreen(0).findViewById<View>(R.id.btnImport).performClick()

        assertEquals("请先选择要导入的文件", ShadowToast.getTextOfLatestToast())
        assertEquals(0, privateCount())
    }

    @Test
    fun deletingTheSourcesAsksTheSystemAndRemovesTheOriginals() {
        val activity = importScreen(2)
        activity.findViewById<View>(R.id.btnImport).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleMain()

        // The delete goes through an intent sender built from the PendingIntent that the
        // provider's call() returns. The screen stays open until the result arrives; the OK result
        // leaves only row 1, the unselected one, and finishes the screen.
        val request = shadowOf(activity).lastIntentSenderRequest
        assertFalse(activity.isFinishing)
        activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent())
        idleMain()

        assertEquals(listOf(1L), FakeMediaProvider.rows.map { it.id })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onAndroid10AnItemTheUserAllowsIsDeletedForReal() {
        val activity = importScreen(1)
        // Every row is protected, so deleting the selected video 3 makes the provider throw
        // RecoverableSecurityException.
        FakeMediaProvider.protectedIds += FakeMediaProvider.rows.map { it.id }
        activity.findViewById<View>(R.id.btnImport).performClick()
        val sdk = Build.VERSION.SDK_INT
        // Forces SDK_INT to 29 so the Android 10 path runs; the finally block restores the real
        // static value even if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
            // The exception's prompt is launched with request code 9912. Clearing protectedIds and
            // answering that code with RESULT_OK lets the retried delete succeed, leaving 2 of the
            // 3 rows.
            assertEquals(9912, shadowOf(activity).lastIntentSenderRequest.requestCode)
            // the system's prompt: the user allows it
            FakeMediaProvider.protectedIds.clear()
            shadowOf(activity).callOnActivityResult(9912, Activity.RESULT_OK, null)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(2, FakeMediaProvider.rows.size)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLargeGalleryPreviewsAroundTheTappedItemWithinTheBinderLimit() {
        // 5000 images shown newest first, so row 1 holds id 4999.
        gallery(*Array(5000) { image(it + 1L) })
        val activity = Robolectric.buildActivity(ImportMediaActivity::class.java).setup().get()
        activity.findViewById<RecyclerView>(R.id.recyclerView).row(1).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        // Parcels the extras to measure them: they must stay under 1,000,000 bytes, about the
        // binder transaction limit, so the list sent cannot hold all 5000 items.
        val parcel = Parcel.obtain().apply { writeBundle(intent.extras) }
        assertTrue(parcel.dataSize() < 1_000_000)
        parcel.recycle()
        val list = intent.getParcelableArrayListExtra("mediaList", MediaItem::class.java)!!
        // startIndex points into that shorter list at the tapped item, whose name ends in its id
        // 4999.
        assertTrue(list[intent.getIntExtra("startIndex", -1)].name.endsWith("/4999"))
    }

    @Test
    fun previewVideosPlayOnlyOnScreenAndAreReleasedAtTheEnd() {
        val videos = (1..3).map { MediaItem(Uri.parse("content://media/external/video/media/$it"), "v$it", "video/mp4") }
        val intent = Intent(app, UniversalPreviewActivity::class.java).putParcelableArrayListExtra("mediaList", ArrayList(videos))
        val controller = Robolectric.buildActivity(UniversalPreviewActivity::class.java, intent).setup()
        val pager = controller.get().findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, whose holders expose
        // each page's player.
        val pages = pager.getChildAt(0) as RecyclerView
        fun page(i: Int) = pages.findViewHolderForAdapterPosition(i) as UniversalPreviewActivity.PreviewAdapter.VideoHolder
        idleMain()
        val first = page(0)
        // Kept in a local because the holder's player field is checked for null after the screen
        // is destroyed.
        val firstPlayer = first.player!!
        assertTrue(firstPlayer.playWhenReady)

        // Jumping to page 2 without animation must pause page 0's player and start page 2's.
        pager.setCurrentItem(2, false)
        idleMain()
        assertFalse(firstPlayer.playWhenReady)
        val shown = page(2).player!!
        assertTrue(shown.playWhenReady)

        // Stopping the screen pauses the visible player and restarting resumes it; destroying it
        // leaves page 0's player field null.
        controller.pause().stop()
        assertFalse(shown.playWhenReady)
        controller.start().resume()
        assertTrue(shown.playWhenReady)

        controller.pause().stop().destroy()
        assertNull(first.player)
    }

    @Test
    fun tappingOutsideSelectModePreviewsTheItem() {
        gallery(image(1), image(2), video(3))
        val activity = Robolectric.buildActivity(ImportMediaActivity::class.java).setup().get()
        // Outside select mode a tap previews: all three items go in the intent, with startIndex 1
        // as the pager's first page.
        activity.findViewById<RecyclerView>(R.id.recyclerView).row(1).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(UniversalPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals(3, intent.getParcelableArrayListExtra("mediaList", MediaItem::class.java)!!.size)
        assertEquals(1, intent.getIntExtra("startIndex", -1))
        val pager = Robolectric.buildActivity(UniversalPreviewActivity::class.java, intent).setup().get()
            .findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
    }

    // ---- statistics: counts and shares ----

    @Test
    fun anEmptySpaceShowsZeroEverywhere() {
        // With no private files the total row shows 0 and 0%, not a division by zero.
        val activity = Robolectric.buildActivity(FileStatisticsActivity::class.java).setup().get()
        val total = activity.findViewById<View>(R.id.itemTotal)

        assertEquals("0个", total.findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals("0%", total.findViewById<TextView>(R.id.tv_percent).text.toString())
    }

    @Test
    fun sharesAreWholePercentsOfAllFourTypesAndRefreshOnReturn() {
        // One image and two audio files make the image share 1/3, shown as the whole percent 33%.
        privateFiles("IMAGE", "a.jpg")
        privateFiles("AUDIO", "b.m4a", "c.m4a")
        val controller = Robolectric.buildActivity(FileStatisticsActivity::class.java).setup()
        val image = controller.get().findViewById<View>(R.id.itemImage)
        assertEquals("33%", image.findViewById<TextView>(R.id.tv_percent).text.toString())

        // A document added after the screen was built; pause then resume must recount to 4 files,
        // an image share of 1/4 = 25% and a total of 100%.
        privateFiles("DOCUMENT", "d.pdf")
        controller.pause().resume()
        val total = controller.get().findViewById<View>(R.id.itemTotal)
        assertEquals("25%", image.findViewById<TextView>(R.id.tv_percent).text.toString())
        assertEquals("4个", total.findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals("100%", total.findViewById<TextView>(R.id.tv_percent).text.toString())
    }

    // ---- view more: selection, info, delete keeps the count right ----

    @Test
    fun selectAllThenCancelClearsTheSelection() {
        privateFiles("IMAGE", "a.jpg", "b.jpg")
        val activity = Robolectric.buildActivity(
            ViewMoreActivity::class.java, Intent(app, ViewMoreActivity::class.java).putExtra("TYPE", "ALL")
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvFiles)

        // Select all checks every row; cancel clears the checks and hides the bottom bar again.
        activity.findViewById<View>(R.id.btnSelectAll).performClick()
        assertTrue(list.row(1).findViewById<CheckBox>(R.id.cb).isChecked)
        activity.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(list.row(1).findViewById<CheckBox>(R.id.cb).isChecked)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomActionBar).visibility)
    }

    @Test
    fun infoGivesCountAndTotalSize() {
        privateFiles("IMAGE", "a.jpg")
        privateFiles("DOCUMENT", "b.pdf")
        val activity = Robolectric.buildActivity(
            ViewMoreActivity::class.java, Intent(app, ViewMoreActivity::class.java).putExtra("TYPE", "ALL")
        ).setup().get()
        // privateFiles writes 100 bytes per file, so two files total 200; the prefix check leaves
        // the size unit open, and the message doubles as the failure text.
        activity.findViewById<View>(R.id.btnInfo).performClick()

        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertTrue(message, message.startsWith("文件数量：2个\n总大小：200"))
    }

    @Test
    fun deletingEverythingLowersTheCountButNeverBelowZero() {
        privateFiles("VIDEO", "a.mp4", "b.mp4")
        // localCount is 1 while two videos exist, so deleting both would reach -1; the count must
        // stop at 0.
        SecurityPref.localCount = 1
        val activity = Robolectric.buildActivity(
            ViewMoreActivity::class.java, Intent(app, ViewMoreActivity::class.java).putExtra("TYPE", "VIDEO")
        ).setup().get()
        activity.findViewById<View>(R.id.btnSelectAll).performClick()
        activity.findViewById<View>(R.id.btnDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idleMain()

        assertEquals(0, File(app.filesDir, "VIDEO").listFiles()!!.size)
        assertEquals(0, SecurityPref.localCount)
        assertEquals("已删除2个文件", ShadowToast.getTextOfLatestToast())
        // No holder at position 0 means the list is empty after the delete.
        assertNull(activity.findViewById<RecyclerView>(R.id.rvFiles).findViewHolderForAdapterPosition(0))
    }
}
