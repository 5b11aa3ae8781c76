/*
 * Shows plans as cards and tracks one selected position, where -1 means none is selected.
 * submitList replaces the rows and redraws them all. A card tap or setSelectedIndex changes the
 * selection, refreshes the affected rows and passes the chosen plan to onSelected.
 */
package com.veltetix.share.vip

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kj.infinite.R
import com.kj.infinite.databinding.ItemVipPlanBinding
import com.veltetix.share.utils.MoneyFormatUtil

class VipPlanAdapter(
    private val onSelected: (VipPlan) -> Unit
) : RecyclerView.Adapter<VipPlanAdapter.VH>() {

    private var data: List<VipPlan> = emptyList()
    /**
     * submitList keeps this value, so after a new list it points at the same position in that
     * list.
     */
    private var selectedIndex = -1

    fun submitList(list: List<VipPlan>) {
        data = list
        notifyDataSetChanged()
    }

    /**
     * An out-of-range index such as -1 redraws every row with none highlighted and skips
     * onSelected.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
        if (index >= 0 && index < data.size) {
            onSelected(data[index])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemVipPlanBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]
        holder.bind(item, position)
    }

    inner class VH(val binding: ItemVipPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VipPlan, position: Int) {

            binding.tvTitle.text = item.title
            binding.tvPrice.text = MoneyFormatUtil.formatYuan(item.price)
            // Assigns the strike-through flag alone, which replaces any other paint flags on the
            // view.
            binding.tvOriginPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            // A null oldPrice leaves the line empty instead of hiding the view.
            binding.tvOriginPrice.text = item.oldPrice?.let { "原价¥ ${MoneyFormatUtil.formatYuan(it)}" } ?: ""

            // 背景
            if (position == selectedIndex) {
                binding.root.setBackgroundResource(R.drawable.bg_vip_card_selected)
            } else {
                binding.root.setBackgroundResource(R.drawable.bg_vip_card_normal)
            }

            // 点击
            binding.root.setOnClickListener {
                val old = selectedIndex
                // Reads the holder's current position at click time instead of the position it was
                // bound with, since rows may have moved since binding.
                selectedIndex = bindingAdapterPosition
                // The previously selected card is redrawn only if one existed, which clears its
                // highlight.
                if (old != -1) notifyItemChanged(old)
                notifyItemChanged(selectedIndex)
                onSelected(item)
            }
        }
    }
}
