package com.veltetix.share.vm

import com.veltetix.share.base.BaseViewModel

/**
 * For screens that only need BaseActivity's common observers.
 */
class PlaceholderViewModel : BaseViewModel()
