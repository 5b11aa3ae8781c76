/*
 * Shows the user's contacts as a list of cards, or an empty-state scroll view when there are none.
 * Each resume asks the view model to reload, and the observed list decides which view is visible
 * and what the adapter shows. Buttons open the create screen, the system picker for importing a
 * contact, or a dialog built from the sample text views.
 */
package com.veltetix.share.fra

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.kj.infinite.databinding.FraContactBinding
import com.veltetix.share.base.BaseFragment
import com.veltetix.share.contact.ContactCardAdapter
import com.veltetix.share.contact.ContactDetailActivity
import com.veltetix.share.contact.ContactEditActivity
import com.veltetix.share.contact.dao.Contact
import com.veltetix.share.vm.ContactViewModel

/**
 * 首页：联系人卡片列表
 */
class ContactHomeFragment : BaseFragment<FraContactBinding, ContactViewModel>() {

    override val viewModelClass = ContactViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FraContactBinding.inflate(inflater, container, false)

    override fun initData() {
        // 这里暂时不主动 loadContacts，留给 onResume 中统一控制
    }

    // 系统通讯录选一位联系人的号码，存为私密联系人（系统只授予所选那条记录的读权限，无需通讯录权限）
    private val pickContactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.takeIf { result.resultCode == Activity.RESULT_OK }
                ?.let { viewModel.importFromSystem(requireContext(), it) }
        }

    /**
     * Lazy, so the adapter is created once per fragment instance and survives view recreation;
     * tapping a card opens the detail screen with that contact's id.
     */
    private val contactAdapter by lazy {
        ContactCardAdapter { contact ->
            ContactDetailActivity.start(requireContext(), contact.id)
        }
    }

    override fun initView() {
        binding.rvContacts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContacts.adapter = contactAdapter
    }

    override fun initListeners() {
        binding.btnNewContact.setOnClickListener {
            ContactEditActivity.startForCreate(requireContext())
        }
        binding.tvImportFromSystem.setOnClickListener {
            // With the phone content type the picker lists phone-number rows; the chosen row's Uri
            // comes back through pickContactLauncher.
            pickContactLauncher.launch(Intent(Intent.ACTION_PICK).setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE))
        }

        // 查看示例联系人详情
        binding.btnSampleDetail.setOnClickListener {
            // Title and message are read from the sample views when the button is clicked, so the
            // dialog shows whatever they hold at that moment.
            AlertDialog.Builder(requireContext())
                .setTitle(binding.tvSampleTitle.text)
                .setMessage("${binding.tvSampleName.text}\n${binding.tvSampleRemark.text}")
                .setPositiveButton("知道了", null)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here instead of in initData means coming back from the edit, detail or picker
        // screens refreshes the list.
        viewModel.loadContacts(requireContext())
    }

    override fun observeData() {
        super.observeData()
        // Tied to viewLifecycleOwner so updates stop once the view is destroyed and binding is not
        // touched afterwards.
        viewModel.contactListLiveData.observe(viewLifecycleOwner) { list: List<Contact> ->
            Log.d(
                "ContactHome",
                "当前联系人数量=${list.size}"
            )
            list.forEach { contact ->
                Log.d(
                    "ContactHome",
                    "id=${contact.id}, name=${contact.nickname}, avatarPath=${contact.avatarPath}, remark=${contact.remark}"
                )
            }

            // The empty list is never submitted, so the adapter keeps its previous items while the
            // RecyclerView is hidden.
            if (list.isEmpty()) {
                binding.rvContacts.visibility = View.GONE
                binding.rootScroll.visibility = View.VISIBLE
            } else {
                binding.rootScroll.visibility = View.GONE
                binding.rvContacts.visibility = View.VISIBLE
                contactAdapter.submitList(list)
                // 确保 RecyclerView 已布局完成再滚动
                binding.rvContacts.post {
                    // Each non-empty update returns the list to the first card.
                    binding.rvContacts.smoothScrollToPosition(0)
                }
            }
        }
    }

}
