package com.veltetix.share.ui.theme.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.kj.infinite.R

/**
 * binding is inflated when the dialog is built, so it exists before initView, which runs once in
 * onCreate (on the first show), after the subclass's own properties are set.
 */
abstract class BaseDialog<VB : ViewBinding>(
    context: Context,
    layoutRes: Int,
    inflate: (LayoutInflater) -> VB
) : Dialog(context, R.style.BaseDialogTheme) {

    protected val binding: VB = inflate(LayoutInflater.from(context))

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.85).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        initView()
    }
}
