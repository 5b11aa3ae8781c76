/*
 * Lists device photos and videos in a four-column grid, lets the user switch into a selection
 * mode, imports the selected items and then offers to delete the originals. initData asks the view
 * model to load media, and the mediaList observer pushes each result into the adapter and checks
 * for Android 14 partial access. The isSelectMode LiveData drives the import button, the title
 * text and a full grid redraw. Import is capped at 20 local items for non-VIP users. Deletion
 * confirmations return through deleteLauncher on Android 11+ or through onActivityResult on
 * Android 10, and permission results either reload media or show a retry or settings dialog.
 */
package com.veltetix.share.acty

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.kj.infinite.R
import com.kj.infinite.databinding.ActivityImportMediaBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.dapter.MediaAdapter
import com.veltetix.share.dia.DeleteSourceDialog
import com.veltetix.share.ui.theme.dialog.TipDialog
import com.veltetix.share.ui.theme.dialog.VipLimitDialog
import com.veltetix.share.utils.DeleteCompatHelper
import com.veltetix.share.utils.GuideMaskManager
import com.veltetix.share.utils.LogUtil
import com.veltetix.share.utils.MediaItem
import com.veltetix.share.utils.MediaLoaderWithPermission
import com.veltetix.share.utils.OncePerDayUtil
import com.veltetix.share.utils.SecureSpHelper
import com.veltetix.share.utils.SecurityPref
import com.veltetix.share.vip.VipActivity
import com.veltetix.share.vm.ImportMediaViewModel

class ImportMediaActivity : BaseActivity<ActivityImportMediaBinding, ImportMediaViewModel>() {
    override val viewModelClass = ImportMediaViewModel::class.java
    /**
     * Assigned in initViews; the mediaList and isSelectMode observers both dereference it, so it
     * must be set before either observer fires.
     */
    private lateinit var adapter: MediaAdapter
    // Android 11+ 删除源文件时系统确认弹窗的结果
    private val deleteLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        // Only RESULT_OK counts as success; a cancel or any other code is passed on as false.
        DeleteCompatHelper.handleRPlusResult(this, it.resultCode == RESULT_OK)
    }
    /**
     * Recomputed on every read, so each request asks for whatever list MediaLoaderWithPermission
     * returns at that moment.
     */
    private val requiredPermissions: Array<String>
        get() = MediaLoaderWithPermission.getRequiredPermissions().toTypedArray()

    override fun inflateBinding(): ActivityImportMediaBinding =
        ActivityImportMediaBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        adapter = MediaAdapter(
            items = mutableListOf(),
            onItemClick = { preview(it) },
            onItemSelect = { viewModel.toggleSelection(it) },
            isSelectMode = { viewModel.isSelectMode.value == true },
            onSelectionChanged = {
                binding.btnImport.text = if (it > 0) "导入($it)" else "导入"
            }
        )
        binding.recyclerView.adapter = adapter
        // 显示导入提示气泡
        showImportGuideIfNeeded()
    }

    private fun showImportGuideIfNeeded() {
        // 已显示次数保存在 SecureSpHelper 中，最多显示 3 次
        val spKey = "IMPORT_GUIDE_COUNT"
        val count = SecureSpHelper.getInt(spKey, 0)
        // Stored counts 0, 1 and 2 show the guide, so it appears on the first three visits only.
        if (count >= 3) return

        GuideMaskManager.showOn(
            this,
            R.id.tv_right, // 目标控件
            R.layout.layout_import_tip_text, // 气泡提示内容
            "点击“选择”按钮后，选择文件开始导入"
        ) { }
        // The count goes up as soon as showOn is called, whether or not the user interacts with
        // the bubble, because the callback is empty.
        SecureSpHelper.putInt(spKey, count + 1)
    }

    override fun initData() {
        viewModel.loadAllMedia(this)
    }

    private fun isPartialAccess(context: Context): Boolean {
        // Below Android 14 there is no user-selected media permission, so partial access is
        // impossible there.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return false
        return ContextCompat.checkSelfPermission(
            context, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun observeData() {
        super.observeData()
        viewModel.mediaList.observe(this) {
            LogUtil.d(TAG, "${it.size}")
            adapter.updateItems(it)
            // 检查是否只授权了部分内容
            val partial = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    ContextCompat.checkSelfPermission(
                        this, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ) == PackageManager.PERMISSION_GRANTED &&
                    // Full access grants the user-selected permission too.
                    ContextCompat.checkSelfPermission(
                        this, android.Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED

            // Partial access with nothing chosen leaves an empty grid, so the dialog lets the user
            // request the permissions again to pick files.
            if (partial && it.isEmpty()) {
                TipDialog(
                    context = this,
                    title = "未选择任何照片/视频",
                    message = "你当前是“部分授权”，但还没有选择任何照片或视频。\n请重新授权并选择要导入的文件。",
                    isVip = false,
                    onConfirm = {
                        ActivityCompat.requestPermissions(
                            this, requiredPermissions, MediaLoaderWithPermission.REQUEST_CODE_MEDIA
                        )
                    },
                    onVip = {},
                    privateJump = {},
                    confirmText = "去选择",
                    vipText = "取消"
                ).show()
            }
            if (partial && it.isNotEmpty()) {
                // The key gates the reminder toast to once per day while partial access is in
                // effect.
                val canShow = OncePerDayUtil.shouldDoToday(this, "KEY_ALERT_FILE_AUTH")
                if (canShow) {
                    Toast.makeText(this, "您当前为“部分授权”，可在系统中增加可访问的照片/视频", Toast.LENGTH_LONG)
                        .show()
                }
            }

        }

        viewModel.isSelectMode.observe(this) {
            binding.btnImport.visibility = if (it) View.VISIBLE else View.GONE
            binding.titleFeedback.setRightText(if(it) "取消" else "选择")
            // Every cell reads isSelectMode through the adapter lambda, so all cells are redrawn
            // when the mode flips.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initListeners() {
        binding.btnImport.setOnClickListener {
            val selected = viewModel.selectedCount
            if (selected == 0) {
                Toast.makeText(this, "请先选择要导入的文件", Toast.LENGTH_SHORT).show()
            } else {
                // Example: with 18 local items, selecting 3 gives 21 > 20 and opens the limit
                // dialog, while selecting 2 gives exactly 20 and imports.
                if (!SecurityPref.isVip && (SecurityPref.localCount + selected) > 20) {
                    VipLimitDialog(this, SecurityPref.localCount, 20).apply {
                        onManageClick = {
                            startActivity(Intent(this@ImportMediaActivity,ViewMoreActivity::class.java).putExtra("TYPE","ALL"))
                        }
                        onOpenVipClick = {
                            startActivity(Intent(this@ImportMediaActivity, VipActivity::class.java))
                        }
                    }.show()
                } else {
                    // The returned result carries both the toast message and the URIs that were
                    // actually imported.
                    val result = viewModel.importSelected(this)
                    Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
                    // 导入后询问是否删除相册中的原文件，选择后关闭页面
                    if (result.importedUris.isEmpty()) finish() else DeleteSourceDialog(this,
                        onConfirmDelete = {
                            DeleteCompatHelper.deleteMediaFiles(this, this, result.importedUris, deleteLauncher) { _, _ -> finish() }
                        },
                        onKeepFile = { finish() }
                    ).show()
                }
            }
        }
        binding.titleFeedback.setOnRightClickListener {
            LogUtil.d("MediaLoader", "MediaLoader click")
            // A null mode counts as off. Leaving selection mode clears the selection first so that
            // stale picks don't carry into the next session.
            if(viewModel.isSelectMode.value?:false){
                viewModel.clearSelection()
                viewModel.isSelectMode.value = false
            }else{
                viewModel.isSelectMode.value = true
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // REQUEST_CODE_MEDIA is the code used by both request sites in this screen: the partial-access dialog
        // and the retry dialog.
        if (requestCode == MediaLoaderWithPermission.REQUEST_CODE_MEDIA) {
            // The overall permission state is re-checked rather than trusting grantResults alone.
            // The per-index results are used only to find which permissions were denied.
            if (!viewModel.hasMediaPermission(this)) {
                val deniedPermissions = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
                // After a denial, a permission that no longer needs a rationale is treated as
                // permanently denied, and one such permission is enough to send the user to
                // settings.
                val isPermanentlyDenied = deniedPermissions.any { !shouldShowRequestPermissionRationale(it) }
                if (isPermanentlyDenied) {
                    // 用户勾选了"不再提示"，仅提示去设置页
                    showPermissionDeniedDialog()
                } else {
                    // 用户只是刚才拒绝了，但还没彻底禁止->可以继续申请
                    Toast.makeText(this, "未授予权限，导入功能不可用", Toast.LENGTH_SHORT).show()
                    AlertDialog.Builder(this)
                        .setTitle("授权提示")
                        .setMessage("请授予“读取照片和视频”的权限，以导入本地文件。")
                        .setPositiveButton("重新授权") { _, _ ->
                            ActivityCompat.requestPermissions(this, requiredPermissions, MediaLoaderWithPermission.REQUEST_CODE_MEDIA)
                        }
                        .setNegativeButton("取消") { _, _ ->  finish() }
                        .show()
                }
                // Skips the reload below, which runs only when media permission is held.
                return
            }
            // 权限已获得，加载数据
            viewModel.loadAllMedia(this)
        }
    }

    // Android 10 逐条删除时系统授权弹窗的结果（DeleteCompatHelper 的请求码 REQ_DELETE_ONE）
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes get only the default handling from super.
        if (requestCode == DeleteCompatHelper.REQ_DELETE_ONE) DeleteCompatHelper.handleQResult(this, resultCode)
    }

    private fun showPermissionDeniedDialog() {
        // Both buttons close the screen. Confirm first opens this app's system settings page, so
        // the user returns to a fresh screen.
        TipDialog(
            context = this,
            title = "权限被拒绝",
            message = "请前往设置开启“读取照片和视频”的权限，否则无法导入媒体文件。",
            isVip = false,
            onConfirm = {
                // 跳转到本应用的系统设置页
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
                finish()
            },
            confirmText = "去设置",
            vipText = "取消",
            onVip = {finish()},
            privateJump = {}
        ).show()
    }

    private fun preview(item: MediaItem) {
        val fullList = viewModel.mediaList.value.orEmpty()
        // indexOf relies on MediaItem equality; an item that is not found gives -1, which is
        // clamped to open the preview at the first item.
        val selectedIndex = fullList.indexOf(item).coerceAtLeast(0)
        // Only the 100 items around the tapped one go into the intent: a whole gallery would pass
        // the binder's transaction limit.
        val from = (selectedIndex - 50).coerceAtLeast(0)
        val intent = Intent(this, UniversalPreviewActivity::class.java).apply {
            // Example: tapping index 200 of 500 gives from = 150, so items 150–249 are sent with
            // startIndex 50. Tapping index 110 of 120 gives from = 60, so only 60 items are sent
            // and startIndex is 50.
            putParcelableArrayListExtra("mediaList", ArrayList(fullList.subList(from, minOf(fullList.size, from + 100))))
            putExtra("startIndex", selectedIndex - from)
        }
        startActivity(intent)
    }

    private fun showInfo(item: MediaItem) {
        // Shows the item's name and its size in bytes in a short toast.
        Toast.makeText(this, "路径: ${item.name}\n大小: ${item.size} bytes", Toast.LENGTH_SHORT).show()
    }
}
