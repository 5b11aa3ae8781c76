/*
 * Shows a swipeable full-screen preview of media items passed in the intent, starting at a given
 * index. A ViewPager2 backed by an inner adapter creates one page per item, chosen by mime type:
 * an image page loaded with Glide that closes the screen on tap, or a video page with its own
 * ExoPlayer. Players start and pause as their pages attach and detach, are released when recycled,
 * are paused and resumed across onStop and onStart, and are released on destroy.
 */
package com.veltetix.share.acty

import android.os.Build
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.kj.infinite.databinding.ActivityUniversalPreviewBinding
import com.veltetix.share.base.BaseActivity
import com.veltetix.share.utils.MediaItem
import com.veltetix.share.vm.PlaceholderViewModel

class UniversalPreviewActivity : BaseActivity<ActivityUniversalPreviewBinding, PlaceholderViewModel>() {

    override val viewModelClass = PlaceholderViewModel::class.java

    override fun inflateBinding() = ActivityUniversalPreviewBinding.inflate(layoutInflater)

    private lateinit var mediaList: List<MediaItem>
    private var startIndex: Int = 0

    override fun initData() {
        mediaList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A missing extra gives an empty list, so the pager shows no pages.
            intent.getParcelableArrayListExtra("mediaList", MediaItem::class.java) ?: emptyList()
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<MediaItem>("mediaList") ?: emptyList()
        }
        // Defaults to 0. The page is set without a smooth scroll, so the pager opens directly on
        // it.
        startIndex = intent.getIntExtra("startIndex", 0)
        val adapter  =  PreviewAdapter(mediaList)
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(startIndex, false)
        binding.viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 0 is checked first, so a one-item list shows only the "first item"
                // toast.
                if (position == 0) {
                    Toast.makeText(this@UniversalPreviewActivity, "已经是第一项", Toast.LENGTH_SHORT).show()
                } else if (position == mediaList.size - 1) {
                    Toast.makeText(this@UniversalPreviewActivity, "已经是最后一项", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    inner class PreviewAdapter(private val list: List<MediaItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {
            // Returns 1 for mime types starting with "video", such as "video/mp4"; any other type,
            // images included, returns 0.
            return if (list[position].mimeType.startsWith("video")) 1 else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 1) VideoHolder(PlayerView(this@UniversalPreviewActivity))
            else ImageHolder(ImageView(this@UniversalPreviewActivity))
        }

        override fun getItemCount() = list.size

        // A page plays while it is on screen and pauses when it leaves; a recycled page releases
        // its player.
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            (holder as? VideoHolder)?.player?.play()
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            (holder as? VideoHolder)?.player?.pause()
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            (holder as? VideoHolder)?.run { player?.release(); player = null }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = list[position]
            if(holder is ImageHolder){
                holder.bind(item)
            }
            if (holder is VideoHolder) {
                holder.bind(item)
            }
        }

        inner class ImageHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
            fun bind(item: MediaItem) {
                // Holder views are built without a parent, so full-size layout params are applied
                // on each bind.
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(imageView.context).load(item.uri).into(imageView)
                imageView.setOnClickListener {
                    finish()
                }
            }
        }

        /**
         * Each holder owns at most one ExoPlayer. A rebound holder releases its previous player
         * before building a new one.
         */
        inner class VideoHolder(private val playerView: PlayerView) : RecyclerView.ViewHolder(playerView) {
            var player: ExoPlayer? = null
            fun bind(item: MediaItem) {
                playerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                playerView.useController = true
                // 复用的 holder 先释放旧的播放器
                player?.release()
                // playWhenReady set to true makes playback start as soon as preparation completes.
                player = ExoPlayer.Builder(this@UniversalPreviewActivity).build().apply {
                    setMediaItem(androidx.media3.common.MediaItem.fromUri(item.uri))
                    prepare()
                    playWhenReady = true
                }
                playerView.player = player
            }
        }
    }

    /** Players that onStop paused; onStart plays them again. */
    private var pausedOnStop: List<ExoPlayer> = emptyList()

    override fun onStart() {
        super.onStart()
        pausedOnStop.forEach { it.play() }
        pausedOnStop = emptyList()
    }

    override fun onStop() {
        super.onStop()
        // The pager's first child is its internal RecyclerView; if it is not one, nothing is
        // paused.
        val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView ?: return
        // Only players set to play are collected and paused, so a video the user had paused stays
        // paused when onStart resumes the rest.
        pausedOnStop = (0 until recyclerView.childCount).mapNotNull {
            (recyclerView.getChildViewHolder(recyclerView.getChildAt(it)) as? PreviewAdapter.VideoHolder)?.player
        }.filter { it.playWhenReady }.onEach { it.pause() }
    }

    /**
     * ViewPager2's first child is its internal RecyclerView. Holders it can still find by adapter
     * position have their players released here; dropping the adapter then recycles the cached
     * ones, which releases theirs.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放所有 ExoPlayer 实例，防止内存泄漏
        val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView ?: return
        for (i in 0 until mediaList.size) {
            // Returns null for positions that have no laid-out holder; those players are left to
            // the recycling that follows.
            val holder = recyclerView.findViewHolderForAdapterPosition(i)
            if (holder is PreviewAdapter.VideoHolder) {
                holder.player?.release()
                holder.player = null
            }
        }
        binding.viewPager.adapter = null
    }
}
