/*
 * Unlock screen that turns keypad taps into edits of a password input view and sends the entered
 * text to UnlockViewModel when confirm is pressed. The verdict comes back through verifyState:
 * true opens MainActivity and closes this screen, false shakes the input field.
 */
package com.veltetix.share.acty

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.animation.LinearInterpolator
import com.kj.infinite.databinding.ActivityUnlockBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.vm.UnlockViewModel

/**
 * 应用解锁页面
 */
class UnlockActivity : BaseActivity<ActivityUnlockBinding, UnlockViewModel>() {

    override fun inflateBinding() = ActivityUnlockBinding.inflate(layoutInflater)
    override val viewModelClass = UnlockViewModel::class.java

    override fun initViews() {
        super.initViews()

        // 注册自定义键盘事件

        binding.keypadView.onNumberClick = { num ->
            binding.passwordInputView.appendNumber(num)
        }

        binding.keypadView.onDeleteClick = {
            binding.passwordInputView.deleteLast()
        }

        // Confirm reads the whole current input and passes it on; the outcome is handled by the
        // verifyState observer, not returned here.
        binding.keypadView.onConfirmClick = {
            val password = binding.passwordInputView.getInputText()
            viewModel.verifyPassword(password)
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.verifyState.observe(this) { success ->
            if (success) {
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing takes the unlock screen off the back stack, so pressing back in
                // MainActivity does not return to it.
                finish()
            } else {
                startShakeAnimation()
            }
        }
    }

    /**
     * 输入错误时的抖动反馈动画
     */
    private fun startShakeAnimation() {
        // Pixel offsets swing to alternate sides with shrinking amplitude (25, 15, 6) and end at 0
        // so the view rests in place. The 8 values give 7 even segments of about 57 ms each over
        // 400 ms.
        val animator = ObjectAnimator.ofFloat(
            binding.passwordInputView,
            "translationX",
            0f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
        ).apply {
            duration = 400
            interpolator = LinearInterpolator()
        }
        animator.start()
    }
}
