/*
 * Describes a display option; only isSelected can change after construction.
 */
package com.veltetix.share.data

data class DisplayOption(
    val aliasName: String,
    val label: String,
    val iconRes: Int,
    var isSelected: Boolean = false
)
