/*
 * Runs a contact create/edit screen through LiveData. editUiState holds the form, which is filled
 * from a Contact, loaded by id from the local database, or patched when an avatar is picked.
 * saveContact checks and normalizes the fields, saves them through a repository and reports the
 * result on saveSuccessEvent. remarkLiveData separately feeds a tag dialog, and setRemark must run
 * before buildTagItems.
 */
package com.veltetix.share.contact

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.contact.dao.Contact
import com.veltetix.share.contact.dao.ContactDatabase
import com.veltetix.share.contact.dao.ContactRepository

class ContactEditViewModel(
) : BaseViewModel() {

    /** 当前表单状态 */
    val editUiState = MutableLiveData<ContactEditUiState>()

    /** 保存成功后回传保存的 contact */
    val saveSuccessEvent = MutableLiveData<Contact>()

    /** Tag 联动：备注文本 LiveData */
    val remarkLiveData = MutableLiveData<String?>()

    // -----------------------------------------------------------------------
    // 初始化：新建 / 编辑
    // -----------------------------------------------------------------------

    fun initForCreate() {
        // Create mode keeps every default: id 0, empty text fields and no avatar.
        editUiState.value = ContactEditUiState(isEditMode = false)
    }

    fun initForEdit(contact: Contact) {
        // Null optional fields become empty strings for the form, but a null avatarPath stays
        // null.
        editUiState.value = ContactEditUiState(
            isEditMode = true,
            contactId  = contact.id,
            nickname   = contact.nickname,
            phone      = contact.phone ?: "",
            wechat     = contact.wechat ?: "",
            qq         = contact.qq ?: "",
            remark     = contact.remark ?: "",
            avatarPath = contact.avatarPath
        )
    }

    // -----------------------------------------------------------------------
    // 头像选择：更新头像路径
    // -----------------------------------------------------------------------

    fun onAvatarSelected(path: String) {
        // If neither init method has run, the avatar is applied to a default create-mode state
        // instead of being dropped.
        val current = editUiState.value ?: ContactEditUiState()
        editUiState.value = current.copy(avatarPath = path)
    }

    // -----------------------------------------------------------------------
    // 保存联系人
    // -----------------------------------------------------------------------

    fun saveContact(
        context: Context,
        id:       Long,
        nickname: String,
        phone:    String?,
        wechat:   String?,
        qq:       String?,
        avatarPath: String?,
        remark:   String?
    ) {
        // A blank nickname stops the save before any Contact is built or any database work starts.
        if (nickname.isBlank()) {
            showToast("请先填写昵称")
            return
        }

        // Each optional field is trimmed, and a blank result becomes null, so phone "  " is stored
        // as null and " 123 " as "123".
        val contact = Contact(
            id         = id,
            nickname   = nickname.trim(),
            phone      = phone?.trim()?.takeIf { it.isNotBlank() },
            wechat     = wechat?.trim()?.takeIf { it.isNotBlank() },
            qq         = qq?.trim()?.takeIf { it.isNotBlank() },
            avatarPath = avatarPath,
            remark     = remark?.trim()?.takeIf { it.isNotBlank() }
        )

        // The event carries what repo.save returns, not the local object. postValue works from any
        // thread, and a save does not update editUiState.
        launch(block = {
            val repo = getRepository(context)
            val saved = repo.save(contact)
            saveSuccessEvent.postValue(saved)
        })
    }

    // -----------------------------------------------------------------------
    // 编辑模式：从本地数据库加载联系人
    // -----------------------------------------------------------------------

    fun loadContactForEdit(context: Context, id: Long) {
        // If no contact is stored under this id, the block returns early and editUiState keeps its
        // current value.
        launch(block = {
            val repo = getRepository(context)
            val contact = repo.getById(id) ?: return@launch
            editUiState.postValue(
                ContactEditUiState(
                    isEditMode = true,
                    contactId  = contact.id,
                    nickname   = contact.nickname,
                    phone      = contact.phone ?: "",
                    wechat     = contact.wechat ?: "",
                    qq         = contact.qq ?: "",
                    remark     = contact.remark ?: "",
                    avatarPath = contact.avatarPath
                )
            )
        })
    }

    // -----------------------------------------------------------------------
    // Tag 联动工具：构建 TagItem 列表（供 Dialog 使用）
    // -----------------------------------------------------------------------

    fun setRemark(remark: String?) {
        // This remark is kept apart from editUiState.remark, and buildTagItems reads only this
        // value.
        remarkLiveData.value = remark
    }

    fun buildTagItems(presetTags: List<String>): List<TagItem> {
        val remarkText = remarkLiveData.value
        // The remark is split on full-width, ASCII and enumeration commas, and the set merges
        // duplicates while keeping first-seen order.
        val remarkTags = remarkText
            ?.split('，', ',', '、')
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?.toSet()
            ?: emptySet()

        val presetSet = presetTags.toSet()

        // 备注中独有（不在预设列表）的 Tag
        val remarkOnlyTags = remarkTags
            .filter { it !in presetSet }

        // For example, remark "A,B、A" with presets [B, D] gives the add button, then A selected,
        // then B selected and D unselected.
        return buildList {
            // 顺序：+自定义 → 备注独有tag(亮色) → 预设tag(按是否选中亮/灰)
            add(TagItem("+ 自定义", isAddButton = true))
            remarkOnlyTags.forEach { add(TagItem(it, selected = true)) }
            presetTags.forEach { tag -> add(TagItem(tag, selected = tag in remarkTags)) }
        }
    }

    fun updateRemarkFromTags(selected: List<TagItem>) {
        // Names are joined with the full-width comma that buildTagItems splits on, so a remark
        // round-trips through the dialog.
        val remark = selected
            .filter { !it.isAddButton }
            .joinToString("，") { it.name }
        // When no real tag is selected, the joined string is empty and is stored as null.
        remarkLiveData.value = remark.ifBlank { null }
    }

    // -----------------------------------------------------------------------
    // 私有工具
    // -----------------------------------------------------------------------
    /** 构建仓库 */
    private fun getRepository(context: Context): ContactRepository {
        // A new repository is built around the DAO on each call, and only the application context
        // reaches the database lookup.
        val dao = ContactDatabase.getInstance(context.applicationContext).contactDao()
        return ContactRepository(dao)
    }
}
