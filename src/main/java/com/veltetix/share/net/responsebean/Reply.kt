/*
 * Holds a reply's text, string timestamps, deletion flag and version number.
 */
package com.veltetix.share.net.responsebean

data class Reply(
    val content: String,
    val createTime: String,
    val deleted: Boolean,
    val id: Int,
    val parentId: Any,
    val replyContent: String,
    val updateTime: String,
    val uuid: String,
    val version: Int
)
