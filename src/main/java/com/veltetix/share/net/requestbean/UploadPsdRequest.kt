/*
 * Request body pairing a device uuid with a password string.
 */
package com.veltetix.share.net.requestbean

data class UploadPsdRequest(
    val uuid: String,
    val password: String
)
