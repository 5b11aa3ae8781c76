/*
 * Loads and deletes contacts for the detail page, building a ContactRepository from
 * ContactDatabase.getInstance inside each launched block. A found contact is posted to
 * contactLiveData, and a missing one produces a toast instead. A completed delete posts true to
 * deleteSuccessEvent.
 */
package com.veltetix.share.contact

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.contact.dao.Contact
import com.veltetix.share.contact.dao.ContactDatabase
import com.veltetix.share.contact.dao.ContactRepository

/**
 * 联系人详情 ViewModel
 */
class ContactDetailViewModel : BaseViewModel() {

    /**
     * 当前联系人数据
     */
    val contactLiveData = MutableLiveData<Contact>()

    /**
     * 删除成功通知
     * - true：删除成功，页面应关闭
     */
    private val _deleteSuccessEvent = MutableLiveData<Boolean>()
    /**
     * Only the read-only view is exposed, so observers cannot post a delete result themselves.
     */
    val deleteSuccessEvent: LiveData<Boolean> = _deleteSuccessEvent

    /**
     * 加载联系人详情
     *
     * @param context 上下文
     * @param contactId 联系人ID
     */
    fun loadContact(context: Context, contactId: Long) {
        // Ids of zero or less are ignored with no toast, including the 0L default for a missing
        // extra.
        if (contactId <= 0L) return

        launch(block = {
            val repository = ContactRepository(
                ContactDatabase.getInstance(context.applicationContext).contactDao()
            )

            val contact = repository.getById(contactId)
            if (contact != null) {
                // postValue can be called from any thread, and observers receive the contact on
                // the main thread.
                contactLiveData.postValue(contact)
            }else{
                showToast("联系人不存在或已被删除")
            }
        })
    }

    /**
     * 删除联系人
     *
     * @param context 上下文
     * @param id 联系人ID
     */
    fun deleteContactById(context: Context, id: Long) {
        // The row is read again by id before deleting, so an id with no stored contact gives a
        // toast and no success event.
        launch(block = {
            val repository = ContactRepository(
                ContactDatabase.getInstance(context.applicationContext).contactDao()
            )
            val target = repository.getById(id)
            if (target == null) {
                showToast("联系人不存在")
                return@launch
            }
            repository.delete(target)
            _deleteSuccessEvent.postValue(true)
        })
    }
}
