/*
 * Empty ViewModel subclass that holds no LiveData and defines no methods.
 */
package com.veltetix.share.vm

import androidx.lifecycle.ViewModel

class SharedFileViewModel : ViewModel()
