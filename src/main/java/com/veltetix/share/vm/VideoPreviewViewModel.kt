package com.veltetix.share.vm

import com.veltetix.share.base.BaseViewModel

/**
 * As an object, one instance is shared by the whole process rather than scoped to an owner's
 * ViewModelStore.
 */
object VideoPreviewViewModel : BaseViewModel() {
}
