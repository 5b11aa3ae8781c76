/*
 * Request body with app name, integer version code and platform string.
 */
package com.veltetix.share.net.requestbean

data class UpdateRequest(
    val appName: String,
    val versionCode: Int,
    val platform: String
)
