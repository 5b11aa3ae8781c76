/*
 * Custom title bar that reads its title, right text, right icon, back-button visibility and title
 * position from XML attributes once at construction. Code can change the title and the right text
 * later. The back button finishes the hosting activity.
 */
package com.veltetix.share.base

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.kj.infinite.R
import com.kj.infinite.databinding.TitleViewBinding

/**
 * 通用标题栏：返回键、标题、右侧文字 / 图标
 */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = TitleViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // With null attrs, as when built from code, every read below returns its default.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        binding.tvTitle.text = ta.getString(R.styleable.TitleView_titleText) ?: ""
        val rightText = ta.getString(R.styleable.TitleView_rightText)
        val rightIcon = ta.getResourceId(R.styleable.TitleView_rightIcon, 0)
        val showBack = ta.getBoolean(R.styleable.TitleView_showBack, true)
        val centered = ta.getBoolean(R.styleable.TitleView_titleCentered, true)
        // Recycled only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        ta.recycle()

        binding.tvRight.text = rightText ?: ""
        binding.tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0)
        // Hidden only when there is neither text nor an icon; a resource id of 0 also clears the
        // drawable above.
        binding.tvRight.visibility = if (rightText.isNullOrEmpty() && rightIcon == 0) GONE else VISIBLE

        binding.ivBack.visibility = if (showBack) VISIBLE else GONE
        // Does nothing when the context is not an Activity.
        binding.ivBack.setOnClickListener { (context as? Activity)?.finish() }

        // 标题居中，或紧跟在返回键右侧
        (binding.tvTitle.layoutParams as LayoutParams).apply {
            if (centered) {
                // The opposite rule is removed first so the two positions never combine.
                removeRule(END_OF)
                addRule(CENTER_IN_PARENT)
            } else {
                removeRule(CENTER_IN_PARENT)
                addRule(END_OF, R.id.iv_back)
                addRule(CENTER_VERTICAL)
            }
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setRightText(text: String) {
        binding.tvRight.text = text
        binding.tvRight.visibility = VISIBLE
    }

    fun setOnRightClickListener(listener: () -> Unit) {
        binding.tvRight.setOnClickListener { listener() }
    }
}
