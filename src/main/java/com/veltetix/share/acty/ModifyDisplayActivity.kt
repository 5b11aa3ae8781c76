/*
 * Lets the user pick the launcher entry the app appears under, from two default entries and three
 * disguised ones. Each DisplayOption's isSelected flag holds the choice. select marks exactly one
 * option, syncs the two default radio buttons and rebinds the list of disguise options. Confirm
 * passes the chosen aliasName to LauncherAliasSwitcher and closes the screen.
 */
package com.veltetix.share.acty

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kj.infinite.R
import com.kj.infinite.databinding.ActivityModifyDisplayBinding
import com.kj.infinite.databinding.ItemDisplayOptionBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.data.DisplayOption
import com.veltetix.share.utils.LauncherAliasSwitcher
import com.veltetix.share.vm.PlaceholderViewModel

/**
 * 修改桌面显示：两个默认入口在上方，伪装入口在列表里，确认后切换 activity-alias
 */
class ModifyDisplayActivity : BaseActivity<ActivityModifyDisplayBinding, PlaceholderViewModel>() {

    override val viewModelClass: Class<PlaceholderViewModel> = PlaceholderViewModel::class.java

    override fun inflateBinding(): ActivityModifyDisplayBinding =
        ActivityModifyDisplayBinding.inflate(layoutInflater)

    /**
     * Built in initViews because their labels come from getString, which needs the activity's
     * resources. Reading allOptions before that throws.
     */
    private lateinit var defaultOption: DisplayOption
    private lateinit var defaultOptionB: DisplayOption
    private val disguiseOptions = listOf(
        DisplayOption("AliasA", "计算器", R.mipmap.img_jsq),
        DisplayOption("AliasB", "天气", R.mipmap.img_tq),
        DisplayOption("AliasC", "指南针", R.mipmap.img_zlz),
    )
    /**
     * Builds a new list on each read, but from the same option objects, so isSelected flags set
     * through it persist. The two defaults come first.
     */
    private val allOptions get() = listOf(defaultOption, defaultOptionB) + disguiseOptions
    private val adapter = OptionAdapter()

    override fun initViews() {
        defaultOption = DisplayOption("AliasDefault", getString(R.string.app_name), R.mipmap.ic_launcher)
        defaultOptionB = DisplayOption("AliasDefaultB", getString(R.string.app_icon), R.mipmap.ic_luncher_b)
        binding.tvDefaultLabel.text = defaultOption.label
        binding.ivDefaultIcon.setImageResource(defaultOption.iconRes)
        binding.tvDefaultLabelB.text = defaultOptionB.label
        binding.ivDefaultIconB.setImageResource(defaultOptionB.iconRes)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // 当前启用的入口显示为选中；从未切换过时是清单里默认启用的 AliasDefault
        val current = allOptions.firstOrNull {
            // Components never toggled report COMPONENT_ENABLED_STATE_DEFAULT, not ENABLED, so
            // only an explicitly enabled alias matches. If several are enabled, the first in
            // allOptions wins. The name checked is packageName plus the alias, for example
            // packageName + ".AliasA".
            packageManager.getComponentEnabledSetting(ComponentName(packageName, "$packageName.${it.aliasName}")) ==
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } ?: defaultOption
        select(current)
    }

    override fun initListeners() {
        binding.rbDefault.setOnClickListener { select(defaultOption) }
        binding.ivDefaultIcon.setOnClickListener { select(defaultOption) }
        binding.tvDefaultLabel.setOnClickListener { select(defaultOption) }
        binding.rbDefaultB.setOnClickListener { select(defaultOptionB) }
        binding.ivDefaultIconB.setOnClickListener { select(defaultOptionB) }
        binding.tvDefaultLabelB.setOnClickListener { select(defaultOptionB) }

        binding.btnConfirm.setOnClickListener {
            // first cannot fail here, because initViews already selected one option and select
            // always leaves exactly one selected.
            val chosen = allOptions.first { it.isSelected }
            LauncherAliasSwitcher.switchTo(this, chosen.aliasName)
            Toast.makeText(this, "已切换为「${chosen.label}」，桌面图标稍后生效", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun select(option: DisplayOption) {
        // Uses identity comparison, so only the passed object is marked even if another option has
        // equal fields.
        allOptions.forEach { it.isSelected = it === option }
        binding.rbDefault.isChecked = defaultOption.isSelected
        binding.rbDefaultB.isChecked = defaultOptionB.isSelected
        adapter.notifyDataSetChanged()
    }

    private inner class OptionAdapter : RecyclerView.Adapter<OptionAdapter.Holder>() {

        inner class Holder(val binding: ItemDisplayOptionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemDisplayOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Lists only the three disguise options; the two defaults have their own views.
         */
        override fun getItemCount(): Int = disguiseOptions.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val option = disguiseOptions[position]
            holder.binding.tvLabel.text = option.label
            holder.binding.ivIcon.setImageResource(option.iconRes)
            // The check state and both listeners are set on every bind; a recycled holder would
            // otherwise keep another position's state and option.
            holder.binding.rbSelect.isChecked = option.isSelected
            holder.binding.rbSelect.setOnClickListener { select(option) }
            holder.binding.root.setOnClickListener { select(option) }
        }
    }
}
