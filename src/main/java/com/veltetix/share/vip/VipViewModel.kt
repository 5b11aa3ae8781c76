/*
 * Publishes a fixed list of four membership plans into vipPlans without fetching anything; each
 * plan pairs an id and a title with a current and an original price.
 */
package com.veltetix.share.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltetix.share.base.BaseViewModel

class VipViewModel : BaseViewModel() {

    private val _vipPlans = MutableLiveData<List<VipPlan>>()
    val vipPlans: LiveData<List<VipPlan>> = _vipPlans

    // 会员套餐（元）
    fun loadPlans() {
        _vipPlans.value = listOf(
            VipPlan(1, "月度会员", price = 12.0, oldPrice = 18.0),
            VipPlan(2, "季度会员", price = 30.0, oldPrice = 54.0),
            VipPlan(3, "年度会员", price = 68.0, oldPrice = 216.0),
            VipPlan(4, "永久会员", price = 128.0, oldPrice = 298.0)
        )
    }
}
