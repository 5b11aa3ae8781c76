/*
 * Update callbacks, each a no-op by default, so an implementer overrides only the ones it needs.
 */
package com.veltetix.share.utils

import java.io.File

interface UpdateListener {
    fun onStart() {}
    fun onProgress(percent: Int) {}
    fun onSuccess(file: File) {}
    fun onError(error: Throwable) {}
}
