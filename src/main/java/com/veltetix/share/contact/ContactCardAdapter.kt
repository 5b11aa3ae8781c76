/*
 * Binds contact cards from a list submitted through ListAdapter, diffing by id and then by
 * equality. Each card's holder owns a horizontal tag list built from the remark. Both the card and
 * its detail button report the same contact to onClick.
 */
package com.veltetix.share.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kj.infinite.databinding.ItemContactCardBinding
import com.veltetix.share.contact.dao.Contact

/**
 * 首页联系人卡片：昵称、微信、QQ、头像和备注标签
 * 点击卡片或“详情”都回调 onClick
 */
class ContactCardAdapter(
    private val onClick: (Contact) -> Unit
) : ListAdapter<Contact, ContactCardAdapter.VH>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Contact>() {
            // Same id means the same card; equal objects mean no rebind is needed.
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Contact, newItem: Contact) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemContactCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    inner class VH(val binding: ItemContactCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder keeps its own tag adapter and layout manager, set up once in init rather
         * than on every bind.
         */
        private val tagAdapter = ContactTagAdapter()

        init {
            binding.rvTags.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.rvTags.adapter = tagAdapter
        }

        fun bind(contact: Contact) {
            binding.tvName.text = contact.nickname
            binding.tvWechat.text = "微信：${contact.wechat ?: ""}"
            // A null wechat or qq leaves the label followed by nothing.
            binding.tvQq.text = "QQ：${contact.qq ?: ""}"

            // 头像：有本地头像用本地，否则用内置默认头像
            if (!contact.avatarPath.isNullOrEmpty()) {
                Glide.with(binding.viewAvatarPlaceholder)
                    .load(contact.avatarPath)
                    .into(binding.viewAvatarPlaceholder)
            } else {
                // Clearing first stops a pending load, started for a previous contact in this
                // recycled view, from replacing the default avatar.
                Glide.with(binding.viewAvatarPlaceholder).clear(binding.viewAvatarPlaceholder)
                binding.viewAvatarPlaceholder.setImageResource(
                    ContactAvatarHelper.getDefaultAvatarRes(contact.id, contact.nickname)
                )
            }

            // 标签与详情页一致：备注按逗号拆分
            val tags = contact.remark
                ?.split(",", "，")
                ?.map { it.trim() }
                ?.filter { it.isNotEmpty() }
                ?: emptyList()
            // Remarks are split on ASCII and full-width commas, trimmed, and empty pieces are
            // dropped: "友, ，家人" gives two tags, and a null remark gives none.
            binding.rvTags.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
            // Submitted even when empty, so the hidden list still receives the current contact's
            // tags.
            tagAdapter.submitTags(tags)

            binding.root.setOnClickListener { onClick(contact) }
            binding.btnDetail.setOnClickListener { onClick(contact) }
        }
    }
}
