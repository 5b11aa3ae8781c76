/*
 * Holds a web page screen's URL, load progress, loading flag and title as LiveData. Each setter
 * assigns with setValue, so it must be called on the main thread, and observers see only the
 * latest value.
 */
package com.veltetix.share.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veltetix.share.base.BaseViewModel

class WebViewViewModel : BaseViewModel() {
    private val _url = MutableLiveData<String>()
    val url: LiveData<String> get() = _url

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> get() = _progress

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> get() = _title

    fun setUrl(url: String) {
        _url.value = url
    }

    /**
     * There is no range check, so the value is stored exactly as given.
     */
    fun setProgress(progress: Int) {
        _progress.value = progress
    }

    fun setLoading(loading: Boolean) {
        _loading.value = loading
    }

    fun setTitle(title: String) {
        _title.value = title
    }
}
