/*
 * Runs the user profile screen: it shows a masked device name and an avatar, opens other
 * activities, and keeps two linked switches (password protection and entry disguise) in step with
 * SecurityPref. Each time a launch password is saved, the stored verify key is sent through
 * MineViewModel.uploadPsd, and observeData logs the result. initView and initListeners set up
 * static content. onResume re-reads the preferences, re-attaches the switch listeners and
 * refreshes the VIP labels on every resume. setPsd is the shared prompt-then-set flow that both
 * switches use when no password exists yet.
 */
package com.veltetix.share.fra

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.kj.infinite.databinding.FraMyBinding
import com.veltetix.share.acty.AboutActivity
import com.veltetix.share.acty.CalculatorActivity
import com.veltetix.share.acty.FileStatisticsActivity
import com.veltetix.share.acty.ModifyDisplayActivity
import com.veltetix.share.acty.VipBenefitsActivity
import com.veltetix.share.base.BaseFragment
import com.veltetix.share.base.UiState
import com.veltetix.share.contact.ContactAvatarHelper
import com.veltetix.share.dia.PasswordPromptDialog
import com.veltetix.share.dia.SetLaunchPasswordDialog
import com.veltetix.share.feedback.FeedbackActivity
import com.veltetix.share.ui.theme.dialog.CommonConfirmDialog
import com.veltetix.share.utils.DeviceUtils
import com.veltetix.share.utils.LogUtil
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.utils.SecurityPref
import com.veltetix.share.vip.VipActivity
import com.veltetix.share.vm.MineViewModel

class MyFragment : BaseFragment<FraMyBinding, MineViewModel>() {
    override
    val viewModelClass = MineViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FraMyBinding {
        return FraMyBinding.inflate(inflater, container, false)
    }

    override fun initData() {

        // Each emission shows the response id in a toast, and a null response shows the text
        // "null".
        viewModel.commentState.observe(viewLifecycleOwner) { commentResponse ->
            // 这里可以处理评论的响应数据
            Toast.makeText(context,"${commentResponse?.id}",Toast.LENGTH_SHORT).show()
        }

    }

    override fun initView() {

        binding.tvUserId.text = DeviceUtils.getMaskedDeviceName()

        val avatarRes = ContactAvatarHelper.pickAvatarResId(SecureSpHelper.getString("DEVICE_UUID", ""))
        binding.ivAvatar.setImageResource(avatarRes)
    }

    override fun initListeners() {
        binding.llPrivacySpace.setOnClickListener {
            startActivity(Intent(activity, FileStatisticsActivity::class.java))

        }

        //设置密码锁
        binding.llPasswordLock.setOnClickListener {
            // The dialog is told whether a password already exists. After it finishes, the key
            // under SP_VERIFY_KEY is uploaded, but only if that key is non-null.
            val dlg = SetLaunchPasswordDialog(requireContext(), SecurityPref.hasPassword()) {
                SecureSpHelper.getString("SP_VERIFY_KEY")?.let {
                    viewModel.uploadPsd(requireContext(), it)
                }

            }
            dlg.show()

        }


        //反馈问题
        binding.llFeedback.setOnClickListener {
            startActivity(Intent(activity, FeedbackActivity::class.java))
        }

        //修改显示/隐藏
        binding.llChangeInfo.setOnClickListener {
            startActivity(Intent(activity, ModifyDisplayActivity::class.java))
        }


        //关于我们
        binding.llTvAboutUs.setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }

        // The value is captured once, when the listeners are attached, so the VIP click goes to
        // whichever screen matched the flag at that moment. onResume reads the flag again, but
        // only for the labels.
        val isVip = SecureSpHelper.getBoolean("IS_VIP", false)



        //VIP权益
        binding.llVipNotice.setOnClickListener {
            if (isVip) {
                startActivity(Intent(activity, VipBenefitsActivity::class.java))
            } else {
                startActivity(Intent(activity, VipActivity::class.java))
            }

        }


    }

    override fun observeData() {
        super.observeData()
        // On Success the payload's optional "code" and "message" fields become null through the
        // safe calls when they are absent. Other states are ignored.
        viewModel.uploadPsdRequest.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Success -> {
                    val json = state.data          // JsonObject
                    val message: String = state.message

                    val code = json.get("code")?.asInt
                    val msg = json.get("message")?.asString

                    Log.d("Upload", "Success -> code=$code, message=$msg, msg=$message")
                }

                is UiState.Failure -> {
                    Log.e("Upload", "Failure -> code=${state.code}, msg=${state.msg}")
                }

                else -> {

                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The switch is loaded from the stored preference on each resume, and the listener below
        // replaces any earlier one.
        binding.switchPasswordProtect.isChecked = SecurityPref.isAllowPsd

        // If no password exists, the switch is forced back off and setPsd runs. When setPsd
        // reports true, re-checking the switch fires this listener again, and with a password now
        // present the else branch saves isAllowPsd = true and shows the toast.
        binding.switchPasswordProtect.setOnCheckedChangeListener { _, isChecked ->
            if (!SecurityPref.hasPassword()) {
                // 还没有密码，禁止启用保护
                binding.switchPasswordProtect.isChecked = false
                Toast.makeText(activity, "请先设置密码", Toast.LENGTH_SHORT).show()
                setPsd {
                    if (it) binding.switchPasswordProtect.isChecked = true
                }
                return@setOnCheckedChangeListener
            }else{
                // Unchecking disguise here fires the disguise listener with false, which clears
                // isDisguiseEnabled, so disguise can never stay on without protection.
                if (!isChecked) {
                    // 密码保护被关闭，同步要求关闭入口伪装
                    binding.switchDisguise.isChecked = false
                }
                // 记录开关状态
                SecurityPref.isAllowPsd = isChecked

                // 提示语言明确
                val msg = if (isChecked) {
                    "已开启密码保护"
                } else {
                    "已关闭密码保护"
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }

        }

        binding.switchDisguise.isChecked = SecurityPref.isDisguiseEnabled

        // The disguise switch depends on the password protection switch: turning disguise on also
        // forces protection on, and turning protection off clears disguise.
        binding.switchDisguise.setOnCheckedChangeListener { _, isChecked ->
            LogUtil.d(TAG,"current Disguise status: $isChecked")
            //先校验密码 存在则
            if (!SecurityPref.hasPassword()) {
                // 还没有密码，禁止启用伪装
                binding.switchDisguise.isChecked = false
                Toast.makeText(activity, "请先设置密码", Toast.LENGTH_SHORT).show()

                // After a successful setPsd, checking disguise re-enters this listener in the else
                // branch, which stores the flag. Protection is checked as well if it was off.
                setPsd {
                    if (it) {
                        binding.switchDisguise.isChecked = true
                        if (!binding.switchPasswordProtect.isChecked) {
                            binding.switchPasswordProtect.isChecked = true
                        }
                    }
                }
                return@setOnCheckedChangeListener
            }else{
                if (isChecked) {
                    //一级联动
                    if (!SecurityPref.isAllowPsd) {
                        SecurityPref.isAllowPsd = true
                        binding.switchPasswordProtect.isChecked = true
                    }
                    SecurityPref.isDisguiseEnabled = true
                    Toast.makeText(activity, "已开启入口伪装", Toast.LENGTH_SHORT).show()
                    // 引导提示
                    if (!SecurityPref.hasExperiencedDisguise) {
                        // The guide appears each time disguise is enabled, as long as
                        // hasExperiencedDisguise is still false. Its confirm button opens
                        // CalculatorActivity with fromGuide set to true.
                        CommonConfirmDialog(
                            context = requireContext(),
                            message = "为了提升隐私安全，现在带你体验一下启动页伪装的使用方式：\n\n" +
                                    "1️⃣ 启动 App 后会进入一个普通计算器界面；\n" +
                                    "2️⃣ 只有输入你设置的启动密码并点击「=」，\n" +
                                    "    才能进入隐私空间。",
                            title = "启动页伪装已开启",
                            onConfirm = {
                                //带着 fromGuide = true 去计算器
                                val intent = Intent(activity, CalculatorActivity::class.java)
                                intent.putExtra("fromGuide", true)
                                startActivity(intent)
                            },
                            confirmText = "去体验",
                            cancelText = "稍后再说",
                        ).show()
                    }





                } else {

                    // Only the disguise flag is cleared here, and password protection keeps its
                    // current state.
                    SecurityPref.isDisguiseEnabled = false
                    Toast.makeText(activity, "已关闭入口伪装", Toast.LENGTH_SHORT).show()
                }
            }
        }

        val isVip  = SecureSpHelper.getBoolean("IS_VIP", false)
        // For non-VIP users only the description text changes, and the tag and status views keep
        // whatever visibility they already have.
        if (isVip){
            binding.ivVipTag.visibility = View.VISIBLE
            binding.tvVipStatus.visibility = View.VISIBLE
            binding.tvVipStatus.text = "过期时间："+ SecurityPref.vipEndTime
            binding.tvLookOrOpen.text = "查看权益"
            binding.tvVipDescribe.text = "已开通VIP，享更安全的隐私文件保护"

        }else{

            binding.tvVipDescribe.text = "开通VIP，享更安全的隐私文件保护"
        }

    }

    /**
     * setPsd is a two-step flow: a prompt dialog first, and on confirm a set-password dialog.
     * onResult(false) comes only from cancelling the prompt. onResult(true) comes from the set
     * dialog's completion callback, whether or not a verify key was found to upload.
     */
    private fun setPsd(onResult: (Boolean) -> Unit) {
        val dialog = PasswordPromptDialog(
            context = requireContext(),
            onConfirm = {
                // 输入密码
                val dlg = SetLaunchPasswordDialog(requireContext()) {
                    SecureSpHelper.getString("SP_VERIFY_KEY")?.let {
                        viewModel.uploadPsd(requireContext(), it)
                    }
                    onResult(true)
                }
                dlg.setCancelable(true)
                dlg.show()
            },
            onCancel = {
                onResult(false)
            }
        )

        dialog.show()
    }
}
