/*
 * A frame layout that always measures itself square. The width spec is passed as the height spec
 * too, so the parent's height constraint is ignored.
 */
package com.veltetix.share.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 宽度确定后，高度 = 宽度（强制正方形）
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
