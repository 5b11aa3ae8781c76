package com.veltetix.share.vm

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltetix.share.base.BaseViewModel
import com.veltetix.share.contact.dao.Contact
import com.veltetix.share.contact.dao.ContactDatabase
import com.veltetix.share.contact.dao.ContactRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 首页联系人列表 ViewModel
 */
class ContactViewModel : BaseViewModel() {

    private val _contactListLiveData = MutableLiveData<List<Contact>>()
    val contactListLiveData: LiveData<List<Contact>> = _contactListLiveData

    /** 读取全部联系人（按新增顺序） */
    fun loadContacts(context: Context) {
        launch(block = {
            _contactListLiveData.postValue(getRepository(context).getAll())
        })
    }

    /**
     * 把系统通讯录选中的联系人存为私密联系人
     *
     * @param contactUri 系统联系人选择器返回的联系人 uri
     */
    fun importFromSystem(context: Context, contactUri: Uri) {
        launch(block = {
            val picked = withContext(Dispatchers.IO) { readSystemContact(context, contactUri) }
            if (picked == null) {
                showToast("未读取到该联系人")
                return@launch
            }
            val repo = getRepository(context)
            repo.save(Contact(nickname = picked.first, phone = picked.second, wechat = null, qq = null, avatarPath = null, remark = null))
            showToast("已导入：${picked.first}")
            _contactListLiveData.postValue(repo.getAll())
        })
    }

    /** 返回 (姓名, 第一个号码)；没有姓名时用号码作昵称，两者都没有返回 null */
    private fun readSystemContact(context: Context, contactUri: Uri): Pair<String, String?>? {
        val resolver = context.contentResolver
        var contactId: String? = null
        var name: String? = null
        resolver.query(
            contactUri,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
            null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                contactId = cursor.getString(0)
                name = cursor.getString(1)
            }
        }
        val id = contactId ?: return null

        var phone: String? = null
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(id),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) phone = cursor.getString(0)?.trim()
        }

        val nickname = name?.trim()?.takeIf { it.isNotEmpty() } ?: phone ?: return null
        return nickname to phone
    }

    private fun getRepository(context: Context): ContactRepository {
        val dao = ContactDatabase.getInstance(context.applicationContext).contactDao()
        return ContactRepository(dao)
    }
}
