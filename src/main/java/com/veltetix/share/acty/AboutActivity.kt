/*
 * Shows the app version and a filing number, and opens the privacy policy, user agreement and
 * filing query page when their views are tapped. initViews fills the text views from
 * appVersionName and the fixed strings, and each click listener passes a fixed URL to open, which
 * fires an ACTION_VIEW intent for another app to handle.
 */
package com.veltetix.share.acty

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.kj.infinite.databinding.ActivityAboutBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.vm.AboutViewModel

class AboutActivity : BaseActivity<ActivityAboutBinding, AboutViewModel>() {

    override val viewModelClass: Class<AboutViewModel> = AboutViewModel::class.java

    override fun inflateBinding(): ActivityAboutBinding =
        ActivityAboutBinding.inflate(layoutInflater)

    private val USER_AGREEMENT_URL =
        "https://vault.example/net/user-agreement.html"

    private val PRIVACY_POLICY_URL =
        "https://vault.example/net/privacy-policy.html"

    private val ICP_NUMBER = "粤ICP备2000000000号-1A"
    private val ICP_QUERY_URL = "https://beian.miit.gov.cn/"

    override fun initViews() {
        binding.tvVersion.text = "v${appVersionName()}"
        binding.itemPrivacy.setOnClickListener { open(PRIVACY_POLICY_URL) }
        binding.itemAgreement.setOnClickListener { open(USER_AGREEMENT_URL) }
        binding.tvIcp.text = "备案号：$ICP_NUMBER"
        binding.tvIcp.setOnClickListener { open(ICP_QUERY_URL) }
    }


    /**
     * runCatching swallows any exception from startActivity, such as when no installed app can
     * view the URL, so the tap does nothing instead of crashing.
     */
    private fun open(url: String) {
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun appVersionName(): String {
        val pm = packageManager
        val pkg = packageName
        // From API 33 getPackageInfo takes a PackageInfoFlags object and the int overload is
        // deprecated, so the overload is chosen by platform version; flags of 0 request no extra
        // data.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(pkg, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(pkg, 0)
        }
        // versionName can be null, in which case the screen shows "v1.0.0".
        return info.versionName ?: "1.0.0"
    }
}
