/*
 * Creates or edits a private contact: the EXTRA_CONTACT_ID extra picks the mode, and the ViewModel
 * either starts a blank form or loads the stored contact. In edit mode, the first editUiState
 * emission fills the form. Tag chips in a reusable dialog report selections to the ViewModel, and
 * the resulting remark comes back through remarkLiveData into currentRemark and the remark row.
 * Avatars from the gallery or camera are copied by AvatarHelper on the IO dispatcher before their
 * path is kept. Save reads the fields and hands everything to saveContact, and a save-success
 * event closes the page with RESULT_OK.
 */
package com.veltetix.share.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.InputFilter
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.kj.infinite.R
import com.kj.infinite.databinding.ActivityContactSimpleEditBinding
import com.kj.infinite.databinding.DialogContactAddTagBinding
import com.kj.infinite.databinding.DialogContactTagsBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.ui.theme.dialog.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 新建 / 编辑联系人页
 * - 底部标签按钮 + 弹窗选择标签，外层 remark 只负责展示
 * - 头像支持相册/拍照
 */
class ContactEditActivity : BaseActivity<ActivityContactSimpleEditBinding, ContactEditViewModel>() {

    companion object {
        /**
         * When this extra is missing, initViews reads 0, which means create mode.
         */
        const val EXTRA_CONTACT_ID = "EXTRA_CONTACT_ID"

        fun startForCreate(context: Context) {
            context.startActivity(Intent(context, ContactEditActivity::class.java))
        }

        /**
         * Only the id travels in the intent; the activity reloads the full contact through the
         * ViewModel.
         */
        fun startForEdit(context: Context, contact: PrivateContact) {
            val intent = Intent(context, ContactEditActivity::class.java).apply {
                putExtra(EXTRA_CONTACT_ID, contact.id)
            }
            context.startActivity(intent)
        }
    }

    // 当前编辑的联系人 ID（0 表示新建）
    private var editingContactId: Long = 0L

    // 当前头像路径
    internal var currentAvatarPath: String? = null

    // 当前备注（由标签弹窗更新，由外层展示）
    private var currentRemark: String? = null

    // 编辑模式下表单是否已用载入的联系人填过
    private var formFilled = false

    /**
     * Built on the first showTagDialog call and reused afterwards; tagAdapter is assigned inside
     * that dialog's initView, so it stays null until the dialog has been set up.
     */
    private var tagDialog: BaseDialog<DialogContactTagsBinding>? = null
    internal var tagAdapter: TagChipAdapter? = null

    // 相册选择图片
    private val pickAvatarLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { handleAvatarUri(it) }
        }

    // 拍照并保存到临时文件
    private var cameraTempUri: Uri? = null
    /**
     * Relies on takePhotoForAvatar setting cameraTempUri before launching; a cancelled or failed
     * capture is ignored and leaves the current avatar unchanged.
     */
    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success && cameraTempUri != null) {
                handleAvatarUri(cameraTempUri!!)
            }
        }

    override val viewModelClass = ContactEditViewModel::class.java

    override fun inflateBinding(): ActivityContactSimpleEditBinding {
        return ActivityContactSimpleEditBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The default of 0L covers startForCreate, which adds no extra, so a missing id always
        // means a new contact.
        editingContactId = intent.getLongExtra(EXTRA_CONTACT_ID, 0L)

        if (editingContactId == 0L) {
            // 新建
            viewModel.initForCreate()
        } else {
            // 编辑
            viewModel.loadContactForEdit(this, editingContactId)
        }
    }

    override fun initListeners() {
        // 备注行：点击打开标签弹窗（类似“添加备注”）
        binding.rowAddRemark.setOnClickListener {
            showTagDialog()
        }

        // 头像点击：选择相册或拍照
        binding.ivAvatar.setOnClickListener {
            showAvatarSourceDialog()
        }

        // 右上角保存
        binding.titleBar.setOnRightClickListener {
            // Nickname stays a possibly empty string, while the other fields become null when
            // blank, so "  " for phone is passed as null.
            val nickname = binding.etNickname.text.toString().trim()
            val phone = binding.etPhone.text.toString().trim().ifEmpty { null }
            val wechat = binding.etWechat.text.toString().trim().ifEmpty { null }
            val qq = binding.etQq.text.toString().trim().ifEmpty { null }

            // currentRemark is set only by the remarkLiveData observer, so the saved remark is
            // whatever the ViewModel last published, not the chips read directly.
            viewModel.saveContact(
                context = this@ContactEditActivity,
                id = editingContactId,
                nickname = nickname,
                phone = phone,
                wechat = wechat,
                qq = qq,
                avatarPath = currentAvatarPath,
                remark = currentRemark
            )
        }
    }

    /**
     * 头像来源选择（从相册选择 / 拍照）
     */
    private fun showAvatarSourceDialog() {
        AlertDialog.Builder(this)
            .setTitle("设置头像")
            .setItems(arrayOf("从相册选择", "拍照")) { _, which ->
                when (which) {
                    // These indices follow the order of the items array; reordering the labels
                    // means swapping these branches too.
                    0 -> pickAvatarFromGallery()
                    1 -> takePhotoForAvatar()
                }
            }
            .show()
    }

    private fun showTagDialog() {
        // Later opens keep the same dialog but rebuild the chip list through buildTagItems and
        // replaceAll, instead of inflating a new dialog.
        if (tagDialog == null) {
            tagDialog = object : BaseDialog<DialogContactTagsBinding>(
                this@ContactEditActivity,
                R.layout.dialog_contact_tags,
                DialogContactTagsBinding::inflate
            ) {
                override fun initView() {
                    val items = viewModel.buildTagItems(ContactConstant.DEFAULT_TAGS)

                    // Every chip toggle goes straight to updateRemarkFromTags, so the remark is
                    // already applied before the user presses any button.
                    tagAdapter = TagChipAdapter(
                        tags = items.toMutableList(),
                        onAddCustomClick = {
                            showAddCustomTagDialog { newTag ->
                                tagAdapter?.addCustomTag(newTag)
                            }
                        },
                        onSelectionChanged = { selectedTags ->
                            viewModel.updateRemarkFromTags(selectedTags)
                        }
                    )

                    // 使用 FlexboxLayout 实现自动换行
                    binding.rvTags.layoutManager = FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        justifyContent = JustifyContent.FLEX_START
                    }
                    binding.rvTags.adapter = tagAdapter

                    // A null remark makes updateRemarkRow show the placeholder text once the
                    // observer runs.
                    binding.btnClear.setOnClickListener {
                        viewModel.setRemark(null)
                        dismiss()
                    }
                    binding.btnCancel.setOnClickListener { dismiss() }
                    // Confirm and cancel both only dismiss, because selections were already pushed
                    // on each change; cancel does not undo them.
                    binding.btnConfirm.setOnClickListener { dismiss() }
                }
            }
        } else {
            val items = viewModel.buildTagItems(ContactConstant.DEFAULT_TAGS)
            tagAdapter?.replaceAll(items)
        }

        tagDialog?.show()
    }

    /**
     * 从 Uri 处理头像（相册 / 拍照共用）
     */
    private fun handleAvatarUri(uri: Uri) {
        // The copy runs on the IO dispatcher, and the code switches back to Main before touching
        // fields, the ViewModel or views.
        lifecycleScope.launch(Dispatchers.IO) {
            // 1. 保存头像文件
            val saved = AvatarHelper.saveAvatarFromUri(this@ContactEditActivity, uri)

            withContext(Dispatchers.Main) {
                if (saved != null) {
                    // This path is what the save button passes as avatarPath.
                    currentAvatarPath = saved
                    // 2. 通知 ViewModel 头像已选择
                    viewModel.onAvatarSelected(saved)
                    // 3. 立即更新 UI
                    Glide.with(this@ContactEditActivity)
                        .load(saved)
                        .into(binding.ivAvatar)
                } else {
                    // A null result from saveAvatarFromUri counts as failure, and the previous
                    // avatar path and image are kept.
                    Toast.makeText(this@ContactEditActivity, "头像保存失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 从相册选择头像
     */
    private fun pickAvatarFromGallery() {
        pickAvatarLauncher.launch("image/*")
    }

    /**
     * 使用相机拍照作为头像
     */
    private fun takePhotoForAvatar() {
        // The result is stored even when null, so a URI from an earlier attempt is not reused by
        // the capture callback.
        val uri = AvatarHelper.createCameraUri(this)
        cameraTempUri = uri
        if (uri != null) {
            takePhotoLauncher.launch(uri)
        } else {
            Toast.makeText(this, "无法创建临时文件", Toast.LENGTH_SHORT).show()
        }
    }

    override fun observeData() {
        super.observeData()

        // 编辑模式：载入的联系人填入表单，备注同步给标签弹窗。头像选择也会更新 editUiState，只填一次
        viewModel.editUiState.observe(this) { state ->
            if (!state.isEditMode || formFilled) return@observe
            formFilled = true
            binding.etNickname.setText(state.nickname)
            binding.etPhone.setText(state.phone)
            binding.etWechat.setText(state.wechat)
            binding.etQq.setText(state.qq)
            // Keeping the loaded path means saving without picking a new image sends the existing
            // avatar back unchanged.
            currentAvatarPath = state.avatarPath
            if (!state.avatarPath.isNullOrEmpty()) {
                Glide.with(this@ContactEditActivity)
                    .load(state.avatarPath)
                    .into(binding.ivAvatar)
            }
            // An empty stored remark becomes null, and setting it through the ViewModel triggers
            // the remarkLiveData observer, which updates currentRemark and the row.
            viewModel.setRemark(state.remark.ifEmpty { null })
        }

        // 保存成功：返回 RESULT_OK 并关闭
        viewModel.saveSuccessEvent.observe(this) { contact ->
            Log.d(TAG, "保存成功，id=${contact.id}, name=${contact.nickname}" + ",remark=${contact.remark}")
            // The result is set before finish() so it is delivered to a caller that launched this
            // page for a result.
            setResult(Activity.RESULT_OK)
            finish()
        }

        // 备注变化：更新外层文案
        viewModel.remarkLiveData.observe(this) { remark ->
            currentRemark = remark
            updateRemarkRow()
        }
    }

    /**
     * 根据 currentRemark 更新“添加备注”那一行
     */
    private fun updateRemarkRow() {
        val text = currentRemark
        // Null, empty and whitespace-only remarks all show the grey placeholder; any other text is
        // shown as is in the darker colour.
        if (text.isNullOrBlank()) {
            binding.tvAddRemark.text = "添加备注"
            binding.tvAddRemark.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.tvAddRemark.text = text
            binding.tvAddRemark.setTextColor(Color.parseColor("#222222"))
        }
    }

    /**
     * 自定义标签弹窗
     */
    internal fun showAddCustomTagDialog(onTagAdded: (String) -> Unit) {
        // Unlike the tag dialog, a fresh dialog is created on every call, so the input starts
        // empty each time.
        val dialog = object : BaseDialog<DialogContactAddTagBinding>(
            this@ContactEditActivity,
            R.layout.dialog_contact_add_tag,
            DialogContactAddTagBinding::inflate
        ) {
            override fun initView() {
                // LengthFilter caps typed or pasted input at 10 characters.
                binding.etTag.filters = arrayOf(InputFilter.LengthFilter(10))
                binding.btnCancel.setOnClickListener { dismiss() }
                binding.btnConfirm.setOnClickListener {
                    val text = binding.etTag.text.toString().trim()
                    // Text that is empty after trimming keeps the dialog open and adds nothing.
                    if (text.isNotEmpty()) {
                        onTagAdded(text)
                        dismiss()
                    }
                }
            }
        }
        dialog.show()
    }

}
