package com.veltetix.share.vip

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kj.infinite.R
import com.kj.infinite.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.veltetix.share.MyApp
import com.veltetix.share.pay.wxpay.WXPayCallbackHolder
import com.veltetix.share.stubs.BackendStandIn
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

const val UUID = "a1b2c3d4e5f6"

/** Lays the list out and returns its row at [position]. */
fun rowAt(list: RecyclerView, position: Int): View {
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    list.layout(0, 0, 1080, 1920)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The WeChat app's signing certificate, as the WeChat SDK checks it before it hands a request over. */
private val weChatCertificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
    .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String

/** The device as Splash leaves it (the stored UUID), with or without the WeChat app (a test fixture). */
fun device(weChat: Boolean) {
    SecureSpHelper.putString("DEVICE_UUID", UUID)
    WXPayCallbackHolder.callback = null
    if (weChat) shadowOf(MyApp.app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        signatures = arrayOf(Signature(weChatCertificate))
        // Where WeChat takes pay requests; the SDK reads it from the app's meta-data.
        applicationInfo = ApplicationInfo().apply {
            packageName = "com.tencent.mm"
            metaData = Bundle().apply {
                putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry")
            }
        }
    })
}

/** Opens VipActivity, taps "开通会员" with the preselected plan and returns the activity and the pay dialog. */
fun openPayDialog(): Pair<VipActivity, VipPayDialog> {
    val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
    activity.binding.tvOpenVip.performClick()
    return activity to ShadowDialog.getLatestDialog() as VipPayDialog
}

/** Pays by WeChat in the dialog and waits until the order is created and handed to the WeChat SDK. */
fun payByWeChat(dialog: VipPayDialog): BackendStandIn.Order {
    WXPayCallbackHolder.callback = null
    dialog.findViewById<View>(R.id.llWechat).performClick()
    dialog.findViewById<View>(R.id.btn_pay).performClick()
    waitUntil { WXPayCallbackHolder.callback != null }
    return BackendStandIn.orders.values.single()
}

/** Marks the stand-in's order paid, as the WeChat pay server would: test code only. */
fun BackendStandIn.Order.markPaid(vipEndTime: String) {
    this.vipEndTime = vipEndTime
    transactionId = "4200$orderId"
    payFinishTime = "2026-12-17 12:00:00"
    orderStatus = "PAID"
}

/** The prepay ids that the WeChat SDK handed to the WeChat app since the last call. */
fun weChatPayRequests(): List<String?> =
    generateSequence { shadowOf(MyApp.app).nextStartedActivity }
        .filter { it.component?.packageName == "com.tencent.mm" }
        .map { it.getStringExtra("_wxapi_payreq_prepayid") }.toList()

/** WeChat returning the pay result to the app, as the SDK's intent to WXPayEntryActivity. */
fun weChatReturns(errCode: Int): WXPayEntryActivity {
    val extras = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
    val intent = Intent(MyApp.app, WXPayEntryActivity::class.java).putExtras(extras)
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        .putExtra("_mmessage_sdkVersion", 1)
        .putExtra("_mmessage_appPackage", "com.tencent.mm")
        .putExtra("_mmessage_checksum", WxChecksum.a(null, 1, "com.tencent.mm"))
    return Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).create().get()
}
