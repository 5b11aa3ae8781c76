/*
 * Binds VIP benefit rows (tag image, icon, title, description and an optional toggle) in a
 * RecyclerView, with lists diffed by id through ListAdapter. A toggle shows the state forced for
 * its id through forceSwitchState if one exists, otherwise the item's checked flag. Taps go out
 * through the two constructor callbacks, and the adapter never flips a toggle itself.
 */
package com.veltetix.share.dapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kj.infinite.R
import com.kj.infinite.databinding.ItemVipBenefitBinding
import com.veltetix.share.data.VipBenefitItem

class VipBenefitsAdapter(
    private val onItemClick: (VipBenefitItem) -> Unit,
    private val onToggleChanged: (VipBenefitItem, Boolean) -> Unit
) : ListAdapter<VipBenefitItem, VipBenefitsAdapter.VH>(Diff) {

    // ✅ 记录强制设置的开关状态（优先级更高）
    private val forcedSwitchState = SparseBooleanArray()

    /**
     * Stores an override for this id and rebinds that row, so the toggle image changes without
     * submitting a new list.
     */
    fun forceSwitchState(itemId: Int, checked: Boolean) {
        forcedSwitchState.put(itemId, checked)

        // 刷新这一项
        val pos = currentList.indexOfFirst { it.id == itemId }
        notifyItemChanged(pos)
    }

    inner class VH(private val binding: ItemVipBenefitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VipBenefitItem) {
            binding.ivVipTag.setImageResource(item.vipTagRes)
            binding.ivIcon.setImageResource(item.iconRes)
            binding.tvName.setText(item.title)
            binding.tvDesc.setText(item.sub)

            binding.itemRoot.setOnClickListener { onItemClick(item) }

            if (item.showSwitch) {
                binding.ivToggle.visibility = android.view.View.VISIBLE

                // ✅ 显示状态：本地强制状态优先，否则用 item.checked
                val checked =
                    if (forcedSwitchState.indexOfKey(item.id) >= 0) {
                        // indexOfKey is checked first because get returns false for a missing key,
                        // which would look the same as a stored false.
                        forcedSwitchState.get(item.id)
                    } else {
                        item.checked
                    }

                val res = if (checked) R.drawable.bg_toggle_on else R.drawable.bg_toggle_off
                binding.ivToggle.setImageResource(res)

                binding.ivToggle.setOnClickListener {
                    // Sends the opposite of what is shown, so a row drawn as on reports false.
                    onToggleChanged(item, !checked)
                }
            } else {
                binding.ivToggle.visibility = android.view.View.GONE
                // Clears a listener left behind by a switch row whose view was recycled for this
                // row.
                binding.ivToggle.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemVipBenefitBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val Diff = object : DiffUtil.ItemCallback<VipBenefitItem>() {
            override fun areItemsTheSame(oldItem: VipBenefitItem, newItem: VipBenefitItem): Boolean =
                oldItem.id == newItem.id

            // Forced states are kept outside the item, so they never affect this check.
            override fun areContentsTheSame(oldItem: VipBenefitItem, newItem: VipBenefitItem): Boolean =
                oldItem == newItem
        }
    }
}
