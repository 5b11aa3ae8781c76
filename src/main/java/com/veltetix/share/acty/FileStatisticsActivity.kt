/*
 * Shows how many files fall into each type and what share of all files each type makes up.
 * onResume asks ViewMoreViewModel to load every file. The files observer then recounts the four
 * typed rows and the total row. setupRow sets the fixed icon and label once, and showRow refreshes
 * count and percent on each emission. Row clicks open the matching list screen.
 */
package com.veltetix.share.acty

import android.content.Intent
import com.kj.infinite.R
import com.kj.infinite.databinding.ActivityFileStatisticsBinding
import com.kj.infinite.databinding.ItemFileStatisticsBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.datdabean.ModuleType
import com.veltetix.share.vm.ViewMoreViewModel

/**
 * 隐私空间：各类文件的数量与占比
 */
class FileStatisticsActivity : BaseActivity<ActivityFileStatisticsBinding, ViewMoreViewModel>() {

    override val viewModelClass = ViewMoreViewModel::class.java

    override fun inflateBinding(): ActivityFileStatisticsBinding =
        ActivityFileStatisticsBinding.inflate(layoutInflater)

    override fun initViews() {
        // The right-hand text is the import action; initListeners wires its click to
        // ImportMediaActivity.
        binding.titleFeedback.setRightText("导入")
        setupRow(binding.itemImage, R.mipmap.icon_pic, "图片")
        setupRow(binding.itemVideo, R.mipmap.icon_video, "视频")
        setupRow(binding.itemAudio, R.mipmap.icon_audio, "音频")
        setupRow(binding.itemDocument, R.mipmap.icon_file, "文档")
        setupRow(binding.itemTotal, R.mipmap.iv_kongjian, "全部")
    }

    override fun onResume() {
        super.onResume()
        // 导入、删除、录音后回到本页时重新统计
        viewModel.loadFiles(this, "ALL")
    }

    override fun observeData() {
        super.observeData()
        // Files of a type other than the four counted here still add to total, so the typed rows
        // can sum to less than the total row.
        viewModel.files.observe(this) { files ->
            val total = files.size
            showRow(binding.itemImage, files.count { it.type == ModuleType.IMAGE }, total)
            showRow(binding.itemVideo, files.count { it.type == ModuleType.VIDEO }, total)
            showRow(binding.itemAudio, files.count { it.type == ModuleType.AUDIO }, total)
            showRow(binding.itemDocument, files.count { it.type == ModuleType.DOCUMENT }, total)
            showRow(binding.itemTotal, total, total)
        }
    }

    override fun initListeners() {
        binding.titleFeedback.setOnRightClickListener {
            startActivity(Intent(this, ImportMediaActivity::class.java))
        }
        // The TYPE extra is the enum constant's name, such as "IMAGE", or "ALL" for the total row,
        // which is the same string loadFiles receives.
        binding.itemImage.root.setOnClickListener { openViewMore(ModuleType.IMAGE.name) }
        binding.itemVideo.root.setOnClickListener { openViewMore(ModuleType.VIDEO.name) }
        binding.itemDocument.root.setOnClickListener { openViewMore(ModuleType.DOCUMENT.name) }
        binding.itemTotal.root.setOnClickListener { openViewMore("ALL") }
        // Audio goes to AudioVaultActivity instead of ViewMoreActivity.
        binding.itemAudio.root.setOnClickListener {
            startActivity(Intent(this, AudioVaultActivity::class.java))
        }
    }

    private fun openViewMore(type: String) {
        startActivity(Intent(this, ViewMoreActivity::class.java).putExtra("TYPE", type))
    }

    private fun setupRow(item: ItemFileStatisticsBinding, iconRes: Int, label: String) {
        item.ivIcon.setImageResource(iconRes)
        item.tvLabel.text = label
    }

    // 占比取整数百分比；空间为空时都是 0%
    private fun showRow(item: ItemFileStatisticsBinding, count: Int, total: Int) {
        item.tvCount.text = "${count}个"
        // Integer division truncates: 1 of 3 files gives 100 / 3 = 33, so three single-file rows
        // show 33% each, 99% in all.
        item.tvPercent.text = "${if (total == 0) 0 else count * 100 / total}%"
    }
}
