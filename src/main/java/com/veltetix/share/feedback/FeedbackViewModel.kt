/*
 * Turns a feedback text and device UUID into a CommentRequest and hands the addComment call to
 * requestWithUiState together with _commentResult, the source of the commentResult LiveData that
 * FeedbackFragment observes.
 */
package com.veltetix.share.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.base.UiState
import com.veltetix.share.net.RetrofitClient
import com.veltetix.share.net.requestbean.CommentRequest
import com.veltetix.share.net.responsebean.CommentResponse

class FeedbackViewModel : BaseViewModel() {

    private val _commentResult = MutableLiveData<UiState<CommentResponse>>()
    val commentResult: LiveData<UiState<CommentResponse>> = _commentResult

    fun submitComment(deviceUUID: String, content: String) {
        // Named arguments are used because CommentRequest declares uuid before content.
        val request = CommentRequest(content = content, uuid = deviceUUID)
        requestWithUiState(_commentResult) {
            RetrofitClient.apiService.addComment(request)
        }
    }
}
