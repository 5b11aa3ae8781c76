package com.veltetix.share.net

/**
 * Same fields as FeedbackItem, but a separate type, not interchangeable.
 */
data class FeedbackRecord(
    val id: String,
    val content: String,
    val reply: String?,
    val time: String
)
