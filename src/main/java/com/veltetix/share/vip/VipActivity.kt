/*
 * Shows the VIP membership screen: the masked device name, an avatar picked from the stored device
 * UUID, the current VIP status and a two-column grid of plans loaded by VipViewModel. currentPlan
 * is shared state: the adapter's click callback and the plan observer set it, and the open button
 * reads it to launch VipPayDialog. The activity passes itself as the PayResultCallback, so payment
 * outcomes return to the overrides at the bottom. Only a successful payment changes state, writing
 * VIP data into SecurityPref before moving on to the benefits screen.
 */
package com.veltetix.share.vip

import android.content.Intent
import android.view.View
import android.widget.Toast
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.kj.infinite.R
import com.kj.infinite.databinding.ActivityVipBinding
import com.veltetix.share.acty.VipBenefitsActivity
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.contact.ContactAvatarHelper
import com.veltetix.share.pay.OrderInfo
import com.veltetix.share.pay.PayResultCallback
import com.veltetix.share.pay.PayViewModel
import com.veltetix.share.pay.VipInfo
import com.veltetix.share.utils.DeviceUtils
import com.veltetix.share.utils.LogUtil
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.utils.SecurityPref

class VipActivity : BaseActivity<ActivityVipBinding, VipViewModel>(), PayResultCallback {

    override val viewModelClass = VipViewModel::class.java
    private lateinit var adapter: VipPlanAdapter
    /**
     * Stays null until plans arrive or the user taps one; the open button shows a toast instead of
     * paying while it is null.
     */
    private var currentPlan: VipPlan? = null
    /**
     * Created lazily on the first pay click and scoped to this activity, so it survives
     * configuration changes with it.
     */
    private val payViewModel by lazy { ViewModelProvider(this)[PayViewModel::class.java] }



    override fun inflateBinding(): ActivityVipBinding =
        ActivityVipBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.tvUserId.text = DeviceUtils.getMaskedDeviceName()
        binding.ivAvatar.setImageResource(
            ContactAvatarHelper.pickAvatarResId(SecureSpHelper.getString("DEVICE_UUID", ""))
        )
        LogUtil.d(TAG,"vip 页面 vip states:"+ SecureSpHelper.getBoolean("IS_VIP",false))
        binding.ivVipTag.visibility = if (SecureSpHelper.getBoolean("IS_VIP",false)) View.VISIBLE else View.GONE
        binding.tvVipStatus.text = if( SecureSpHelper.getBoolean("IS_VIP",false)) "过期时间："+ SecurityPref.vipEndTime else "当前尚未开通会员"

        adapter = VipPlanAdapter { plan -> currentPlan = plan }
        binding.rvPlans.layoutManager = GridLayoutManager(this, 2)
        binding.rvPlans.adapter = adapter
        // Two columns with 10 dp spacing, edges included, matching the span count of the layout
        // manager above.
        binding.rvPlans.addItemDecoration(VipBenefitsActivity.GridSpacingItemDecoration(2, dp(10), true))

        binding.tvOpenVip.setOnClickListener {
            val plan = currentPlan
            if (plan == null) {
                Toast.makeText(this, "请先选择一个会员套餐", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            VipPayDialog(
                this,
                this,
                plan.title,
                plan.price,
                payViewModel,
                this,
            ).show()
        }

        if (SecurityPref.isVip) {
            binding.tvOpenVip.text = "续费会员"
        }
        startShineAnim()
    }


    override fun initData() {
        viewModel.loadPlans()
    }

    override fun initListeners() {
        super.initListeners()

        binding.tvTitleVipRight.setOnClickListener {
            val intent = Intent(this, VipBenefitsActivity::class.java)
            startActivity(intent)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Truncates rather than rounds: at density 2.625, dp(10) gives 26.25, which becomes 26 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    override fun observeData() {
        super.observeData()
        // Every new list preselects the first plan, replacing any earlier pick; an empty list
        // leaves currentPlan unchanged.
        viewModel.vipPlans.observe(this) { plans ->
            adapter.submitList(plans)
            if (plans.isNotEmpty()) {
                currentPlan = plans[0]
                adapter.setSelectedIndex(0)
            }
        }
    }

    private fun finishWithAnim() {
        finish()
        overridePendingTransition(0, R.anim.vip_exit_top_to_bottom)
    }

    private fun startShineAnim() {
        // Posting defers the width reads until after layout, when both views have been measured.
        binding.shineView.post {
            val pillWidth = binding.flOpenVip.width
            val streakWidth = binding.shineView.width
            // Slides the streak from fully left of the pill to its right edge; with a 40 px streak
            // and a 300 px pill, it moves from -40 to 300.
            val anim = TranslateAnimation(
                -streakWidth.toFloat(),
                pillWidth.toFloat(),
                0f, 0f
            ).apply {
                duration = 1500
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
            binding.shineView.startAnimation(anim)
        }
    }

    // ── PayResultCallback ───────────────────────────────────────────────

    override fun onLaunchSuccess(orderId: String) {
        // Launch, cancel, failure and pending only log; the screen stays as it is.
        LogUtil.d(TAG,"onLaunchSuccess:$orderId")
    }

    override fun onUserCancel(msg: String?) {
        LogUtil.d(TAG,"onUserCancel:$msg")
    }

    override fun onPaySuccess(vipInfo: VipInfo) {
        LogUtil.d(TAG,"onPaySuccess:$vipInfo")
        // 开通成功逻辑,开通成功默认跳转到会员权益页面
        SecurityPref.isVip = true
        // Null fields in vipInfo leave the previously stored values in place.
        vipInfo.vipType?.let { SecurityPref.vipType = it }
        // Keeps the first ten characters, which is the yyyy-MM-dd part of a timestamp like
        // yyyy-MM-dd HH:mm:ss; shorter strings are kept whole.
        vipInfo.vipExpireTime?.let { SecurityPref.vipEndTime = it.take(10) }

        // Waits 2000 ms before opening the benefits screen and closing this one.
        binding.root.postDelayed({
            startActivity(Intent(this, VipBenefitsActivity::class.java))
            finish()
        }, 2000)
    }

    override fun onPayFailed(orderInfo: OrderInfo) {
        LogUtil.d(TAG,"onPayFailed:$orderInfo")
    }

    override fun onPayPending(orderInfo: OrderInfo) {
        LogUtil.d(TAG,"onPayPending:$orderInfo")
    }
}
