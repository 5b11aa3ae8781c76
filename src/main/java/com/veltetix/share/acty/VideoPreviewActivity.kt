/*
 * Full-screen pager for previewing videos, built from an encrypted-file list and a start position
 * passed as intent extras. The list goes to VideoPreviewAdapter, the pager jumps to the start
 * item, and the adapter's players are released when the activity is destroyed.
 */
package com.veltetix.share.acty

import androidx.viewpager2.widget.ViewPager2
import com.kj.infinite.databinding.ActivityVideoPreviewBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.datdabean.EncryptedFileItem
import com.veltetix.share.dapter.VideoPreviewAdapter
import com.veltetix.share.vm.VideoPreviewViewModel

/**
 * 视频预览页面
 */
class VideoPreviewActivity :
    BaseActivity<ActivityVideoPreviewBinding, VideoPreviewViewModel>() {

    private lateinit var videoItems: List<EncryptedFileItem>
    private var startIndex: Int = 0
    private lateinit var adapter: VideoPreviewAdapter

    override fun inflateBinding() =
        ActivityVideoPreviewBinding.inflate(layoutInflater)

    override val viewModelClass = VideoPreviewViewModel::class.java

    override fun initViews() {
        // If the extra is missing, the list is empty and the pager shows no pages.
        videoItems = intent.getParcelableArrayListExtra("videoList")
            ?: emptyList()
        startIndex = intent.getIntExtra("startIndex", 0)

        adapter = VideoPreviewAdapter(this, videoItems)
        binding.viewPager.adapter = adapter
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(startIndex, false)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, configuration changes included, because the activity
        // instance and its players are discarded each time.
        adapter.releaseAllPlayers()

    }
}
