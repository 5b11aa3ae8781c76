/*
 * Hosts the feedback form and the feedback history in one container, swapping between them from
 * the title bar's right text.
 */
package com.veltetix.share.feedback

import com.kj.infinite.R
import com.kj.infinite.databinding.ActivityFeedbackBinding
import com.veltetix.share.base.BaseActivity

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    override val viewModelClass = FeedbackViewModel::class.java

    override fun inflateBinding(): ActivityFeedbackBinding =
        ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initViews() {
        // After recreation the fragment manager already restores a fragment, so a new form is
        // added only when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, FeedbackFragment())
                .commit()
        }
    }

    override fun initListeners() {
        // 右上角文字在反馈表单和反馈记录之间切换
        binding.titleFeedback.setOnRightClickListener {
            // Any fragment other than HistoryFragment counts as the form, so the tap goes to the
            // history; the label then names the other screen.
            val toHistory = supportFragmentManager.findFragmentById(R.id.fragment_container) !is HistoryFragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, if (toHistory) HistoryFragment() else FeedbackFragment())
                .commit()
            binding.titleFeedback.setRightText(if (toHistory) "我要反馈" else "反馈记录")
        }
    }
}
