/*
 * Lists the user's feedback entries from the server, each showing its question, time and reply,
 * with a placeholder while no reply exists. Entries are diffed by reply id, and a tap hands the
 * whole entry to onItemClick.
 */
package com.veltetix.share.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kj.infinite.databinding.ItemFeedbackBinding
import com.veltetix.share.net.responsebean.SingleCommentData

class FeedbackAdapter(
    private val onItemClick: (SingleCommentData) -> Unit
) : ListAdapter<SingleCommentData, FeedbackAdapter.VH>(Diff) {

    inner class VH(private val binding: ItemFeedbackBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SingleCommentData, position: Int) {
            val reply = item.reply
            // Numbers are 1-based, taken from the adapter position given at bind time.
            binding.tvIndex.text = "${position + 1}"
            binding.tvQuestion.text = reply.content
            binding.tvQuestionTime.text = reply.createTime
            // Gson leaves replyContent null or empty until the entry is answered.
            if (reply.replyContent.isNullOrEmpty()) {
                binding.tvReply.text = "暂无回复，请耐心等待"
                // Without a reply, the reply-time row is hidden. It is shown again with updateTime
                // once a reply exists, which matters for recycled rows.
                binding.tvReplyTime.visibility = View.GONE
            } else {
                binding.tvReply.text = reply.replyContent
                binding.tvReplyTime.text = reply.updateTime
                binding.tvReplyTime.visibility = View.VISIBLE
            }
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position), position)
    }

    companion object {
        private val Diff = object : DiffUtil.ItemCallback<SingleCommentData>() {
            // Identity is the reply id; contents are compared with equals, so any changed field
            // rebinds the row.
            override fun areItemsTheSame(oldItem: SingleCommentData, newItem: SingleCommentData): Boolean =
                oldItem.reply.id == newItem.reply.id

            override fun areContentsTheSame(oldItem: SingleCommentData, newItem: SingleCommentData): Boolean =
                oldItem == newItem
        }
    }
}
