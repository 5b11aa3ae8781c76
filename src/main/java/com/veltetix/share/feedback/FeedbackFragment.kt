/*
 * Collects free-text feedback. After each edit the box's length is echoed into tvCharCount as
 * count/500. A non-empty trimmed text is sent with the device UUID through
 * FeedbackViewModel.submitComment, and observeData watches commentResult to toast the outcome and
 * clear the box on success.
 */
package com.veltetix.share.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.kj.infinite.databinding.FragmentFeedbackBinding
import com.veltetix.share.base.BaseFragment
import com.veltetix.share.utils.DeviceUtils

class FeedbackFragment : BaseFragment<FragmentFeedbackBinding, FeedbackViewModel>() {

    override val viewModelClass: Class<FeedbackViewModel> =
        FeedbackViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeedbackBinding {
        return FragmentFeedbackBinding.inflate(inflater, container, false)
    }

    override fun initListeners() {
        binding.etFeedback.doAfterTextChanged { text ->
            binding.tvCharCount.text = "${text?.length ?: 0}/$MAX_LENGTH"
        }
        binding.btnSubmit.setOnClickListener {
            val content = binding.etFeedback.text.toString().trim()
            // Trimming first means whitespace-only input is rejected with a toast and nothing is
            // sent.
            if (content.isEmpty()) {
                showToast("请输入反馈内容")
                return@setOnClickListener
            }
            viewModel.submitComment(DeviceUtils.getDeviceUUID(requireContext()), content)
        }
    }

    override fun observeData() {
        super.observeData()
        // Clearing the box on success fires doAfterTextChanged again, so the counter returns to
        // 0/500.
        viewModel.commentResult.observeUiState(
            onSuccess = {
                showToast("提交成功，感谢您的反馈")
                binding.etFeedback.setText("")
            },
            onError = { msg ->
                showToast("提交失败：$msg")
            }
        )
    }

    companion object {
        // The limit shown by tvCharCount in fragment_feedback (0/500)
        private const val MAX_LENGTH = 500
    }
}
