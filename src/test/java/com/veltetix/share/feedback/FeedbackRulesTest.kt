/*
 * Tests the feedback failure rules: blank text is refused before anything is sent, and an
 * unreachable server is reported both on the form and in the history list. serverUnreachable
 * routes new connections to a closed proxy port for the duration of its block.
 */
package com.veltetix.share.feedback

import android.view.View
import com.kj.infinite.R
import com.veltetix.share.base.UiState
import com.veltetix.share.stubs.BackendStandIn
import com.veltetix.share.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackRulesTest {

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    @Test
    fun blankTextIsRefusedAndNothingIsSent() {
        val (_, form) = openFeedback()
        // Whitespace only counts as blank.
        form.binding.etFeedback.setText("   ")
        form.binding.btnSubmit.performClick()
        assertEquals("请输入反馈内容", toast())
        // The refusal happens before the view model posts any result.
        assertNull(form.viewModel.commentResult.value)
        // The sleep gives any stray request time to arrive before the test asserts that none was
        // recorded.
        Thread.sleep(200)
        assertTrue(BackendStandIn.comments.isEmpty())
    }

    @Test
    fun whenTheServerCantBeReachedFormAndHistoryShowTheFailure() {
        val (activity, form) = openFeedback()
        serverUnreachable {
            form.binding.etFeedback.setText("打开就闪退")
            form.binding.btnSubmit.performClick()
            waitUntil { toast()?.startsWith("提交失败：") == true }
            // After a failure the text is kept, so it can be sent again.
            assertEquals("打开就闪退", form.binding.etFeedback.text.toString())

            activity.findViewById<View>(R.id.tv_right).performClick()
            waitUntil { history(activity).viewModel.records.value is UiState.Failure }
            // The history screen toasts the same message that its Failure state carries.
            assertEquals((history(activity).viewModel.records.value as UiState.Failure).msg, toast())
            assertEquals(0, history(activity).binding.recyclerView.adapter?.itemCount)
        }
        assertTrue(BackendStandIn.comments.isEmpty())
    }
}
