package com.veltetix.share.net

/**
 * Gson can still leave the non-null fields null when the JSON omits them.
 */
data class FeedbackItem(
    val id: String,
    val content: String,
    val reply: String?, // 这里的类型为 String? 即可以为空
    val time: String
)
