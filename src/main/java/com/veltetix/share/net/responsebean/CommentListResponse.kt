/*
 * Bundles an integer status code, a message and a list of single-comment wrappers.
 */
package com.veltetix.share.net.responsebean

data class CommentListResponse(
    val code: Int,
    val data: List<SingleCommentData>,
    val message: String
)
