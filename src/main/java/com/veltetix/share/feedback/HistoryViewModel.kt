/*
 * Holds the feedback history as UI state in LiveData: loadCommentList sends a request built from
 * the device UUID to the comment-list API, and requestWithUiState writes the outcome into the
 * private mutable source that records exposes read-only.
 */
package com.veltetix.share.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.base.UiState
import com.veltetix.share.net.RetrofitClient
import com.veltetix.share.net.requestbean.CommentListRequest
import com.veltetix.share.net.responsebean.SingleCommentData

class HistoryViewModel : BaseViewModel() {

    private val _records = MutableLiveData<UiState<List<SingleCommentData>>>()
    val records: LiveData<UiState<List<SingleCommentData>>> = _records

    init {
        loadFakeData()
    }

    fun loadCommentList(deviceUUID : String){

        val request = CommentListRequest(deviceUUID)
        requestWithUiState(_records) {
            RetrofitClient.apiService.getCommentList( request)
        }
    }

    private fun loadFakeData() {
    }
}
