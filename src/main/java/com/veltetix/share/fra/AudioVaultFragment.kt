/*
 * Lists recordings from the private AUDIO folder, records new ones and plays them one at a time.
 * The ViewModel comes from the host activity; loadRecordings fills its recordings LiveData, and
 * the observer switches between the list and the empty view. The record button checks
 * RECORD_AUDIO, asking through recordPermission when it is missing, before opening
 * AudioRecordBottomSheet, whose save callback raises SecurityPref.localCount and reloads. One
 * MediaPlayer and its playingPath are shared by play and stopPlayback: tapping the playing item
 * stops it, and tapping another switches to it.
 */
package com.veltetix.share.fra

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kj.infinite.R
import com.kj.infinite.databinding.ItemAudioRecordBinding
import com.veltetix.share.data.AudioRecordItem
import com.veltetix.share.dia.AudioRecordBottomSheet
import com.veltetix.share.utils.SecurityPref
import com.veltetix.share.vm.AudioVaultViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 录音保险箱：私密空间 AUDIO 目录的录音列表（点击播放，再点停止），录音按钮先申请录音权限再打开录音弹窗
 */
class AudioVaultFragment : Fragment(R.layout.fra_audio_vault) {

    private lateinit var viewModel: AudioVaultViewModel
    private val adapter = AudioRecordAdapter { play(it) }
    /**
     * player and playingPath are set together only after a successful start and cleared together
     * in stopPlayback, so a non-null playingPath means audio is playing.
     */
    private var player: MediaPlayer? = null
    private var playingPath: String? = null

    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the fragment is started; a denial only shows a toast.
     */
    private val recordPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            showRecordDialog()
        } else {
            Toast.makeText(requireContext(), "未获得录音权限，无法录音", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 与 AudioVaultActivity 共用同一个 ViewModel
        viewModel = ViewModelProvider(requireActivity())[AudioVaultViewModel::class.java]

        val rvRecordings = view.findViewById<RecyclerView>(R.id.rv_recordings)
        val emptyView = view.findViewById<View>(R.id.llviewEmpty)
        rvRecordings.layoutManager = LinearLayoutManager(requireContext())
        rvRecordings.adapter = adapter

        view.findViewById<View>(R.id.btnRecordAudio).setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED
            ) {
                showRecordDialog()
            } else {
                recordPermission.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        viewModel.recordings.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            rvRecordings.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }
        // Loads after the observer is attached; each reload replaces the whole list, and
        // ListAdapter diffs it by file path.
        viewModel.loadRecordings(requireContext())
    }

    private fun showRecordDialog() {
        val context = requireContext()
        AudioRecordBottomSheet(context, AudioVaultViewModel.audioDir(context)) {
            // A saved recording is a file of the private space, so the count follows it.
            SecurityPref.localCount += 1
            viewModel.loadRecordings(context)
        }.show()
    }

    private fun play(item: AudioRecordItem) {
        // The path is saved before stopPlayback clears it. Tapping the playing item stops playback
        // and returns; tapping any other item stops the current one and then starts the new file.
        val wasPlaying = playingPath
        stopPlayback()
        if (wasPlaying == item.filePath) return

        val mp = MediaPlayer()
        try {
            mp.setDataSource(item.filePath)
            // When playback ends on its own, the player is released and the state cleared, so the
            // next tap on that item plays it again instead of only stopping it.
            mp.setOnCompletionListener { stopPlayback() }
            mp.prepare()
            mp.start()
        } catch (e: Exception) {
            // The failed player is released here because it was never stored in player, where
            // stopPlayback could reach it.
            mp.release()
            Toast.makeText(requireContext(), "播放失败", Toast.LENGTH_SHORT).show()
            return
        }
        player = mp
        playingPath = item.filePath
        Toast.makeText(requireContext(), "正在播放：${item.name}", Toast.LENGTH_SHORT).show()
    }

    private fun stopPlayback() {
        player?.release()
        player = null
        playingPath = null
    }

    override fun onDestroyView() {
        // Releasing before the view is destroyed keeps no MediaPlayer running past the list it
        // belongs to.
        stopPlayback()
        super.onDestroyView()
    }

    private class AudioRecordAdapter(
        private val onClick: (AudioRecordItem) -> Unit
    ) : ListAdapter<AudioRecordItem, AudioRecordAdapter.Holder>(Diff) {

        class Holder(val binding: ItemAudioRecordBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemAudioRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            holder.binding.tvName.text = item.name
            holder.binding.tvTime.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.timestamp))
            /**
             * duration is in milliseconds; 125400 ms gives 125 s, shown as 02:05.
             */
            val seconds = item.duration / 1000
            holder.binding.tvDuration.text =
                String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            holder.binding.root.setOnClickListener { onClick(item) }
        }

        object Diff : DiffUtil.ItemCallback<AudioRecordItem>() {
            /**
             * Rows are matched by file path and their contents by equals, so a changed duration or
             * timestamp rebinds the row.
             */
            override fun areItemsTheSame(oldItem: AudioRecordItem, newItem: AudioRecordItem) =
                oldItem.filePath == newItem.filePath

            override fun areContentsTheSame(oldItem: AudioRecordItem, newItem: AudioRecordItem) =
                oldItem == newItem
        }
    }
}
