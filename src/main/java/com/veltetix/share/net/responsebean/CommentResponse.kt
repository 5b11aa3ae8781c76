/*
 * Carries only one integer id and is compared by that value.
 */
package com.veltetix.share.net.responsebean

data class CommentResponse(
    val id: Int
)
