package com.veltetix.share.vm

import com.veltetix.share.base.BaseViewModel

/**
 * ViewModelProvider creates one per screen, so this must stay a class with a no-arg constructor.
 */
class VideoPreviewViewModel : BaseViewModel() {
}
