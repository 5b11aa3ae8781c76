/*
 * Shows one stored contact and lets the user edit or delete it. initViews reads the contact id
 * from the launching intent and sets up a horizontal tag list, and every onResume asks the view
 * model to load that id. Whatever contactLiveData emits is rendered: the avatar from a file path
 * or a default resource, the contact fields, and the remark split into tags. Delete goes through a
 * confirmation dialog to the view model. When deleteSuccessEvent then emits true, the activity
 * sets RESULT_OK and finishes.
 */
package com.veltetix.share.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.kj.infinite.databinding.ActivityContactDetailBinding
import com.veltetix.share.base.BaseActivity

/**
 * 联系人详情页
 */
class ContactDetailActivity : BaseActivity<ActivityContactDetailBinding, ContactDetailViewModel>() {

    /**
     * 0L means no id was passed. The delete path refuses it, and the view model's load ignores any
     * id not above zero.
     */
    private var contactId: Long = 0L
    /**
     * Created in initViews and nullable, so the observer's submitTags call is simply skipped while
     * it is absent.
     */
    private var tagAdapter: ContactTagAdapter? = null


    companion object {
        const val EXTRA_CONTACT_ID = "extra_contact_id"

        /**
         * Builds an explicit intent carrying the id as a Long extra, which initViews reads back
         * with a default of 0L.
         */
        fun start(context: Context, contactId: Long) {
            Intent(context, ContactDetailActivity::class.java).apply {
                putExtra(EXTRA_CONTACT_ID, contactId)
                context.startActivity(this)
            }
        }
    }

    override val viewModelClass: Class<ContactDetailViewModel>
        get() = ContactDetailViewModel::class.java

    override fun inflateBinding(): ActivityContactDetailBinding =
        ActivityContactDetailBinding.inflate(layoutInflater)

    override fun initViews() {
        contactId = intent.getLongExtra(EXTRA_CONTACT_ID, 0L)
        binding.titleBar.apply {
            setTitle("联系人详情")
        }

        // 初始化标签 RecyclerView
        tagAdapter = ContactTagAdapter()
        binding.rvTags.apply {
            // A horizontal, non-reversed layout puts the tags in one row that scrolls sideways.
            layoutManager = LinearLayoutManager(
                this@ContactDetailActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = tagAdapter
        }

    }

    override fun onResume() {
        super.onResume()
        // 每次回到页面时刷新数据
        viewModel.loadContact(this, contactId)
    }

    override fun initListeners() {
        // 编辑：打开已载入的联系人
        binding.btnEdit.setOnClickListener {
            // Taps are ignored until a contact has been loaded, since the view model posts nothing
            // when the lookup finds no row.
            val contact = viewModel.contactLiveData.value ?: return@setOnClickListener
            // The edit screen receives only these six fields of the loaded contact; qq is not
            // among them.
            ContactEditActivity.startForEdit(
                this,
                PrivateContact(
                    id = contact.id,
                    nickname = contact.nickname,
                    phone = contact.phone,
                    wechat = contact.wechat,
                    avatarPath = contact.avatarPath,
                    remark = contact.remark
                )
            )
        }
        // 删除
        binding.btnDelete.setOnClickListener {
            showDeleteConfirmDialog()
        }
    }

    private fun showDeleteConfirmDialog() {
        // Guards against the 0L default that initViews uses when the extra is missing.
        if (contactId == 0L) {
            viewModel.showToast("联系人数据信息异常")
            return
        }
        // The delete runs only from onConfirm, so nothing is removed before the user confirms.
        DeleteContactGlassDialog(
            context = this,
            title = "删除联系人",
            message = "删除后不可恢复，确认要删除吗？",
            onConfirm = {
                viewModel.deleteContactById(this, contactId)
            }
        ).show()
    }

    override fun observeData() {
        super.observeData()
        // 删除成功：返回结果并关闭详情
        viewModel.deleteSuccessEvent.observe(this) { success ->
            if (success == true) {
                // The result is set before finish, which is when it is delivered to any caller
                // waiting for a result.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // This runs on every load, including each onResume, so every view is rewritten each time
        // with the latest contact.
        viewModel.contactLiveData.observe(this) { contact ->
            if (contact == null) return@observe

            // 头像
            if (!contact.avatarPath.isNullOrEmpty()) {
                Glide.with(this)
                    .load(contact.avatarPath)
                    .into(binding.ivAvatar)
            } else {
                // With no avatar path, ContactAvatarHelper picks a drawable from the contact's id
                // and nickname.
                val defaultRes = ContactAvatarHelper.getDefaultAvatarRes(
                    contact.id,
                    contact.nickname
                )
                binding.ivAvatar.setImageResource(defaultRes)
            }

            // 昵称
            binding.tvName.text = contact.nickname

            // 联系方式
            binding.tvPhone.text = "手机：${contact.phone ?: ""}"
            // A null field leaves only the label, for example a null qq shows "QQ：".
            binding.tvWechat.text = "微信：${contact.wechat  ?: ""}"
            binding.tvQq.text = "QQ：${contact.qq ?: ""}"

            // 备注概述（直接展示备注文本）
            val shortRemark = contact.remark?.takeIf { it.isNotBlank() } ?: ""
            // A blank remark shows as an empty string rather than as whitespace.
            binding.tvRemarkShort.text = shortRemark

            // 标签显示逻辑（标签由备注按逗号拆分得到）：
            // 1. 如果 tags 为空 -> 隐藏 RecyclerView，标题显示“备注标签”
            // 2. 如果 tags 不为空 -> 显示 RecyclerView，标题显示“备注标签”
            val tags: List<String> = contact.remark
                ?.split(",", "，")
                ?.map { it.trim() }
                ?.filter { it.isNotEmpty() }
                ?: emptyList()

            // Splitting accepts both ASCII and full-width commas, trims each piece and drops empty
            // ones. For example, "a, b，,c" yields a, b and c. A null remark, or one made only of
            // separators, gives an empty list and takes this branch.
            if (tags.isEmpty()) {
                // 没有标签 -> 隐藏标签，标题显示“备注标签”
                binding.rvTags.visibility = View.GONE
                binding.tvRemarkTitle.text = "备注标签"
                binding.tvRemarkFull.text = "备注：无"
            } else {
                // 有标签 -> 显示标签列表，标题显示“备注标签”
                binding.rvTags.visibility = View.VISIBLE
                binding.tvRemarkTitle.text = "备注标签"
                tagAdapter?.submitTags(tags)
                // Shows the raw remark with its separators, not the split tags.
                binding.tvRemarkFull.text = "备注：${contact.remark}"
            }
        }
    }

}
