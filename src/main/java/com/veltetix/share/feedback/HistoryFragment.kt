/*
 * Shows a device's past feedback entries in a vertical list: initData wires a FeedbackAdapter to
 * the RecyclerView and asks HistoryViewModel for the comment list keyed by this device's UUID, and
 * observeData feeds each successful result into the adapter or shows the error message as a toast.
 */
package com.veltetix.share.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.kj.infinite.databinding.FraHistoryBinding
import com.veltetix.share.base.BaseFragment
import com.veltetix.share.utils.DeviceUtils

class HistoryFragment : BaseFragment<FraHistoryBinding, HistoryViewModel>() {

    /**
     * Assigned in initData; observeData's success callback uses it, so it must be set before any
     * list arrives.
     */
    private lateinit var adapter: FeedbackAdapter

    override val viewModelClass: Class<HistoryViewModel> =
        HistoryViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FraHistoryBinding {
        return FraHistoryBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Item clicks are not handled here
        adapter = FeedbackAdapter() { record ->

        }

        binding.recyclerView.adapter= adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.loadCommentList(DeviceUtils.getDeviceUUID(requireContext()))
    }

    override fun observeData() {
        viewModel.records.observeUiState(
            onSuccess = { list ->
                adapter.submitList(list)
            },
            onError = { msg ->
                showToast( msg)
            }
        )
    }
}
