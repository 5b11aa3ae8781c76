/*
 * Request body whose only field is the device uuid string.
 */
package com.veltetix.share.net.requestbean

data class CommentListRequest(
    val uuid: String
)
