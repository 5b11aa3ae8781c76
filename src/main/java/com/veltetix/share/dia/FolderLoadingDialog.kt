/*
 * Shows a small loading dialog with a frame animation and a message that can be changed. The
 * animation starts during view setup and on every show, and it stops before every dismiss.
 */
package com.veltetix.share.dia

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.ViewGroup
import com.kj.infinite.R
import com.kj.infinite.databinding.DialogFolderLoadingBinding
import com.veltetix.share.ui.theme.dialog.BaseDialog

class FolderLoadingDialog(context: Context) :
    BaseDialog<DialogFolderLoadingBinding>(
        context,
        R.layout.dialog_folder_loading,
        DialogFolderLoadingBinding::inflate
    ) {

    override fun initView() {
        startAnim()
        setDialogWidth(150)
    }

    override fun show() {
        super.show()
        // The animation restarts after super.show because dismiss stopped it.
        startAnim()
    }

    override fun dismiss() {
        stopAnim()
        super.dismiss()
    }


    fun setText(msg: String) {
        binding.tvLoadingText.text = msg
    }

    private fun startAnim() {
        binding.ivFolderAnim.setImageResource(R.drawable.anim_folder)
        (binding.ivFolderAnim.drawable as? AnimationDrawable)?.start()
    }

    private fun stopAnim() {
        (binding.ivFolderAnim.drawable as? AnimationDrawable)?.stop()
    }

    private fun setDialogWidth(dp: Int) {
        // Density scales dp to pixels, so 150 dp at density 3.0 gives 450 px, and toInt drops any
        // fraction.
        val px = dp * context.resources.displayMetrics.density
        window?.setLayout(px.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
