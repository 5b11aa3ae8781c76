/*
 * Holds an import message and the imported Uris, empty by default.
 */
package com.veltetix.share.fra

import android.net.Uri

data class ImportResultEvent(
    val message: String,
    val importedUris: List<Uri> = emptyList()
)
