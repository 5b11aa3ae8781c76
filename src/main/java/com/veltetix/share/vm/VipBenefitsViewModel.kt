/*
 * Builds the six VIP benefit items and handles toggling three of them, reading the VIP flag from
 * SecureSpHelper on each check. refresh rebuilds the whole list, with the switch states of items 3
 * to 5 read from SecurityPref, and posts it to benefitsLive. onToggle posts a RequireVip event for
 * non-VIP users, and otherwise stores the switch for the item id and calls refresh.
 */
package com.veltetix.share.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kj.infinite.R
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.data.VipBenefitItem
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.utils.SecurityPref

class VipBenefitsViewModel() : BaseViewModel() {

    private val _benefitsLive = MutableLiveData<List<VipBenefitItem>>()
    val benefitsLive: LiveData<List<VipBenefitItem>> = _benefitsLive

    private val _uiEvent = MutableLiveData<UiEvent>()
    val uiEvent: LiveData<UiEvent> = _uiEvent

    // 单一真源：VM 内部判断 VIP，View 只显示结果
    fun isVipNow(): Boolean = SecureSpHelper.getBoolean("IS_VIP", false)

    // 重建权益列表，开关状态读自 SecurityPref
    fun refresh() {
        isVipNow()
        val list = mutableListOf(
            VipBenefitItem(1,
                "无限加密空间",
                "照片、视频、文件安心存储",
                R.drawable.icon_jmkj,
                "照片/视频/文件随便存，数量不限制，不怕装不下。",
                false),
            VipBenefitItem(2,
                "无痕加密拍摄",
                "不进系统相册，无痕无迹",
                R.drawable.icon_whps,
                "拍完直接加密保存到私密区，不进入系统相册，不留痕迹。",
                false),
            // 开关支持持久
            VipBenefitItem(3,
                "桌面图标伪装",
                "一键伪装成天气/指南针",
                R.drawable.icon_zmtbwz,
                "可将桌面图标伪装成常用应用图标，降低被发现概率。",
                true,
                SecurityPref.isLaunchEntryEnabled),
            VipBenefitItem(4,
                "入口伪装计算器",
                "输入暗号才可进入",
                R.drawable.icon_qsq,
                "表面是计算器，输入暗号才进入私密空间，更隐蔽。",
                true,
                SecurityPref.isDisguiseEnabled),
            VipBenefitItem(5,
                "音量键跳转浏览器",
                "连按两次音量下键",
                R.drawable.icon_llq,
                "紧急情况下连按两次音量减，立刻跳转到浏览器并退出当前页面。",
                true,
                SecurityPref.isVolBrowserEnabled),
            VipBenefitItem(6,
                "更多权益",
                "不定期更新，敬请期待",
                R.drawable.icon_gdqy,
                "后续会持续增加更多隐私防护能力。",
                false)
        )
        // postValue delivers on the main thread, so refresh may be called from any thread; several
        // calls before delivery keep only the last list.
        _benefitsLive.postValue(list)
    }

    // 点击“点击开通”
    fun onOpenVipClick() {
        _uiEvent.postValue(UiEvent.NavigateOpenVip)
    }

    // 开关点击：仅 VIP 可切；非 VIP 透传一次请求给 UI
    fun onToggle(item: VipBenefitItem, checked: Boolean) {
        // The VIP check runs before any write, so for a non-VIP user SecurityPref is unchanged and
        // the list is not rebuilt.
        if (!isVipNow()) {
            _uiEvent.postValue(UiEvent.RequireVip(item.id, "${item.title} 为 VIP 专属功能，开通后即可使用。"))
            return
        }
        // Ids other than 3, 4 and 5 match no branch, so no setting changes, but refresh still
        // runs.
        when (item.id) {
            3 -> SecurityPref.isLaunchEntryEnabled = checked   // 桌面伪装
            4 -> SecurityPref.isDisguiseEnabled = checked      // 入口伪装
            5 -> SecurityPref.isVolBrowserEnabled = checked    // 音量键跳浏览器
        }
        // 保存后刷新
        refresh()
    }

    /**
     * These are one-off UI events held in uiEvent; because LiveData keeps its last value, a new
     * observer receives the most recent event again.
     */
    sealed class UiEvent {
        data class RequireVip(val itemId: Int, val message: String) : UiEvent()
        object NavigateOpenVip : UiEvent()
    }
}
