/*
 * Shows the private-space files of one category as a three-column grid where each cell can be
 * opened or ticked. The activity asks ViewMoreViewModel to load files for the TYPE extra. Every
 * later read goes straight to viewModel.files, so the grid, the selection count and the info
 * dialog all see the same item objects. Selection lives in each item's isSelected flag, and the
 * bottom action bar shows whenever at least one flag is set.
 */
package com.veltetix.share.acty

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kj.infinite.R
import com.kj.infinite.databinding.ActivityViewMoreBinding
import com.kj.infinite.databinding.ItemEncryptedFileBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.datdabean.EncryptedFileItem
import com.veltetix.share.datdabean.ModuleType
import com.veltetix.share.utils.MediaItem
import com.veltetix.share.vm.ViewMoreViewModel
import java.io.File

/**
 * 私密空间中某一类（TYPE = ModuleType 名称或 "ALL"）的文件
 */
class ViewMoreActivity : BaseActivity<ActivityViewMoreBinding, ViewMoreViewModel>() {

    override val viewModelClass = ViewMoreViewModel::class.java

    /**
     * Read lazily because the intent is not available while fields are initialised; a missing
     * extra falls back to "ALL".
     */
    private val type: String by lazy { intent.getStringExtra("TYPE") ?: "ALL" }
    /**
     * Keeps no copy of the data; it reads files() on every count and bind.
     */
    private val adapter = FileAdapter()

    override fun inflateBinding(): ActivityViewMoreBinding =
        ActivityViewMoreBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.rvFiles.layoutManager = GridLayoutManager(this, 3)
        binding.rvFiles.adapter = adapter
        binding.bottomActionBar.visibility = View.GONE
    }

    override fun initData() {
        viewModel.loadFiles(this, type)
    }

    override fun observeData() {
        super.observeData()
        // Any new list may already carry selected items, so the grid is fully redrawn and the bar
        // state is recomputed.
        viewModel.files.observe(this) {
            adapter.notifyDataSetChanged()
            updateActionBar()
        }
    }

    override fun initListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSelectAll.setOnClickListener { setAllSelected(true) }
        binding.btnCancel.setOnClickListener { setAllSelected(false) }
        // Counts ticked items first; with none ticked, the tap does nothing and no dialog appears.
        binding.btnDelete.setOnClickListener {
            val count = files().count { it.isSelected }
            if (count == 0) return@setOnClickListener
            // The grid is not touched here, so any change after deletion must reach the screen
            // through viewModel.files.
            AlertDialog.Builder(this)
                .setTitle("删除文件")
                .setMessage("确定删除选中的${count}个文件？删除后无法恢复。")
                .setPositiveButton("删除") { _, _ -> viewModel.deleteSelected(this, type) }
                .setNegativeButton("取消", null)
                .show()
        }
        // Totals every listed file, selected or not, and Formatter turns the byte sum into a
        // readable size.
        binding.btnInfo.setOnClickListener {
            val list = files()
            AlertDialog.Builder(this)
                .setTitle("文件信息")
                .setMessage("文件数量：${list.size}个\n总大小：${Formatter.formatFileSize(this, list.sumOf { it.size })}")
                .setPositiveButton("确定", null)
                .show()
        }
    }

    /**
     * Before the first load the LiveData holds null, which becomes an empty list, so the adapter
     * shows nothing and the buttons see no items.
     */
    private fun files(): List<EncryptedFileItem> = viewModel.files.value.orEmpty()

    /**
     * Flags are changed on the shared items in place, which LiveData does not report, so the
     * adapter and the bar are refreshed by hand.
     */
    private fun setAllSelected(selected: Boolean) {
        files().forEach { it.isSelected = selected }
        adapter.notifyDataSetChanged()
        updateActionBar()
    }

    // 有选中项时显示底部操作栏
    private fun updateActionBar() {
        binding.bottomActionBar.visibility = if (files().any { it.isSelected }) View.VISIBLE else View.GONE
    }

    /**
     * The preview gets only the items of the tapped type, and the start index is found inside that
     * filtered list: with [IMAGE, VIDEO, IMAGE, VIDEO], tapping the last cell gives videos index
     * 1. An index of -1 is raised to 0.
     */
    private fun open(item: EncryptedFileItem) {
        when (item.type) {
            ModuleType.VIDEO -> {
                val videos = files().filter { it.type == ModuleType.VIDEO }
                startActivity(Intent(this, VideoPreviewActivity::class.java).apply {
                    putParcelableArrayListExtra("videoList", ArrayList(videos))
                    putExtra("startIndex", videos.indexOf(item).coerceAtLeast(0))
                })
            }
            ModuleType.IMAGE -> {
                val images = files().filter { it.type == ModuleType.IMAGE }
                // Images are sent as file URIs wrapped in MediaItem, while videos go as the
                // EncryptedFileItem list itself.
                val mediaList = images.map {
                    MediaItem(uri = Uri.fromFile(File(it.filePath)), name = it.fileName, mimeType = "image/*", size = it.size)
                }
                startActivity(Intent(this, UniversalPreviewActivity::class.java).apply {
                    putParcelableArrayListExtra("mediaList", ArrayList(mediaList))
                    putExtra("startIndex", images.indexOf(item).coerceAtLeast(0))
                })
            }
            else -> Toast.makeText(this, "暂不支持预览该文件", Toast.LENGTH_SHORT).show()
        }
    }

    inner class FileAdapter : RecyclerView.Adapter<FileAdapter.VH>() {

        inner class VH(val binding: ItemEncryptedFileBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(ItemEncryptedFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = files().size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = files()[position]
            val b = holder.binding
            b.fileName.text = item.fileName
            when (item.type) {
                ModuleType.IMAGE, ModuleType.VIDEO ->
                    Glide.with(b.fileThumb).load(File(item.filePath)).centerCrop().into(b.fileThumb)
                ModuleType.AUDIO -> b.fileThumb.setImageResource(R.mipmap.icon_audio_placeholder)
                ModuleType.DOCUMENT -> b.fileThumb.setImageResource(R.mipmap.icon_file)
            }
            b.videoDuration.visibility = if (item.type == ModuleType.VIDEO) View.VISIBLE else View.GONE
            // Durations are milliseconds cut to whole seconds, so 125000 gives "02:05". Minutes
            // are not capped, so 3725 seconds give "62:05". The text is set for every cell but
            // only shown for videos.
            val sec = item.duration / 1000
            b.videoDuration.text = String.format("%02d:%02d", sec / 60, sec % 60)
            // 先清掉监听，避免复用时 setChecked 触发上一项的回调
            b.cb.setOnCheckedChangeListener(null)
            b.cb.isChecked = item.isSelected
            // Writes the tick back into the item and refreshes only the bar, since the cell itself
            // already shows the new state.
            b.cb.setOnCheckedChangeListener { _, checked ->
                item.isSelected = checked
                updateActionBar()
            }
            b.root.setOnClickListener { open(item) }
        }
    }
}
