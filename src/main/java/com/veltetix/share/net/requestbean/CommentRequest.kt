/*
 * Request body pairing a device uuid with the feedback content text.
 */
package com.veltetix.share.net.requestbean

data class CommentRequest(
    val uuid: String,
    val content: String
)
