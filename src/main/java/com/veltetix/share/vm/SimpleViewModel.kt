/*
 * BaseViewModel subclass with an empty body that adds nothing to its base.
 */
package com.veltetix.share.vm

import com.veltetix.share.base.BaseViewModel

class SimpleViewModel : BaseViewModel()
