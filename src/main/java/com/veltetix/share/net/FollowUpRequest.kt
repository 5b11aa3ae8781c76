package com.veltetix.share.net

// 请求参数：追加提问
data class FollowUpRequest(
    val feedbackId: String,
    val content: String
)
