/*
 * Robolectric tests of the feedback screen's normal paths: the character counter and submit on the
 * form, and the history list of this device's entries. Submissions go through
 * RetrofitClient.apiService and are recorded in BackendStandIn.comments, which the tests read
 * back. The tv_right button switches fragment_container between the form and the history list, and
 * the history helper casts whatever fragment is shown there.
 */
package com.veltetix.share.feedback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kj.infinite.R
import com.kj.infinite.databinding.ItemFeedbackBinding
import com.veltetix.share.net.RetrofitClient
import com.veltetix.share.net.requestbean.CommentRequest
import com.veltetix.share.stubs.BackendStandIn
import com.veltetix.share.utils.DeviceUtils
import com.veltetix.share.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest {

    @Test
    fun formCountsTypedCharactersAndSubmitsTheEntry() {
        val (activity, form) = openFeedback()
        form.binding.etFeedback.setText("录音无法播放")
        // Six typed characters are counted against the 500-character limit.
        assertEquals("6/500", form.binding.tvCharCount.text.toString())

        form.binding.btnSubmit.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "提交成功，感谢您的反馈" }
        // single() proves exactly one entry arrived, and the uuid ties it to this device.
        val entry = BackendStandIn.comments.single()
        assertEquals("录音无法播放", entry.content)
        assertEquals(DeviceUtils.getDeviceUUID(activity), entry.uuid)
        // After a successful submit the input is cleared and the counter goes back to 0/500.
        assertEquals("", form.binding.etFeedback.text.toString())
        assertEquals("0/500", form.binding.tvCharCount.text.toString())
    }

    @Test
    fun historyListsThisDevicesEntriesWithTheirReplies() {
        val (activity, _) = openFeedback()
        val uuid = DeviceUtils.getDeviceUUID(activity)
        runBlocking {
            // Entries are seeded straight through the API. The one from another device must not
            // show up in this device's history.
            RetrofitClient.apiService.addComment(CommentRequest(uuid, "导入视频失败"))
            RetrofitClient.apiService.addComment(CommentRequest("other-device", "别的设备"))
            RetrofitClient.apiService.addComment(CommentRequest(uuid, "希望支持指纹解锁"))
        }
        // first() is the earliest entry, so the older question gets the reply.
        BackendStandIn.comments.first().answer("已修复，请更新到最新版本")

        activity.findViewById<View>(R.id.tv_right).performClick()
        // A count of two proves the other device's entry was filtered out.
        waitUntil { history(activity).binding.recyclerView.adapter?.itemCount == 2 }
        assertEquals("我要反馈", activity.findViewById<TextView>(R.id.tv_right).text.toString())
        // Rows are newest first: position 0 is the last entry added, and its index label starts at
        // 1.
        val newest = row(history(activity).binding.recyclerView, 0)
        assertEquals("1", newest.tvIndex.text.toString())
        assertEquals("希望支持指纹解锁", newest.tvQuestion.text.toString())
        // An unanswered entry shows the waiting placeholder instead of a reply.
        assertEquals("暂无回复，请耐心等待", newest.tvReply.text.toString())
        val answered = row(history(activity).binding.recyclerView, 1)
        assertEquals("导入视频失败", answered.tvQuestion.text.toString())
        assertEquals("已修复，请更新到最新版本", answered.tvReply.text.toString())
        assertEquals(View.VISIBLE, answered.tvReplyTime.visibility)

        // A second tap on the same button returns to the form.
        activity.findViewById<View>(R.id.tv_right).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is FeedbackFragment }
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so the list is
     * forced through a 1080x1920 pass first. A position that gets no holder makes the !! throw.
     */
    private fun row(list: RecyclerView, position: Int): ItemFeedbackBinding {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return ItemFeedbackBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }
}
