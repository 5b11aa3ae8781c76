/*
 * Base for fragments that pair a view binding with a view model. onCreateView inflates the
 * binding, then onViewCreated creates the view model and calls the subclass hooks in a fixed
 * order. Toast messages and UiState results from the view model are observed against the view's
 * lifecycle.
 */
package com.veltetix.share.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB
        protected set
    lateinit var viewModel: VM
        protected set

    val TAG = this::class.java.simpleName

    /** 子类必须在这里告诉基类 VM 真正的类型 */
    protected abstract val viewModelClass: Class<VM>

    /** 把布局膨胀封装出去，子类只需要实现 */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment and only created here, so viewModel must not be read in
        // onCreateView.
        viewModel = ViewModelProvider(this).get(viewModelClass)

        // Order: views, then data loading, then observers, then listeners.
        initView()
        initData()
        observeData()
        initListeners()
    }

    open fun observeData() {
        // 公共 Toast
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                showToast(it)
            }
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    protected fun <T> LiveData<UiState<T>>.observeUiState(
        onSuccess: (T) -> Unit = {},
        onError: (String) -> Unit = {},
    ) {
        // Loading is ignored here; only Success and Failure reach the callbacks, which default to
        // doing nothing.
        observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {}
                is UiState.Success -> onSuccess(state.data)
                is UiState.Failure -> onError(state.msg)
            }
        }
    }

    //*****************************【子类可选重写】*****************************//

    open fun initView() {}

    open fun initData() {}

    open fun initListeners() {}
}
