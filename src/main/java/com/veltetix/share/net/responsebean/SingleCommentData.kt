/*
 * Wraps exactly one Reply and adds no fields of its own.
 */
package com.veltetix.share.net.responsebean

data class SingleCommentData(
    val reply: Reply
)
