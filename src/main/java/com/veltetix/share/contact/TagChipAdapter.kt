/*
 * RecyclerView adapter for selectable tag chips, backed by a caller-owned mutable list that it
 * edits in place. A chip flagged as the add button opens the custom-tag flow, and tapping any
 * other chip toggles its selected flag. Clicks and addCustomTag report the selection as a freshly
 * filtered list without the add button. addCustomTag always puts the tag at index 1, directly
 * after the first chip. replaceAll swaps the whole list without reporting a selection.
 */
package com.veltetix.share.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kj.infinite.R
import com.kj.infinite.databinding.ItemContactTagChipBinding

class TagChipAdapter(
    private val tags: MutableList<TagItem>,
    private val onAddCustomClick: () -> Unit,
    private val onSelectionChanged: (List<TagItem>) -> Unit
) : RecyclerView.Adapter<TagChipAdapter.TagVH>() {

    inner class TagVH(val binding: ItemContactTagChipBinding) : RecyclerView.ViewHolder(binding.root) {
        val tv: TextView = binding.tvTag
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagVH {
        return TagVH(
            ItemContactTagChipBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: TagVH, position: Int) {
        val item = tags[position]
        holder.tv.text = item.name

        // The add-button check comes first, so that chip keeps its own style even if its selected
        // flag is set.
        if (item.isAddButton) {
            holder.tv.setBackgroundResource(R.drawable.bg_contact_tag_add_chip)
            holder.tv.setTextColor(holder.tv.resources.getColor(R.color.blue_main))
        } else if (item.selected) {
            holder.tv.setBackgroundResource(R.drawable.bg_contact_tag_chip_selected)
            holder.tv.setTextColor(holder.tv.resources.getColor(android.R.color.white))
        } else {
            holder.tv.setBackgroundResource(R.drawable.bg_contact_tag_chip)
            holder.tv.setTextColor(holder.tv.resources.getColor(R.color.tag_text_normal))
        }

        holder.tv.setOnClickListener {
            // The position is read at click time, not captured during binding, because chips may
            // have moved since. NO_POSITION makes the tap do nothing.
            val pos = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?: return@setOnClickListener
            if (tags[pos].isAddButton) {
                onAddCustomClick()
            } else {
                tags[pos].selected = !tags[pos].selected
                notifyItemChanged(pos)
                onSelectionChanged(tags.filter { it.selected && !it.isAddButton })
            }
        }
    }

    /** 添加自定义标签 */
    fun addCustomTag(name: String) {
        // Only non-button tags are matched, by exact name, so names that differ in case or spacing
        // become separate tags.
        val existing = tags.indexOfFirst { !it.isAddButton && it.name == name }
        if (existing != -1) {
            val item = tags[existing]
            item.selected = true
            // For example, a match at index 4 is removed and re-added at 1, which shifts the old
            // entries at 1 to 3 down to 2 to 4, and notifyItemMoved(4, 1) animates that. A match
            // already at 1 only needs a rebind.
            if (existing != 1) {
                tags.removeAt(existing)
                tags.add(1, item)
                notifyItemMoved(existing, 1)
            } else {
                notifyItemChanged(1)
            }
            onSelectionChanged(tags.filter { it.selected && !it.isAddButton })
            return
        }
        val newItem = TagItem(name, true)
        tags.add(1, newItem)
        notifyItemInserted(1)
        onSelectionChanged(tags.filter { it.selected && !it.isAddButton })
    }

    /** 替换全部标签 */
    fun replaceAll(newTags: List<TagItem>) {
        tags.clear()
        tags.addAll(newTags)
        // Every chip is rebound. No selection callback fires here, so the caller already holds the
        // selection in newTags.
        notifyDataSetChanged()
    }
}
