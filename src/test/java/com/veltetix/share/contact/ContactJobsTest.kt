/*
 * Runs the contact screens end to end against the Room database behind ContactDatabase. It covers
 * the home list and its sample card, creating a contact with a photo and tags, viewing, editing,
 * deleting, and importing from the system contacts. Each test starts from empty tables, seeds and
 * checks data through a ContactRepository on that database's DAO, and waits with waitUntil for
 * work that posts back later. SystemContacts serves a single phone row under the contacts
 * authority for the import test, and rowAt lays a RecyclerView out at a fixed size to reach a
 * given row.
 */
package com.veltetix.share.contact

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.kj.infinite.R
import com.veltetix.share.acty.MainActivity
import com.veltetix.share.contact.dao.Contact
import com.veltetix.share.contact.dao.ContactDatabase
import com.veltetix.share.contact.dao.ContactRepository
import com.veltetix.share.idleMain
import com.veltetix.share.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContactJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val repo = ContactRepository(ContactDatabase.getInstance(app).contactDao())

    @Before
    fun emptyDatabase() = runBlocking(Dispatchers.IO) { ContactDatabase.getInstance(app).clearAllTables() }

    @Test
    fun homeListsSavedContactsAndACardOpensItsDetail() {
        // A remark of two comma-joined entries must show as two tag chips on the card.
        val saved = save(Contact(nickname = "小王", phone = "13800000000", wechat = "wx_wang", qq = "10001", avatarPath = null, remark = "社牛，爱旅游"))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = rowAt(main.findViewById(R.id.rvContacts), 0, count = 1)

        assertEquals("小王", card.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("微信：wx_wang", card.findViewById<TextView>(R.id.tvWechat).text.toString())
        assertEquals("QQ：10001", card.findViewById<TextView>(R.id.tvQq).text.toString())
        assertEquals(2, card.findViewById<RecyclerView>(R.id.rvTags).adapter!!.itemCount)
        // With a saved contact, the sample area is hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.rootScroll).visibility)

        card.findViewById<View>(R.id.btnDetail).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ContactDetailActivity::class.java.name, next.component!!.className)
        // The detail screen receives the id returned by save as a long extra; 0 is only the
        // default for a missing extra.
        assertEquals(saved.id, next.getLongExtra(ContactDetailActivity.EXTRA_CONTACT_ID, 0L))
    }

    @Test
    fun emptyHomeShowsTheSampleCardAndItsDetailDialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The empty state is reached only after the load finishes, so the test waits for the list
        // to hide.
        waitUntil { main.findViewById<RecyclerView>(R.id.rvContacts).visibility == View.GONE }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rootScroll).visibility)

        main.findViewById<View>(R.id.btnSampleDetail).performClick()
        idleMain()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val sampleName = main.findViewById<TextView>(R.id.tvSampleName).text.toString()
        // The dialog message must contain the name shown on the sample card.
        assertTrue(dialog.findViewById<TextView>(android.R.id.message).text.contains(sampleName))
    }

    @Test
    fun newContactWithTagsIsSavedAndListed() {
        // The controller is kept so that the activity can be paused and resumed later, which
        // brings the list up to date.
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        idleMain()
        main.findViewById<View>(R.id.btnNewContact).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ContactEditActivity::class.java.name, next.component!!.className)

        val edit = Robolectric.buildActivity(ContactEditActivity::class.java, next).setup().get()
        edit.findViewById<EditText>(R.id.etNickname).setText("阿强")
        edit.findViewById<EditText>(R.id.etPhone).setText("13900000000")
        edit.findViewById<EditText>(R.id.etWechat).setText("wx_qiang")

        // 头像：拍照，相机把照片写进给它的 FileProvider 文件
        edit.findViewById<View>(R.id.ivAvatar).performClick()
        idleMain()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // The chooser's item 1 started the camera for a result; its EXTRA_OUTPUT uri is where the
        // photo must go.
        val capture = shadowOf(edit).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes three bytes through the content resolver as the camera would, then reports
        // RESULT_OK with no data intent.
        app.contentResolver.openOutputStream(output)!!.use { it.write(byteArrayOf(7, 7, 7)) }
        shadowOf(edit).receiveResult(capture.intent, Activity.RESULT_OK, null)
        // The avatar path is set later in the view model's state, so wait for it before going on.
        waitUntil { edit.viewModel.editUiState.value?.avatarPath != null }

        // 标签弹窗：自定义一个标签，再选一个预设标签
        edit.findViewById<View>(R.id.rowAddRemark).performClick()
        idleMain()
        val tagDialog = ShadowDialog.getLatestDialog()
        val tags = tagDialog.findViewById<RecyclerView>(R.id.rvTags)
        // Row 0 opens the dialog for a custom tag.
        rowAt(tags, 0).performClick()
        idleMain()
        val addDialog = ShadowDialog.getLatestDialog()
        addDialog.findViewById<EditText>(R.id.etTag).setText("老同学")
        addDialog.findViewById<View>(R.id.btnConfirm).performClick()
        idleMain()
        // 0 = "+ 自定义", 1 = "老同学", 2 起为预设标签
        val chip = rowAt(tags, 3) as TextView
        // Row 3 is the second preset, DEFAULT_TAGS[1].
        assertEquals(ContactConstant.DEFAULT_TAGS[1], chip.text.toString())
        chip.performClick()
        tagDialog.findViewById<View>(R.id.btnConfirm).performClick()
        // The chosen tags are joined with a full-width comma in pick order: the custom tag first,
        // then the preset.
        assertEquals("老同学，不吃辣", edit.findViewById<TextView>(R.id.tvAddRemark).text.toString())

        // The top-right action saves, and the screen finishes once the write is done.
        edit.findViewById<View>(R.id.tv_right).performClick()
        waitUntil { edit.isFinishing }

        val stored = runBlocking { repo.getAll() }.single()
        assertEquals("阿强", stored.nickname)
        assertEquals("13900000000", stored.phone)
        assertEquals("wx_qiang", stored.wechat)
        // The QQ field was never filled and is stored as null.
        assertNull(stored.qq)
        assertEquals("老同学，不吃辣", stored.remark)
        // The stored avatar path must point to a file holding the three bytes the camera wrote.
        assertEquals(listOf<Byte>(7, 7, 7), File(stored.avatarPath!!).readBytes().toList())

        // Pause and resume bring the home list up to date with the new contact.
        mainController.pause().resume()
        val card = rowAt(main.findViewById(R.id.rvContacts), 0, count = 1)
        assertEquals("阿强", card.findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun detailShowsTheContactOpensEditAndDeletes() {
        val saved = save(Contact(nickname = "小王", phone = "13800000000", wechat = "wx_wang", qq = null, avatarPath = null, remark = "社牛，爱旅游"))
        val detail = Robolectric.buildActivity(
            ContactDetailActivity::class.java,
            Intent(app, ContactDetailActivity::class.java).putExtra(ContactDetailActivity.EXTRA_CONTACT_ID, saved.id)
        ).setup().get()
        // The fields fill only after the contact loads, so the test waits on the name.
        waitUntil { detail.findViewById<TextView>(R.id.tvName).text.toString() == "小王" }

        assertEquals("手机：13800000000", detail.findViewById<TextView>(R.id.tvPhone).text.toString())
        assertEquals("微信：wx_wang", detail.findViewById<TextView>(R.id.tvWechat).text.toString())
        assertEquals("备注：社牛，爱旅游", detail.findViewById<TextView>(R.id.tvRemarkFull).text.toString())
        // The remark again gives two tags.
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.rvTags).adapter!!.itemCount)

        detail.findViewById<View>(R.id.btnEdit).performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(ContactEditActivity::class.java.name, next.component!!.className)
        assertEquals(saved.id, next.getLongExtra(ContactEditActivity.EXTRA_CONTACT_ID, 0L))

        // Delete asks for confirmation in a dialog; after confirming, the screen finishes and the
        // id is gone from the database.
        detail.findViewById<View>(R.id.btnDelete).performClick()
        idleMain()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { detail.isFinishing }
        assertNull(runBlocking { repo.getById(saved.id) })
    }

    @Test
    fun editShowsTheStoredContactAndUpdatesIt() {
        val saved = save(Contact(nickname = "小王", phone = "13800000000", wechat = "wx_wang", qq = "10001", avatarPath = null, remark = "社牛，自定义A"))
        val edit = Robolectric.buildActivity(
            ContactEditActivity::class.java,
            Intent(app, ContactEditActivity::class.java).putExtra(ContactEditActivity.EXTRA_CONTACT_ID, saved.id)
        ).setup().get()
        val phone = edit.findViewById<EditText>(R.id.etPhone)
        waitUntil { phone.text.toString() == "13800000000" }
        assertEquals("小王", edit.findViewById<EditText>(R.id.etNickname).text.toString())
        assertEquals("10001", edit.findViewById<EditText>(R.id.etQq).text.toString())
        assertEquals("社牛，自定义A", edit.findViewById<TextView>(R.id.tvAddRemark).text.toString())

        phone.setText("13911111111")
        edit.findViewById<View>(R.id.tv_right).performClick()
        waitUntil { edit.isFinishing }

        val stored = runBlocking { repo.getAll() }.single()
        // Only the phone changed: every other field, the id included, must equal the saved
        // contact.
        assertEquals(saved.copy(phone = "13911111111"), stored)
    }

    @Test
    fun importFromSystemSavesThePickedContact() {
        // Registers SystemContacts under the contacts authority so that the import query reaches
        // it.
        Robolectric.setupContentProvider(SystemContacts::class.java, ContactsContract.AUTHORITY)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()

        main.findViewById<View>(R.id.tvImportFromSystem).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, pick.type)
        // Returns the phone uri with id 7, the one row that SystemContacts answers.
        shadowOf(main).receiveResult(
            pick, Activity.RESULT_OK,
            Intent().setData(ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 7))
        )

        // The imported contact becomes the only card and is stored with the name and number from
        // the provider row.
        val card = rowAt(main.findViewById(R.id.rvContacts), 0, count = 1)
        assertEquals("李雷", card.findViewById<TextView>(R.id.tvName).text.toString())
        val stored = runBlocking { repo.getAll() }.single()
        assertEquals("李雷", stored.nickname)
        assertEquals("13912345678", stored.phone)
    }

    /**
     * Runs the save on the calling thread and returns the stored contact, whose id the tests use.
     */
    private fun save(contact: Contact) = runBlocking { repo.save(contact) }
}

/** 系统通讯录：一条号码记录（id 7，李雷） */
class SystemContacts : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // Only the phone uri with id 7 has a row; any other uri gets an empty cursor with the
        // requested columns.
        val row = if (uri == ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 7)) mapOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME to "李雷",
            ContactsContract.CommonDataKinds.Phone.NUMBER to "13912345678"
        ) else null
        // Values follow the projection order, and a column the map lacks gets null; projection!!
        // throws if a caller asks for the row without a projection.
        return MatrixCursor(projection).apply { row?.let { r -> addRow(projection!!.map { r[it] }) } }
    }

    /**
     * The other operations do nothing: null for type and insert, 0 rows for delete and update.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

/** Idles until the list has [count] rows (when given), lays it out and returns the row at [position]. */
internal fun rowAt(list: RecyclerView, position: Int, count: Int? = null): View {
    // With count null the wait ends at once; otherwise it idles until the adapter has that many
    // rows.
    waitUntil { count == null || list.adapter?.itemCount == count }
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    list.layout(0, 0, 1080, 1920)
    // Measured and laid out at 1080 by 1920 so the row can be bound; the !! fails the test if the
    // position has no view holder.
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}
