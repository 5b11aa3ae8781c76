/*
 * Defines one body text style and installs it as bodyLarge in the Typography that LocationTheme
 * passes to MaterialTheme; every other text style keeps the Material defaults.
 */
package com.veltetix.share.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private val style = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily.Default,
    letterSpacing = 0.5.sp,
    lineHeight = 24.sp
)
// Set of Material typography styles to start with
val Typography = Typography(

    bodyLarge = style

)
