/*
 * Holds one audio recording's name, file path, duration and timestamp.
 */
package com.veltetix.share.data

data class AudioRecordItem(
    val name: String,
    val filePath: String,
    val duration: Long,
    val timestamp: Long
)
