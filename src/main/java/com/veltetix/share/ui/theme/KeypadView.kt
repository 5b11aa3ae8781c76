/*
 * Builds a three-column grid of twelve buttons (digits 1 to 9, a delete key, 0 and a confirm key)
 * once in init, and routes each tap to one of three nullable callback fields. Callbacks are read
 * at tap time, so they can be assigned any time after construction; a tap on a key whose callback
 * is still null does nothing.
 */
package com.veltetix.share.ui.theme

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.GridLayout
import com.kj.infinite.R

class KeypadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : GridLayout(context, attrs) {

    // 外部监听回调
    var onNumberClick: ((String) -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null

    init {
        // 3 列 4 行
        rowCount = 4
        columnCount = 3
        createButtons()
    }

    private fun createButtons() {
        val btnList = mutableListOf<String>()
        // List order is grid order: with three columns the rows read 1 2 3, 4 5 6, 7 8 9, then
        // delete, 0, confirm.
        for (i in 1..9) btnList.add(i.toString())
        btnList.add("删除")
        btnList.add("0")
        btnList.add("确认")

        btnList.forEach { text ->
            val btn = Button(context).apply {
                this.text = text
                textSize = 24f
                // 按钮背景
                setBackgroundResource(R.drawable.bg_keypad_btn)
                setOnClickListener {
                    // Dispatch matches the button label, so changing the delete or confirm labels
                    // in btnList without changing them here makes those keys report their label
                    // through onNumberClick.
                    when (text) {
                        "删除" -> onDeleteClick?.invoke()
                        "确认" -> onConfirmClick?.invoke()
                        else -> onNumberClick?.invoke(text)
                    }
                }
            }

            // 布局参数
            val params = LayoutParams().apply {
                // Width 0 with column weight 1 splits the row width equally among the three
                // columns.
                width = 0
                height = LayoutParams.WRAP_CONTENT
                columnSpec = spec(UNDEFINED, 1f)
                rowSpec = spec(UNDEFINED, 1f)
                // setMargins takes raw pixels, so these 12s are not scaled by screen density.
                setMargins(12, 12, 12, 12)
            }
            addView(btn, params)
        }
    }
}
