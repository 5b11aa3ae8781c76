/*
 * Records microphone audio into a new .m4a file in outputDir, with a bottom-anchored dialog that
 * moves between idle, recording and paused. Click handlers call start, pause/resume or stop; each
 * one updates the recorder and state, then calls render to update the buttons and timer. Time is
 * tracked as the total banked before the last pause plus the current segment, and a main-thread
 * ticker redraws it every second. A successful stop hands the file to onSaved, and onStop releases
 * the recorder and deletes any file not marked saved.
 */
package com.veltetix.share.dia

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import com.kj.infinite.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Converts a dp count to pixels using the system display density and truncates the result, so 16
 * at density 2.75 gives 44.
 */
fun Int.dp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

/**
 * 录音弹窗：开始 → 暂停 / 继续 → 完成（保存并回调 onSaved）；取消或关闭时删除未保存的文件
 */
class AudioRecordBottomSheet(
    context: Context,
    private val outputDir: File,
    private val onSaved: (File) -> Unit
) : Dialog(context, R.style.BaseDialogTheme) {

    /**
     * The current state decides what the pause button does and what render shows.
     */
    private enum class State { IDLE, RECORDING, PAUSED }

    private var state = State.IDLE
    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null
    /**
     * Only a successful stop sets this, and onStop checks it so that it does not delete the file
     * it just delivered.
     */
    private var saved = false

    // 暂停前累计的录音时长，和本段开始的时间
    private var elapsedBefore = 0L
    /**
     * This uses elapsedRealtime, which is monotonic, so wall-clock changes do not affect the
     * timer.
     */
    private var segmentStart = 0L

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The ticker reposts itself every 1000 ms until pause, stop or onStop removes it.
     */
    private val ticker = object : Runnable {
        override fun run() {
            updateTimer()
            handler.postDelayed(this, 1000)
        }
    }

    private lateinit var tvStatus: TextView
    private lateinit var tvTimer: TextView
    private lateinit var btnStart: TextView
    private lateinit var btnPause: TextView
    private lateinit var btnStop: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_audio_record)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Outside taps are ignored, so closing goes through dismiss, and onStop then does the
        // cleanup.
        setCanceledOnTouchOutside(false)

        tvStatus = findViewById(R.id.tv_record_status)
        tvTimer = findViewById(R.id.tv_record_timer)
        btnStart = findViewById(R.id.btn_start)
        btnPause = findViewById(R.id.btn_pause)
        btnStop = findViewById(R.id.btn_stop)

        btnStart.setOnClickListener { start() }
        btnPause.setOnClickListener {
            // The pause button is hidden in IDLE, so a tap there does nothing.
            if (state == State.RECORDING) pause() else if (state == State.PAUSED) resume()
        }
        btnStop.setOnClickListener { stop() }
        findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        render()
    }

    private fun start() {
        outputDir.mkdirs()
        val name = "录音_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        var file = File(outputDir, "$name.m4a")
        var n = 1
        // API 31 and above use the context-taking constructor, and older versions use the no-arg
        // one.
        val mr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
        try {
            // A recording started in the same second as a saved one gets "(2)", "(3)", … instead of its file.
            while (!file.createNewFile()) file = File(outputDir, "$name(${++n}).m4a")
            mr.setAudioSource(MediaRecorder.AudioSource.MIC)
            mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mr.setOutputFile(file.absolutePath)
            // prepare only succeeds after the source, format, encoder and output file have been
            // set in this order.
            mr.prepare()
            mr.start()
        } catch (e: Exception) {
            // On any failure the recorder is released and the empty placeholder file is removed,
            // which leaves the state at IDLE.
            mr.release()
            file.delete()
            Toast.makeText(context, "无法开始录音", Toast.LENGTH_SHORT).show()
            return
        }
        recorder = mr
        outputFile = file
        elapsedBefore = 0L
        segmentStart = SystemClock.elapsedRealtime()
        state = State.RECORDING
        // post runs the ticker at once, so 00:00 shows right away.
        handler.post(ticker)
        render()
    }

    private fun pause() {
        recorder?.pause()
        // This banks the segment that just ended; after 12.4 s of recording, elapsedBefore becomes
        // 12400.
        elapsedBefore += SystemClock.elapsedRealtime() - segmentStart
        handler.removeCallbacks(ticker)
        state = State.PAUSED
        render()
    }

    private fun resume() {
        recorder?.resume()
        segmentStart = SystemClock.elapsedRealtime()
        state = State.RECORDING
        handler.post(ticker)
        render()
    }

    private fun stop() {
        // With no file nothing was started, so stop returns without doing anything.
        val file = outputFile ?: return
        handler.removeCallbacks(ticker)
        // 录音过短时 MediaRecorder.stop 会抛异常，此时文件无效
        val ok = try {
            recorder?.stop()
            true
        } catch (e: RuntimeException) {
            false
        }
        recorder?.release()
        recorder = null
        state = State.IDLE
        if (ok) {
            saved = true
            // saved is set before dismiss, so the onStop that dismiss triggers keeps the file that
            // onSaved receives.
            dismiss()
            onSaved(file)
        } else {
            // On failure the dialog returns to a fresh IDLE with the timer at zero, ready for a
            // new start.
            file.delete()
            outputFile = null
            elapsedBefore = 0L
            Toast.makeText(context, "录音时间太短，未保存", Toast.LENGTH_SHORT).show()
            render()
        }
    }

    override fun onStop() {
        super.onStop()
        // 取消或关闭：释放录音机，未保存的文件删除
        handler.removeCallbacks(ticker)
        recorder?.release()
        recorder = null
        if (!saved) outputFile?.delete()
    }

    private fun render() {
        tvStatus.text = when (state) {
            State.IDLE -> "点击开始录音"
            State.RECORDING -> "录音中…"
            State.PAUSED -> "已暂停"
        }
        btnStart.visibility = if (state == State.IDLE) View.VISIBLE else View.GONE
        btnPause.visibility = if (state == State.IDLE) View.GONE else View.VISIBLE
        btnPause.text = if (state == State.PAUSED) "继续" else "暂停"
        btnStop.isEnabled = state != State.IDLE
        // In IDLE the stop button is dimmed and disabled.
        btnStop.alpha = if (state == State.IDLE) 0.4f else 1f
        updateTimer()
    }

    private fun updateTimer() {
        // While paused, running is 0, so the timer freezes at the banked total; for example, 65400
        // ms shows "01:05". Minutes are not capped, so 3600 s shows "60:00".
        val running = if (state == State.RECORDING) SystemClock.elapsedRealtime() - segmentStart else 0L
        val seconds = (elapsedBefore + running) / 1000
        tvTimer.text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }
}
