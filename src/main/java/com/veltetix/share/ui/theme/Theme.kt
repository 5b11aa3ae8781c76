/*
 * Chooses a Material 3 color scheme and wraps content in MaterialTheme with that scheme and the
 * shared Typography. On Android 12 and later with dynamicColor set, the scheme comes from the
 * system via the context; otherwise the fixed dark or light scheme built from Color.kt is used.
 * Outside preview it also sets the host Activity's status bar color to the scheme's primary color
 * after each successful composition.
 */
package com.veltetix.share.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80
)

private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

@Composable
fun LocationTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // The dynamic branch is tested first, so darkTheme picks between the fixed schemes only on
        // older devices or when dynamicColor is false; on newer devices it picks the dynamic dark
        // or light variant.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    // 状态栏颜色
    val view = LocalView.current
    // Edit mode, as in layout preview, skips the window work; outside it the cast below requires
    // the view's context to be an Activity itself.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the window follows scheme changes
        // without running during composition itself.
        SideEffect {
            val window = (view.context as Activity).window
            // 状态栏背景色 = 主色
            window.statusBarColor = colorScheme.primary.toArgb()
            // 状态栏浅色外观跟随 darkTheme
            WindowCompat.getInsetsController(window, view)
                .isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        //渲染UI内容
        content = content
    )
}
