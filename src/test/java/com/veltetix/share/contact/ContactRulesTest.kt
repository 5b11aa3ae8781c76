/*
 * Robolectric tests for the contact rules: how ContactEditViewModel turns a remark into tag items
 * and back, how saving inserts and then updates a row, how the edit screen refuses an empty
 * nickname, and how the detail screen handles deleting an id that is absent. Each test starts from
 * emptied tables. The repo reads the same ContactDatabase singleton that the view models and
 * screens write to, so getAll sees what a save stored.
 */
package com.veltetix.share.contact

import android.content.Intent
import android.view.View
import com.kj.infinite.R
import com.veltetix.share.contact.dao.ContactDatabase
import com.veltetix.share.contact.dao.ContactRepository
import com.veltetix.share.idleMain
import com.veltetix.share.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on the shared singleton instance, so it reads the rows that the screens and view
     * models write without any extra wiring.
     */
    private val repo = ContactRepository(ContactDatabase.getInstance(app).contactDao())

    /**
     * The clear runs on Dispatchers.IO because Room rejects clearAllTables on the main thread,
     * which is the thread Robolectric tests run on.
     */
    @Before
    fun emptyDatabase() = runBlocking(Dispatchers.IO) { ContactDatabase.getInstance(app).clearAllTables() }

    @Test
    fun tagsAreBuiltFromTheRemark() {
        val vm = ContactEditViewModel()
        // The remark mixes a full-width comma, an enumeration comma followed by a space, an ASCII
        // comma and a repeated tag. The expectations below show that all of these split the
        // remark, that names are trimmed and that the duplicate is dropped.
        vm.setRemark("老同学，不吃辣、 夜猫子,老同学")

        val items = vm.buildTagItems(ContactConstant.DEFAULT_TAGS)

        assertTrue(items[0].isAddButton)
        assertEquals(TagItem("老同学", true), items[1])
        // The first item is the add button, then the one remark tag that is not a default, then
        // every default tag. The two other remark tags are among the defaults and are only marked
        // selected.
        assertEquals(1 + 1 + ContactConstant.DEFAULT_TAGS.size, items.size)
        assertEquals(listOf("老同学", "不吃辣", "夜猫子"), items.filter { it.selected }.map { it.name })

        // Removing every tag leaves the remark null, not an empty string.
        vm.updateRemarkFromTags(emptyList())
        assertNull(vm.remarkLiveData.value)
        assertTrue(vm.buildTagItems(ContactConstant.DEFAULT_TAGS).none { it.selected })
    }

    @Test
    fun saveInsertsANewContactAndUpdatesAStoredOne() {
        val vm = ContactEditViewModel()
        // An id of 0L asks for an insert. The padded nickname and the blank phone check that input
        // is trimmed and that a blank phone is stored as null.
        vm.saveContact(app, 0L, " 小王 ", " ", null, null, null, "社牛")
        // The save completes asynchronously, so the test polls until the event is posted.
        waitUntil { vm.saveSuccessEvent.value != null }
        val inserted = vm.saveSuccessEvent.value!!
        assertTrue(inserted.id > 0L)
        assertEquals("小王", inserted.nickname)
        assertNull(inserted.phone)

        // Passing the stored id updates that row. The wait keys on phone because the event already
        // holds the first, phone-less value.
        vm.saveContact(app, inserted.id, "小王", "13800000000", null, null, null, "社牛")
        waitUntil { vm.saveSuccessEvent.value!!.phone != null }

        // single() fails if the update added a second row instead of changing the first.
        val stored = runBlocking { repo.getAll() }.single()
        // Comparing against a copy of the inserted value proves that only the phone changed.
        assertEquals(inserted.copy(phone = "13800000000"), stored)
    }

    @Test
    fun emptyNicknameIsRefused() {
        val edit = Robolectric.buildActivity(ContactEditActivity::class.java).setup().get()

        // On a fresh, empty form, tv_right is the save action.
        edit.findViewById<View>(R.id.tv_right).performClick()
        // Lets posted main-thread work run before the toast is read.
        idleMain()

        assertEquals("请先填写昵称", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        // A refused save must write nothing.
        assertTrue(runBlocking { repo.getAll() }.isEmpty())
    }

    @Test
    fun deletingAMissingContactOnlyToasts() {
        // Id 999 cannot exist because the tables were cleared before the test.
        val detail = Robolectric.buildActivity(
            ContactDetailActivity::class.java,
            Intent(app, ContactDetailActivity::class.java).putExtra(ContactDetailActivity.EXTRA_CONTACT_ID, 999L)
        ).setup().get()
        // Loading the absent id reports a missing contact before any delete is tried.
        waitUntil { ShadowToast.getTextOfLatestToast() == "联系人不存在或已被删除" }

        detail.findViewById<View>(R.id.btnDelete).performClick()
        idleMain()
        // Delete asks for confirmation first, so the confirm button is clicked in the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "联系人不存在" }

        assertFalse(detail.isFinishing)
        // The failed delete posts no success event and leaves the screen open.
        assertNull(detail.viewModel.deleteSuccessEvent.value)
    }
}
