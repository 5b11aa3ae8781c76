/*
 * Request body with device uuid, model, OS release and app version strings.
 */
package com.veltetix.share.net.requestbean

data class DeviceReportRequest(
    val uuid: String,
    val model: String,
    val osRelease: String,
    val appVersion: String
)
