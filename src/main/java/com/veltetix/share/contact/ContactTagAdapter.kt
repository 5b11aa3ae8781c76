/*
 * Shows tag names as colored chips, with each background color taken from the tag text through
 * TagColorHelper. submitTags clears and refills the constructor's list in place.
 */
package com.veltetix.share.contact

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kj.infinite.R

/**
 * 名片 tag 适配器（彩色标签列表）。
 *
 * 复用 [TagColorHelper] 取色。
 * 列表由 [submitTags] 一次性刷新，不支持点击等交互。
 */
class ContactTagAdapter(
    private val tags: MutableList<String> = mutableListOf()
) : RecyclerView.Adapter<ContactTagAdapter.TagVH>() {

    inner class TagVH(val tv: TextView) : RecyclerView.ViewHolder(tv)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagVH {
        /**
         * The item layout's root must be a TextView, or this cast throws.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_contact_tag, parent, false) as TextView
        return TagVH(view)
    }

    override fun onBindViewHolder(holder: TagVH, position: Int) {
        holder.tv.text = tags[position]
        val bgColor = TagColorHelper.getColorForTag(tags[position])
        (holder.tv.background as? GradientDrawable)?.let {
            // mutate() gives this chip its own drawable state, so setColor does not recolor other
            // chips that share the background resource.
            it.mutate()
            it.setColor(bgColor)
        }
    }

    override fun getItemCount(): Int = tags.size

    fun submitTags(newTags: List<String>) {
        tags.clear()
        tags.addAll(newTags)
        notifyDataSetChanged()
    }
}
