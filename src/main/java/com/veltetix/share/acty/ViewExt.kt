/*
 * Gives any view a light haptic tick, used as key-press feedback.
 */
package com.veltetix.share.acty

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * 按键点击的轻微震动反馈
 */
fun View.vibrateClick() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}
