/*
 * Describes a release: download address, size, version, notes and a force-update flag.
 */
package com.veltetix.share.net.responsebean

data class UpdateResponse(
    val downloadUrl: String,
    val fileSize: String,
    val forceUpdate: Boolean,
    val md5: Any,
    val releaseTime: Any,
    val updateContent: String,
    val versionCode: Int,
    val versionName: String
)
