package com.veltetix.share.net

/**
 * Gson fills this reflectively, so data stays null when the body omits it.
 */
data class ApiResponse<T>(
    val code: Int,
    val message: String,
    val data: T?
) {
    /**
     * Only code 200 counts as success; every other code fails.
     */
    fun isSuccess(): Boolean = code == 200
}
