/*
 * Outcome given to pay callbacks; code defaults to -1 and message to null.
 */
package com.veltetix.share.pay

data class PayResult(
    val success: Boolean,
    val message: String? = null,
    val code: Int = -1
)
