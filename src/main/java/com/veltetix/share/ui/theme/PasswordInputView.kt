/*
 * Keeps the typed characters in a private StringBuilder and shows only one mask dot per character
 * in a centered TextView. Callers push input with appendNumber and deleteLast and read the plain
 * text back with getInputText; every change redraws the mask.
 */
package com.veltetix.share.ui.theme

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class PasswordInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val inputBuilder = StringBuilder()

    private val tvDisplay = TextView(context).apply {
        textSize = 28f
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(tvDisplay)
        updateDisplay()
    }

    // 追加数字
    fun appendNumber(num: String) {
        inputBuilder.append(num)
        updateDisplay()
    }

    // 删除一位
    fun deleteLast() {
        // Deleting from empty input is a no-op and skips the redraw.
        if (inputBuilder.isNotEmpty()) {
            inputBuilder.deleteCharAt(inputBuilder.lastIndex)
            updateDisplay()
        }
    }

    // 获取密码
    fun getInputText(): String = inputBuilder.toString()

    // 刷新显示（● 密码掩码）
    private fun updateDisplay() {
        val display = "●".repeat(inputBuilder.length)
        // Empty input shows a single space instead of empty text; for example, length 0 gives " "
        // and length 3 gives three dots.
        tvDisplay.text = display.ifEmpty { " " }
    }
}
