/*
 * Keeps the caller's mutable list and rebinds every cell when updateItems replaces its contents.
 * Select mode is asked from the caller through isSelectMode, both when a cell is bound and again
 * when it is tapped.
 */
package com.veltetix.share.dapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kj.infinite.R
import com.kj.infinite.databinding.ItemMediaBinding
import com.veltetix.share.utils.MediaItem

/**
 * Gallery grid of the import screen. Outside select mode a tap previews the item; in select mode
 * it toggles the item and reports how many are selected.
 */
class MediaAdapter(
    private val items: MutableList<MediaItem>,
    private val onItemClick: (MediaItem) -> Unit,
    private val onItemSelect: (MediaItem) -> Unit,
    private val isSelectMode: () -> Boolean,
    private val onSelectionChanged: (Int) -> Unit
) : RecyclerView.Adapter<MediaAdapter.VH>() {

    inner class VH(val binding: ItemMediaBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(list: List<MediaItem>) {
        /**
         * Clears and refills the list passed to the constructor, so the caller's list changes too.
         */
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        val b = holder.binding
        Glide.with(b.thumb).load(item.uri).centerCrop().into(b.thumb)

        // A MIME type such as "video/mp4" marks a video; only videos show the tag and the
        // duration.
        val isVideo = item.mimeType.startsWith("video")
        b.videoTag.visibility = if (isVideo) View.VISIBLE else View.GONE
        b.tvDuration.visibility = if (isVideo) View.VISIBLE else View.GONE
        b.tvDuration.text = formatDuration(item.durationMs)

        // Read at bind time, so the caller must rebind cells for the check icons to appear or
        // vanish when the mode changes.
        val selectMode = isSelectMode()
        b.checkIconContainer.visibility = if (selectMode) View.VISIBLE else View.GONE
        b.checkIcon.setImageResource(if (item.isSelected) R.drawable.ic_check_white else R.drawable.ic_check_transparent)
        b.selectOverlay.visibility = if (selectMode && item.isSelected) View.VISIBLE else View.GONE

        b.root.setOnClickListener {
            if (isSelectMode()) {
                onItemSelect(item)
                notifyItemChanged(holder.bindingAdapterPosition)
                // Counted after onItemSelect runs, so the total reflects any change that callback
                // made to the flags.
                onSelectionChanged(items.count { it.isSelected })
            } else {
                onItemClick(item)
            }
        }
    }

    // 毫秒转 mm:ss
    private fun formatDuration(ms: Long): String {
        // Whole seconds only, so 65432 ms gives "01:05"; minutes are not capped at 59.
        val totalSec = ms / 1000
        return String.format("%02d:%02d", totalSec / 60, totalSec % 60)
    }
}
