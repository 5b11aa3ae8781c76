/*
 * Immutable snapshot of vault counts and recent encrypted items, whose cover items may be null.
 */
package com.veltetix.share.datdabean

/**
 * recentCapture defaults to an empty list, so callers may omit it.
 */
data class VaultHomeSummary(
    val totalCount: Int,
    val todayNewCount: Int,
    val imageCount: Int,
    val videoCount: Int,
    val recent: List<EncryptedFileItem>,
    val coverImage: EncryptedFileItem?,
    val coverVideo: EncryptedFileItem?,
    val recentCapture: List<EncryptedFileItem> = emptyList()
)
