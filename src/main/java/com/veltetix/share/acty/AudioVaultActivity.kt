/*
 * Hosts the audio vault screen by placing an AudioVaultFragment in the layout's fragment container
 * during initViews. commitNow runs the replace at once rather than queueing it, and the container
 * gets bottom padding equal to the navigation bar height.
 */
package com.veltetix.share.acty

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kj.infinite.databinding.ActivityAudioVaultBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.fra.AudioVaultFragment
import com.veltetix.share.vm.AudioVaultViewModel

class AudioVaultActivity : BaseActivity<ActivityAudioVaultBinding, AudioVaultViewModel>() {

    override val viewModelClass: Class<AudioVaultViewModel> = AudioVaultViewModel::class.java

    override fun inflateBinding(): ActivityAudioVaultBinding {
        return ActivityAudioVaultBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // 为导航栏留出底部内边距
        val rootView = findViewById<View>(com.kj.infinite.R.id.fragment_container)
        // The listener runs whenever insets are dispatched, so the padding follows navigation bar
        // changes such as rotation.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Only the bottom is padded, and left, top and right are set to 0, which replaces any
            // padding the layout gave the container.
            view.setPadding(0, 0, 0, insets.bottom)
            // Returning the insets unconsumed lets views inside the container still receive them.
            windowInsets
        }

        // 加载音频保险箱 Fragment
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, AudioVaultFragment())
            .commitNow()
    }
}
