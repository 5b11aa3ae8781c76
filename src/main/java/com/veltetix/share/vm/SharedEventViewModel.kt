/*
 * Plain ViewModel subclass with no fields or methods of its own.
 */
package com.veltetix.share.vm

import androidx.lifecycle.ViewModel

class SharedEventViewModel : ViewModel()
