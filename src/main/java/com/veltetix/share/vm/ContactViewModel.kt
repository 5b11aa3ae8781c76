/*
 * Keeps the private contact list in contactListLiveData, loaded from ContactRepository. It also
 * imports a contact picked in the system picker: the pick is read on the IO dispatcher, saved with
 * only nickname and phone set, announced in a toast, and followed by a full reload of the list.
 */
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

    /** 返回所选号码记录的 (姓名, 号码)；没有姓名时用号码作昵称，两者都没有返回 null */
    private fun readSystemContact(context: Context, phoneUri: Uri): Pair<String, String?>? {
        var name: String? = null
        var phone: String? = null
        // The uri is queried for display name and number, and only columns 0 and 1 of the first
        // row are read.
        context.contentResolver.query(
            phoneUri,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                name = cursor.getString(0)
                phone = cursor.getString(1)?.trim()
            }
        }

        // A blank name falls back to the phone: a name of "  " with phone "123" gives nickname
        // "123", and no name with no phone returns null.
        val nickname = name?.trim()?.takeIf { it.isNotEmpty() } ?: phone ?: return null
        return nickname to phone
    }

    private fun getRepository(context: Context): ContactRepository {
        // Passing applicationContext means no activity context is handed to getInstance; a new
        // ContactRepository wraps the dao on every call.
        val dao = ContactDatabase.getInstance(context.applicationContext).contactDao()
        return ContactRepository(dao)
    }
}
