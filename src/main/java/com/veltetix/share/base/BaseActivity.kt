/*
 * Provides a generic base activity that inflates a view binding, creates a view model of the class
 * each subclass declares, and sends the view model's toast and UI-state LiveData to a shared toast
 * and a single lazily built loading dialog. onCreate fixes the order: status bar setup, binding
 * and content view, view model, then initViews, initData, observeData, initListeners and finally
 * the base UI-state observer. Subclasses can watch further UiState LiveData through the protected
 * extension, which drives the same dialog and forwards the success data or failure text. Key
 * handling catches a volume-down double press, gated by SecurityPref flags.
 */
package com.veltetix.share.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.veltetix.share.dia.FolderLoadingDialog
import com.veltetix.share.utils.SecurityPref

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {


    /**
     * Assigned in onCreate before any hook runs; because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var binding: VB
        protected set
    lateinit var viewModel: VM
        protected set

    val TAG = this::class.java.simpleName


    /** 子类必须在这里告诉基类 VM 真正的类型 */
    protected abstract val viewModelClass: Class<VM>

    // 音量下键双击相关
    private var lastVolDownTime: Long = 0L
    private val DOUBLE_TAP = 650L      // 窗口期 ms

    open fun observeData() {

        // 1️⃣ 公共 Toast
        viewModel.toastEvent.observe(this) {
            // Null or empty messages are dropped, so no blank toast appears.
            if (!it.isNullOrEmpty()) {
                showToast(it)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏透明
        setTransparentStatusBar()

        binding = inflateBinding()
        setContentView(binding.root)
        // The view model must exist before observeData and observeUiState run, since both read its
        // LiveData; the provider returns the same instance across configuration changes of this
        // activity.
        viewModel = ViewModelProvider(this).get(viewModelClass)


        initViews()
        initData()
        observeData()
        initListeners()
        observeUiState()
    }

    /** 加载弹窗 */
    private var loadingDialog: Dialog? = null

    private fun setTransparentStatusBar() {
        // 设置系统栏自动适配
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 控制状态栏外观
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false // 设置为 false 使状态栏文字为白色，true 使状态栏文字为黑色

        // 设置状态栏颜色透明
        window.statusBarColor = android.graphics.Color.TRANSPARENT
    }

    /** 全局把 UiState 统一拦截 */
    private fun observeUiState() {
        // Each state seen here toggles the same dialog that the extension below uses, so several
        // sources share one dialog.
        viewModel.uiState.observe(this) { state ->
            when (state) {
                is UiState.Loading -> {
                    showLoading()
                }

                is UiState.Success<*> -> {
                    dismissLoading()
                }

                is UiState.Failure -> {
                    dismissLoading()
                }
            }
        }
    }

    /**
     * The owner defaults to this activity; onSuccess gets the typed data and onError the failure
     * message, each only after the dialog is dismissed.
     */
    protected fun <T> LiveData<UiState<T>>.observeUiState(
        owner: LifecycleOwner = this@BaseActivity,
        onSuccess: (T) -> Unit = {},
        onError: (String) -> Unit = {},
    ) {
        observe(owner) { state ->
            when (state) {
                is UiState.Loading -> showLoading()

                is UiState.Success -> {
                    dismissLoading()
                    onSuccess(state.data)          // 直接拿到具体类型
                }

                is UiState.Failure -> {
                    dismissLoading()
                    onError(state.msg)
                }
            }
        }
    }

    private fun showLoading() {
        // Built once and reused; it cannot be cancelled, so only a Success or Failure state closes
        // it.
        if (loadingDialog == null) {
            loadingDialog = FolderLoadingDialog(this).apply {
                setCancelable(false)     // 不能点空白取消
            }
        }
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Closes a dialog that is still showing while the activity is torn down.
        dismissLoading()
        super.onDestroy()
    }

    /*---------------- Toast ----------------*/
    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /*---------------- 统一按键拦截 ----------------*/
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && (!SecurityPref.isVip || SecurityPref.isVolBrowserEnabled)) {
            val now = System.currentTimeMillis()
            // Example: presses at 1000 and 1500 ms differ by 500, below 650, so the second counts
            // as a double press; a press at 1700 would instead start a new window.
            if (now - lastVolDownTime < DOUBLE_TAP) {   // 双击
                // Resetting to zero makes the next press open a new window instead of pairing with
                // this one.
                lastVolDownTime = 0L
                val isVip = SecurityPref.isVip
                if (isVip) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.baidu.com")).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // runCatching ignores a failed launch, yet finishAffinity still closes this
                    // activity and those below it in the task.
                    runCatching { startActivity(intent) }
                    finishAffinity()
                } else {
                    Toast.makeText(this, "你当前还不是会员喔，请开通会员享受更多权益～", Toast.LENGTH_SHORT).show()
                }
                // Consumes the second press so super does not handle it; the first press still
                // falls through to super.
                return true      // 消费掉
            } else {
                lastVolDownTime = now
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /** 把布局膨胀封装出去，子类只需要实现 */
    protected abstract fun inflateBinding(): VB

    //*****************************【子类可选重写】*****************************//

    open fun initViews() {}

    open fun initData() {}

    open fun initListeners() {}


}
