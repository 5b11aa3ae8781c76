/*
 * Builds a three-tab bottom bar with custom tab views and swaps the content fragment when the
 * selection changes. tabs fixes the order: a tab's position indexes tabs in updateTab and picks
 * the fragment in createFragment, so the two must agree. Selecting a tab flips the old and new
 * tabs' icon and text color and shows the new tab's fragment.
 */
package com.veltetix.share.acty

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.kj.infinite.R
import com.kj.infinite.databinding.ActivityMainBinding
import com.kj.infinite.databinding.ItemTabCustomBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.datdabean.TabInfo
import com.veltetix.share.fra.ContactHomeFragment
import com.veltetix.share.fra.ManagerFragment
import com.veltetix.share.fra.MyFragment
import com.veltetix.share.vm.SimpleViewModel

/**
 * 主页：底部三个 Tab（首页 / 管理 / 我的）
 */
class MainActivity : BaseActivity<ActivityMainBinding, SimpleViewModel>() {

    override val viewModelClass = SimpleViewModel::class.java

    override fun inflateBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    private val tabs = listOf(
        TabInfo("首页", R.mipmap.file_unsel, R.mipmap.file_sel),
        TabInfo("管理", R.mipmap.capture_unsel, R.mipmap.capture_sel),
        TabInfo("我的", R.mipmap.my_unsel, R.mipmap.my_sel)
    )

    override fun initViews() {
        tabs.forEach { info ->
            val tabBinding = ItemTabCustomBinding.inflate(layoutInflater)
            tabBinding.tabText.text = info.title
            // Tabs are added unselected, so none is selected when tab 0 is selected below. That
            // select then fires onTabSelected rather than onTabReselected.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabBinding.root), false)
        }
        // The listener is registered before the first select, so the initial selection shows the
        // first fragment.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab.position, true)
                showFragment(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab.position, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Every tab starts with its normal icon and color; the select below then switches tab 0 to
        // its selected look.
        tabs.indices.forEach { updateTab(it, false) }
        binding.tabLayout.getTabAt(0)?.select()
    }

    private fun updateTab(position: Int, selected: Boolean) {
        // Returns without change if the position has no tab or the tab has no custom view.
        val view = binding.tabLayout.getTabAt(position)?.customView ?: return
        val tabBinding = ItemTabCustomBinding.bind(view)
        val info = tabs[position]
        tabBinding.tabIcon.setImageResource(if (selected) info.iconSelected else info.iconNormal)
        tabBinding.tabText.setTextColor(
            ContextCompat.getColor(this, if (selected) R.color.text_sel else R.color.tab_text_normal)
        )
    }

    /**
     * Each tab's fragment is added once, under its own tag, and then only shown or hidden, so its
     * state survives switching tabs.
     */
    private fun showFragment(position: Int) {
        val tag = "tab_$position"
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every fragment the manager holds, then shows or adds only the one for this
        // position.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.fragmentContainer, createFragment(position), tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
    }

    /**
     * Any position other than 0 or 1 gives MyFragment.
     */
    private fun createFragment(position: Int): Fragment = when (position) {
        0 -> ContactHomeFragment()
        1 -> ManagerFragment()
        else -> MyFragment()
    }
}
