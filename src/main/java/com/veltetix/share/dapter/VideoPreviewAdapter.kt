/*
 * Builds a new prepared ExoPlayer for every bind of a full-size PlayerView page and tracks it in a
 * set. Attaching a page starts playback and detaching pauses it. Recycling or rebinding a page
 * releases its player, and releaseAllPlayers releases whatever is still tracked.
 */
package com.veltetix.share.dapter

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.veltetix.share.datdabean.EncryptedFileItem
import java.io.File

/**
 * One ExoPlayer per page of the ViewPager2. A page plays while it is attached and pauses when it
 * leaves the screen; releaseAllPlayers must be called when the screen is destroyed.
 */
class VideoPreviewAdapter(
    private val context: Context,
    private val items: List<EncryptedFileItem>
) : RecyclerView.Adapter<VideoPreviewAdapter.VH>() {

    /**
     * Holds every player that has been created and not yet released, for releaseAllPlayers.
     */
    private val players = mutableSetOf<ExoPlayer>()

    inner class VH(val playerView: PlayerView) : RecyclerView.ViewHolder(playerView) {
        var player: ExoPlayer? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val playerView = PlayerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            useController = true
        }
        return VH(playerView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // 复用的页面先释放旧的播放器
        releasePlayer(holder)
        val player = ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.fromFile(File(items[position].filePath))))
            // prepare() starts loading the file, while play() waits for onViewAttachedToWindow.
            prepare()
        }
        players.add(player)
        holder.player = player
        holder.playerView.player = player
    }

    override fun onViewAttachedToWindow(holder: VH) {
        holder.player?.play()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        // Paused rather than released, so returning to the page resumes the same player.
        holder.player?.pause()
    }

    override fun onViewRecycled(holder: VH) {
        releasePlayer(holder)
    }

    private fun releasePlayer(holder: VH) {
        holder.player?.let {
            it.release()
            // Removed from the set so releaseAllPlayers does not release it a second time.
            players.remove(it)
        }
        holder.player = null
        // Both references are cleared so the next bind starts from an empty holder.
        holder.playerView.player = null
    }

    fun releaseAllPlayers() {
        players.forEach { it.release() }
        players.clear()
    }
}
