/*
 * Shows a two-column grid of VIP benefits that the view model's benefitsLive list fills, and asks
 * the view model to refresh it on every resume. Tapping an item opens a TipDialog with its detail.
 * Flipping an item's switch is handed to the view model. It may answer with RequireVip, which
 * turns the switch back off and shows a prompt, or with NavigateOpenVip, which starts VipActivity.
 * The bottom button and the dialogs' VIP actions all go through onOpenVipClick, so the view model
 * decides when to navigate.
 */
package com.veltetix.share.acty

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kj.infinite.databinding.ActivityVipBenefitsBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.dapter.VipBenefitsAdapter
import com.veltetix.share.ui.theme.dialog.TipDialog
import com.veltetix.share.utils.SecurityPref
import com.veltetix.share.vip.VipActivity
import com.veltetix.share.vm.VipBenefitsViewModel

class VipBenefitsActivity : BaseActivity<ActivityVipBenefitsBinding, VipBenefitsViewModel>() {

    override val viewModelClass = VipBenefitsViewModel::class.java

    /**
     * Built lazily on first use, which happens in initViews or observeData.
     */
    private val adapter by lazy {
        VipBenefitsAdapter(
            onItemClick = { item ->
                TipDialog(
                    context = this,
                    title = item.title,
                    message = item.detail,
                    messageAlign = TipDialog.MessageAlign.START,
                    isVip = viewModel.isVipNow(),
                    onConfirm = {},
                    onVip = { viewModel.onOpenVipClick() },
                    confirmText = "我知道了",
                    vipText = "开通会员"
                ).show()
            },
            onToggleChanged = { item, checked ->
                viewModel.onToggle(item, checked)
            }
        )
    }

    override fun inflateBinding(): ActivityVipBenefitsBinding {
        return ActivityVipBenefitsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Pads only the bottom by the navigation bar height so the last grid row is not covered,
        // then returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootVipBenefits) { v, insets ->
            val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, 0, 0, navBar.bottom)
            insets
        }

        binding.rvBenefits.layoutManager = GridLayoutManager(this, 2)
        binding.rvBenefits.adapter = adapter
        binding.rvBenefits.addItemDecoration(GridSpacingItemDecoration(2, dp(10), true))

        // The label comes from SecurityPref rather than the view model and is set only once, when
        // the views are set up.
        if (SecurityPref.isVip) {
            binding.btnOpenVip.text = "续费会员"
        }
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnOpenVip.setOnClickListener {
            viewModel.onOpenVipClick()
        }
    }

    override fun observeData() {
        super.observeData()

        viewModel.benefitsLive.observe(this) { list ->
            adapter.submitList(list)
        }

        viewModel.uiEvent.observe(this) { event ->
            when (event) {
                is VipBenefitsViewModel.UiEvent.RequireVip -> {
                    // Turns the switch the user just flipped back off, because the view model
                    // refused the change.
                    adapter.forceSwitchState(event.itemId, false)
                    TipDialog(
                        context = this,
                        title = "会员专属功能",
                        message = event.message,
                        messageAlign = TipDialog.MessageAlign.START,
                        isVip = false,
                        onConfirm = {},
                        onVip = { viewModel.onOpenVipClick() },
                        confirmText = "我知道了",
                        vipText = "立即开通"
                    ).show()
                }
                is VipBenefitsViewModel.UiEvent.NavigateOpenVip -> {
                    startActivity(Intent(this, VipActivity::class.java))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from VipActivity, so the list reflects the
        // current state.
        viewModel.refresh()
    }

    /**
     * Truncates toward zero. With density 2.75, dp(10) gives 27.5, which becomes 27 px.
     */
    private fun dp(v: Int): Int = (resources.displayMetrics.density * v).toInt()

    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Column index, assuming each item takes exactly one cell.
            val column = position % spanCount

            if (includeEdge) {
                // Integer math with spacing 27 and two columns: column 0 gets left 27 and right
                // 13, and column 1 gets left 14 and right 27. The inner gap is 13 + 14 = 27.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                // Only the first row gets top spacing. Every row gets bottom spacing, so vertical
                // gaps also equal spacing.
                if (position < spanCount) outRect.top = spacing
                outRect.bottom = spacing
            } else {
                // Without edges, column 0 gets left 0 and right 14, and column 1 gets left 13 and
                // right 0. The outer sides are flush.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) outRect.top = spacing
            }
        }
    }
}
